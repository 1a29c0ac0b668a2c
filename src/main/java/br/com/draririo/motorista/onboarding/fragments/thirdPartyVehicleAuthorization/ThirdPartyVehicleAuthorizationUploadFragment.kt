package br.com.draririo.motorista.onboarding.fragments.thirdPartyVehicleAuthorization

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull
import com.google.firebase.auth.FirebaseAuth

class ThirdPartyVehicleAuthorizationUploadFragment :
    UploadOnboardingHubFragment(graphActionId = R.id.action_thidpartyVehicleAuthorizationUploadFragment_to_onboardingStepperFragment) {

    override fun upload() {
        (onboardingViewModel.uploads[DocumentRequirementEnum.THIRD_PARTY_VEHICLE_AUTHORIZATION] as OnboardingViewModel.ThirdPartyVehicleAuthorizationUploader?)
            ?.let {
                // The current plate is set on the uploader before uploading, so the stored file
                // matches the entry written later.
                it.licensePlate = onboardingViewModel.vehiclePlate.value
                it.upload().observe(viewLifecycleOwner) { uploadResult ->
                    if (uploadResult is Result.Success) {
                        // The registration entry is written only after the file upload succeeds,
                        // so a failed upload leaves the stored authorizations unchanged.
                        update(it.isFileUpload)
                    }
                }
            }
    }

    fun update(isFileUpload: Boolean? = false) {
        val plate = onboardingViewModel.vehiclePlate.value
        val user = onboardingViewModel.userData.value
        // A missing or empty list is replaced by a new empty one, so the filter and add below
        // always have a list.
        val thirdPartyVehicleAuthorizations =
            (user?.registration?.thirdPartyVehicleAuthorizations?.takeUnless { it.value.isNullOrEmpty() }
                ?: WithStatus(value = listOf()))

        // Drop any existing authorization for the same plate before adding the new one
        val authorizations = thirdPartyVehicleAuthorizations.value
            ?.filter { it?.value.toString().hideNull() != plate.toString() }?.toMutableList()
            ?: mutableListOf()


        val authorization = WithStatus<String>()
        authorization.status = "válido"
        authorization.value = plate
        // Only an explicit true picks the pdf extension; false and null both give jpg.
        authorization.imageLink =
            "gs://app-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/autorizacao-terceiro-$plate.${if (isFileUpload == true) "pdf" else "jpg"}"

        authorizations.add(authorization)

        thirdPartyVehicleAuthorizations.value = authorizations

        val data = mapOf(
            "registration" to mapOf("thirdPartyVehicleAuthorizations" to thirdPartyVehicleAuthorizations.removeNullValues())
        )

        // Navigation happens only after the write succeeds.
        onboardingViewModel.uploadField(data).observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                navigateSafe(graphActionId)
            }
        }
    }
}
