package br.com.draririo.motorista.onboarding.fragments.antt

import androidx.lifecycle.Observer
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.UploadOnboardingHubFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.auth.FirebaseAuth

class AnttUploadHubFragment : UploadOnboardingHubFragment(
	graphActionId = R.id.action_anttUploadHubFragment_to_onboarding_stepper_fragment
) {

	override fun upload() {
		// Without an ANTT entry in uploads, nothing is uploaded and update never runs.
		onboardingViewModel.uploads[DocumentRequirementEnum.ANTT]
			?.upload()?.observe(viewLifecycleOwner, Observer { result ->
				if (result is Result.Success)
					// Only a successful upload records the field. The flag is read again from the
					// map at that moment.
					update(onboardingViewModel.uploads[DocumentRequirementEnum.ANTT]?.isFileUpload)
			})
	}

	fun update(isFileUpload: Boolean? = false) {

		val withStatusAntt = WithStatus<String>().apply {
			status = "válido"
			// A true flag gives a .pdf path; false or null gives .jpg.
			imageLink = "gs://app-bucket.example/signup/" + FirebaseAuth.getInstance().currentUser?.uid + "/antt.${if (isFileUpload == true) "pdf" else "jpg"}"
		}

		onboardingViewModel.uploadField(
			mapOf("registration" to mapOf("antt" to withStatusAntt.removeNullValues()))
		).observe(viewLifecycleOwner, Observer { result ->
			when (result) {
				is Result.Success -> {
					// Only success moves on; other results keep the user here.
					navigateSafe(graphActionId)
				}
				else -> {}
			}
		})

	}
}
