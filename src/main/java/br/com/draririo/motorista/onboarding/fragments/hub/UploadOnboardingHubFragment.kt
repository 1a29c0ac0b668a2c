package br.com.draririo.motorista.onboarding.fragments.hub

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import br.com.draririo.motorista.candidateRegistration.hub.MessageHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel

/**
 * Hub step that acts as soon as its view is created, so it runs again whenever the view is
 * recreated. Subclasses override upload(); the default only navigates on.
 */
open class UploadOnboardingHubFragment(
    override val messageResourceId: Int = R.string.upload_hub_message,
    override val drawableResourceId: Int = R.drawable.ic_cloud_upload,
    var graphActionId: Int
) : MessageHubFragment(messageResourceId, drawableResourceId) {

    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        upload()
    }

    open fun upload() {
        navigateSafe(graphActionId)
    }


}
