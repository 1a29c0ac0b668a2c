package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

import com.google.firebase.auth.FirebaseAuth

class UpdateMotofreteCourseUploadFragment : UploadOnboardingHubFragment(graphActionId = R.id.action_updateMotofreteCourseUploadFragment_to_userDocumentsFragment) {

    override fun upload() {
        // Nothing happens when no upload is registered for this requirement. The document record
        // is written only after the file upload succeeds.
        onboardingViewModel.uploads[DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE]?.upload()
            ?.observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    update(onboardingViewModel.uploads[DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE]?.isFileUpload)
                }
            }
    }

    fun update(isFileUpload: Boolean? = false) {
        val data = WithStatus<Any?>()
        data.status = "válido"
        // The extension follows the upload kind: true gives motofrete.pdf, while false or null
        // gives motofrete.jpg.
        data.imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/motofrete.${if (isFileUpload == true) "pdf" else "jpg"}"
        onboardingViewModel.uploadField(
            mapOf(
                "registration" to mapOf(
                    "motofreteCourse" to data.removeNullValues()
                )
            )
        ).observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // The screen is left only once the field write succeeds.
                navigateSafe(graphActionId)
            }
        }
    }
}
