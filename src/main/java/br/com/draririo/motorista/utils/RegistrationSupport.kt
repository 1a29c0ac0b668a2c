package br.com.draririo.motorista.utils

import android.app.Activity
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.openWhatsApp
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import com.google.firebase.Timestamp

data class RegistrationSupport (

    val baseText: String? = null,
    val date: Timestamp? = null,
    val number: String? = null,
    val registrationSteps: ArrayList<String>? = null

) {

    fun askForHelp(activity: Activity, regStep: RegistrationViewModel.RegistrationStepSupport) {

        // Without a number nothing is opened.
        number?.also {

            (activity as BaseActivity).openWhatsApp(
                baseText + registrationSteps?.get(regStep.ordinal),
                it
            )

        }

    }

}
