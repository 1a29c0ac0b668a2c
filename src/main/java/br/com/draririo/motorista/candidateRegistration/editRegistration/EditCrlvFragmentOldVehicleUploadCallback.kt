package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.Timestamp

private class EditCrlvFragmentOldVehicleUploadCallback(
    private val fragment: EditCrlvFragmentOld,
    private val dialog: AlertDialog,
    private val view: View,
) : () -> Unit {
    /**
     * Drops the selected vehicle from the registration and uploads the remaining list as the new
     * vehicles field.
     */
    override fun invoke() {
        val newVehicleList: MutableList<WithStatus<VehicleDocument>> = mutableListOf()

        // This needs registrationFB to be loaded with a non-null vehicle list, because the !!
        // throws otherwise.
        newVehicleList.addAll(fragment.registrationFB.vehicles?.value!!)

        // Matches are collected first and removed after the loop, so the list is never changed
        // while forEach walks it. Every entry whose id equals selectedVehicleDocument is dropped.
        // With no match, the list is uploaded unchanged.
        val auxListVehicles: MutableList<WithStatus<VehicleDocument>> = mutableListOf()
        newVehicleList.forEach {
            if (it.id == fragment.selectedVehicleDocument) {
                auxListVehicles.add(it)
            }
        }

        newVehicleList.removeAll(auxListVehicles)

        val newVehicleStatus = WithStatus<MutableList<WithStatus<VehicleDocument>>>()

        // Date.toString() gives plain text in the default time zone, not an ISO timestamp.
        newVehicleStatus.editedAt = Timestamp.now().toDate().toString()
        newVehicleStatus.status = "válido"
        newVehicleStatus.value = newVehicleList

        val changeMap = mapOf(
            "registration" to mapOf(
                "vehicles" to newVehicleStatus.removeNullValues()
            )
        )

        fragment.registration.uploadField(changeMap).observe(fragment.viewLifecycleOwner) {
            if (it is Result.Success) {
                // Only these four statuses navigate, and a null or any other status leaves the
                // screen as it is. VALIDATED and FAILURE lead to the same destination.
                when (fragment.registration.registerData.value?.status) {
                    RegisterStatus.VALIDATED.toString() -> {
                        view.post {
                            safeNavigate(
                                fragment.findNavController(),
                                R.id.registerConfirmationFragment2
                            )
                        }
                    }
                    RegisterStatus.CONFIRMED.toString() -> {
                        view.post {
                            safeNavigate(
                                fragment.findNavController(),
                                R.id.action_editCrlvFragmentOld_to_userProfileFragment
                            )
                        }
                    }
                    RegisterStatus.INCOMPLETE.toString() -> {
                        view.post {
                            safeNavigate(
                                fragment.findNavController(),
                                R.id.steperFragment
                            )
                        }
                    }
                    RegisterStatus.FAILURE.toString() -> {
                        view.post {
                            safeNavigate(
                                fragment.findNavController(),
                                R.id.registerConfirmationFragment2
                            )
                        }
                    }
                }
            } else {
                crashlythics().recordException(Exception("Observer fail"))
            }
        }
        // This runs right after the observer is registered, without waiting for the upload result.
        dialog.dismiss()
    }
}
