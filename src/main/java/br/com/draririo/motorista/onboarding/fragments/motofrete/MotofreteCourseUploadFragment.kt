package br.com.draririo.motorista.onboarding.fragments.motofrete

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

import com.google.firebase.auth.FirebaseAuth

class MotofreteCourseUploadFragment(

) : UploadOnboardingHubFragment(graphActionId = R.id.action_motofrete_course_upload_fragment_to_stepper_fragment) {
    override fun upload() {

        // With no upload registered under this key the result is null and nothing happens, so the
        // screen never navigates.
        // Once the file is stored, record its storage path on the registration
        onboardingViewModel.uploads[DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE]?.upload()?.observe(viewLifecycleOwner) {
            // Only success records the path and moves on; any other result leaves the user on this
            // screen.
            if (it is Result.Success) {
                update(onboardingViewModel.uploads[DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE]?.isFileUpload)
            }
        }
    }

    fun update(isFileUpload: Boolean? = false) {
        val withStatus: WithStatus<Any?> = WithStatus()
        withStatus.status = "válido"

        // The extension must match the stored file: pdf only when isFileUpload is true, jpg for
        // false or null.
        withStatus.imageLink =
            "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/motofrete.${if (isFileUpload == true) "pdf" else "jpg"}"

        val data: MutableMap<String, Any?> = mutableMapOf()

        data["motofreteCourse"] = withStatus.removeNullValues()

        onboardingViewModel.uploadField(mapOf("registration" to data)).observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                navigateSafe(graphActionId)
            }
        }
    }


}
