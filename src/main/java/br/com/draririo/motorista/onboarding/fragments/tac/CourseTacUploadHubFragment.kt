package br.com.draririo.motorista.onboarding.fragments.tac

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.auth.FirebaseAuth

class CourseTacUploadHubFragment : UploadOnboardingHubFragment(
    graphActionId = R.id.action_courseTacUploadHubFragment_to_onboarding_stepper_fragment
) {
    /**
     * Only the TAC course entry is uploaded. If that entry is absent or upload() returns null,
     * nothing is observed and the screen never navigates.
     */
    override fun upload() {
        onboardingViewModel.uploads[DocumentRequirementEnum.TAC_COURSE_CERTIFICATE]?.run {
            this.upload()?.observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        update(onboardingViewModel.uploads[DocumentRequirementEnum.TAC_COURSE_CERTIFICATE]?.isFileUpload)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Only an explicit true selects "pdf". Both false and null produce a "jpg" link.
     */
    fun update(isFileUpload: Boolean? = false) {
        val tacCourse = WithStatus<Any>()
        val storageBasePath = "gs://storage.example/signup/"
        tacCourse.status = "válido"
        tacCourse.imageLink= storageBasePath + FirebaseAuth.getInstance().currentUser?.uid + "/tac.${if(isFileUpload == true) "pdf" else "jpg"}"

        // Navigation waits for this field write to succeed. Non-success results are ignored,
        // leaving the user on this screen.
        onboardingViewModel.uploadField(
            mapOf(
                "registration" to mapOf("tacCourse" to tacCourse.removeNullValues())
            )
        ).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    navigateSafe(graphActionId)
                }
                else -> {}
            }
        }
    }
}
