package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Once the CRLV upload finishes, the flow moves on to the vehicle registration loading screen.
 */
class CrlvHubUploadFragment : UploadHubFragment(
    messageResourceId = R.string.upload_hub_crlv,
    document = RegistrationViewModel.Document.CRLV,
    graphActionId = R.id.registerVehiclesLoadingFragment
)
