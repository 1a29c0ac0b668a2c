package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Upload step for the CRLV. When it finishes, the action returns to the user documents screen.
 */
class UpdateCrlvHubUploadFragment : UploadHubFragment(
    messageResourceId = R.string.upload_hub_crlv,
    document = RegistrationViewModel.Document.CRLV,
    graphActionId = R.id.action_updateCrlvHubUploadFragment_to_userDocumentsFragment
)
