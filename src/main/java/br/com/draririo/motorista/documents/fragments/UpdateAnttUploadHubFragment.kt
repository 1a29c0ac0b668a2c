package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.auth.FirebaseAuth

class UpdateAnttUploadHubFragment : UploadOnboardingHubFragment(
    graphActionId = R.id.action_updateAnttUploadHubFragment_to_userDocumentsFragment
){
    /**
     * Marks ANTT valid and links it to the upload path, for example ".../signup/<uid>/antt.pdf". A
     * null or false flag gives ".jpg". Without a signed-in user the uid part becomes "null".
     */
    fun update(isFileUpload: Boolean? = false) {
        val new = WithStatus<Any>().apply {
            status = DocumentStatusEnum.VALID.value
            imageLink = "gs://storage.example/signup/" + FirebaseAuth.getInstance().currentUser?.uid + "/${"antt"}.${
                if (isFileUpload == true) "pdf" else "jpg"
            }"
        }

        // Sent nested as registration → antt, with null fields removed first.
        onboardingViewModel.uploadField(
            mapOf(
                "registration" to mapOf(
                    "antt" to new.removeNullValues()
                )
            )
        ).observe(viewLifecycleOwner) {
            // Only a success navigates. Any other result leaves the user on this screen.
            //todo: treat errors
            if (it is Result.Success<*>)
                navigateSafe(graphActionId)
        }
    }

    override fun upload() {
        // Nothing happens when no ANTT upload is registered. The record is updated only after the
        // file upload succeeds.
        onboardingViewModel.uploads[DocumentRequirementEnum.ANTT]?.upload()?.observe(viewLifecycleOwner) {
            if (it is Result.Success<*>)
                update(onboardingViewModel.uploads[DocumentRequirementEnum.ANTT]?.isFileUpload)
        }
    }
}
