package br.com.draririo.motorista.home

import android.view.View
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import com.google.firebase.Timestamp

class ValidateAcceptedPolicyTermsAction: DefaultInfoDialogAction {
    override fun onClickButton(view: View) {
        val firebaseDate = Timestamp.now()
        // Stored as Date.toString() text in the device's time zone, not as a Timestamp value.
        val acceptTermsDate = mapOf(
            "dateOfAceptedTermsOfUse" to firebaseDate.toDate().toString()
        )
        RegistrationRepository.uploadField(acceptTermsDate)
    }
}
