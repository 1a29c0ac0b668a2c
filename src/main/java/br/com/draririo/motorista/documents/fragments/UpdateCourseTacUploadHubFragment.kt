package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.auth.FirebaseAuth

class UpdateCourseTacUploadHubFragment : UploadOnboardingHubFragment(
    graphActionId = R.id.action_updateCourseTacUploadHubFragment_to_userDocumentsFragment
) {
    override fun upload() {
        // Only the TAC course certificate uploader is used. If none is registered, nothing is
        // uploaded and the screen never navigates.
        onboardingViewModel.uploads[DocumentRequirementEnum.TAC_COURSE_CERTIFICATE]?.let { documentUploader ->
            documentUploader.upload()?.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                        // The uploader is read from the map again on success, so isFileUpload
                        // reflects its state after the upload.
                        update(onboardingViewModel.uploads[DocumentRequirementEnum.TAC_COURSE_CERTIFICATE]?.isFileUpload)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Marks the TAC course as "válido" and points its link at the user's signup folder. The
     * extension is "pdf" only when isFileUpload is true; false or null gives "jpg".
     */
    fun update(isFileUpload: Boolean? = false) {
        val tacCourse = WithStatus<Any>().apply {
            status = "válido"
            imageLink = "gs://storage-bucket.example/signup/${FirebaseAuth.getInstance().currentUser?.uid}/tac.${if (isFileUpload == true) "pdf" else "jpg"}"
        }

        // Written as registration.tacCourse, with null fields removed first.
        onboardingViewModel.uploadField(
            mapOf(
                "registration" to mapOf(
                    "tacCourse" to tacCourse.removeNullValues()
                )
            )
        )
            .observe(viewLifecycleOwner) { result ->
                if(result is Result.Success) {
                    // Navigates only after the field write succeeds. Any other result keeps the
                    // user on this screen.
                    navigateSafe(graphActionId)
                }
            }
    }
}
