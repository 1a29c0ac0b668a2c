package br.com.draririo.motorista.candidateRegistration.hub.baseFragment.steps

import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.MessageHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Shows the loading-registration message through MessageHubFragment, passing -1 as the icon id.
 */
open class LoadingHubFragment : MessageHubFragment(
    message = R.string.loading_registration,
    iconDrawableId = -1
) {
    val registration by activityViewModels<RegistrationViewModel>()
}
