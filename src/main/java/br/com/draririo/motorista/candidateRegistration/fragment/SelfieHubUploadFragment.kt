package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Upload hub for the selfie; once it finishes, it returns to the stepper.
 */
class SelfieHubUploadFragment : UploadHubFragment(
    R.string.upload_hub_selfie,
    graphActionId = R.id.steperFragment,
    document = RegistrationViewModel.Document.SELFIE
)
