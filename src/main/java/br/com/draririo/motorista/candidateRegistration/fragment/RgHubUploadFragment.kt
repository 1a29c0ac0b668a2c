package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Uses the same RG document type as RgHubFragment; navigateToStep points at steperFragment.
 */
class RgHubUploadFragment : UploadHubFragment(
    R.string.hub_upload_document,
    document = RegistrationViewModel.Document.RG,
    graphActionId = R.id.steperFragment
)
