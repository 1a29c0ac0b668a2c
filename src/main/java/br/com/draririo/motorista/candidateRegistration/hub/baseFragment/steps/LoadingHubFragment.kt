package br.com.draririo.motorista.candidateRegistration.hub.baseFragment.steps

import br.com.draririo.motorista.candidateRegistration.hub.MessageHubFragment
import br.com.draririo.motorista.home.R

/**
 * Shows the loading-registration message through MessageHubFragment, passing -1 as the icon id.
 */
class LoadingHubFragment : MessageHubFragment(
    message = R.string.loading_registration,
    iconDrawableId = -1
)
