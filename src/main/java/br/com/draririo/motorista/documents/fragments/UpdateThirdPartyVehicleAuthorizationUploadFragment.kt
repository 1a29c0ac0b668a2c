/*
 * Uploads the third-party vehicle authorization, records it in the user's registration data, then
 * navigates to the documents list. upload() takes the uploader registered for this document in
 * OnboardingViewModel, gives it the current plate and calls update() on success. update() drops
 * any existing entries for that plate and appends one marked valid. It then sends the list with
 * uploadField and navigates with graphActionId once that write succeeds.
 */
package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.auth.FirebaseAuth

class UpdateThirdPartyVehicleAuthorizationUploadFragment : UploadOnboardingHubFragment(
    graphActionId = R.id.action_updateThirdPartyVehicleAuthorizationUploadFragment_to_userDocumentsFragment
) {
    override fun upload() {
        // If no uploader is registered for this document, nothing happens. If one of another type
        // is registered, the cast throws ClassCastException.
        onboardingViewModel.uploads[DocumentRequirementEnum.THIRD_PARTY_VEHICLE_AUTHORIZATION]?.let { uploader ->
            uploader as OnboardingViewModel.ThirdPartyVehicleAuthorizationUploader
            // The plate is assigned before upload() so the uploader has it when the upload starts.
            uploader.licensePlate = onboardingViewModel.vehiclePlate.value
            uploader.upload().observe(viewLifecycleOwner) {
                // Only Success continues; every other result is ignored here.
                if (it is Result.Success) {
                    update(uploader.isFileUpload)
                }
            }
        }
    }

    // Replaces any authorization stored for the current plate with a new valid one.
    fun update(isFileUpload: Boolean? = false) {
        val plate = onboardingViewModel.vehiclePlate.value
        var thirdPartyVehicleAuthorizationsListInfo =
            onboardingViewModel.userData.value?.registration?.thirdPartyVehicleAuthorizations

        // A missing or empty list is replaced by a new wrapper holding an empty list, so the later
        // steps can work on a non-null value.
        if (thirdPartyVehicleAuthorizationsListInfo == null || thirdPartyVehicleAuthorizationsListInfo.value.isNullOrEmpty()) {
            thirdPartyVehicleAuthorizationsListInfo = WithStatus<List<WithStatus<String>>>()
            thirdPartyVehicleAuthorizationsListInfo.value = emptyList()
        }

        // For example, with stored plates ABC1D23 and XYZ9K87 and current plate ABC1D23, only
        // XYZ9K87 is kept. The new ABC1D23 entry is then appended, so repeated updates do not pile
        // up entries for one plate.
        val thirdPartyVehicleAuthorizationsListValue =
            thirdPartyVehicleAuthorizationsListInfo.value?.filter { it?.value.toString().hideNull() != plate.toString() }?.toMutableList() ?: mutableListOf()

        thirdPartyVehicleAuthorizationsListValue.add(WithStatus<String>().apply {
            status = "válido"
            value = plate
            imageLink =
                "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/autorizacao-terceiro-$plate.${if (isFileUpload == true) "pdf" else "jpg"}"
        })
        thirdPartyVehicleAuthorizationsListInfo.value =
            thirdPartyVehicleAuthorizationsListValue

        // Only registration.thirdPartyVehicleAuthorizations is sent, after removeNullValues is
        // applied to the wrapper.
        onboardingViewModel.uploadField(
            mapOf(
                "registration" to mapOf(
                    "thirdPartyVehicleAuthorizations" to thirdPartyVehicleAuthorizationsListInfo.removeNullValues()
                )
            )
        ).observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                // Navigation happens only after the write reports Success. Otherwise the user
                // stays on this screen.
                navigateSafe(graphActionId)
            }
        }
    }

}
