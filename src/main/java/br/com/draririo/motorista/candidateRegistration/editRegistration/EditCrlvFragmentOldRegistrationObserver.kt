package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result

private class EditCrlvFragmentOldRegistrationObserver(
    private val fragment: EditCrlvFragmentOld,
    private val view: View,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // A result other than Success only records an exception, and the screen stays where it is.
        if (result is Result.Success) {
            // registrationFB is lateinit and may not have been loaded yet
            val registrationFB = try {
                fragment.registrationFB
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // A registration that has not loaded reads as null here and counts as not confirmed,
            // so it falls through to the stepper.
            if (registrationFB?.status == RegisterStatus.CONFIRMED.toString()){
                // Navigation is posted to the view's queue instead of running inside the observer
                // callback.
                view.post {
                    fragment.findNavController().navigate(R.id.action_editCrlvFragmentOld_to_userProfileFragment)
                }
                return
            }

            view.post {
                fragment.findNavController().navigate(R.id.steperFragment)
            }
        } else
            crashlythics().recordException(Exception("Observer fail"))
    }
}
