package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Upload step for the driver's licence. When it finishes, the action returns to the user documents
 * screen.
 */
class UpdateLicenseHubUploadFragment : UploadHubFragment(
    messageResourceId = R.string.hub_upload_drivers_license,
    document = RegistrationViewModel.Document.LICENCE,
    graphActionId = R.id.action_updateLicenseHubUploadFragment2_to_userDocumentsFragment
)
