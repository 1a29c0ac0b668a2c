package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Configures the upload hub for the licence document, with its title and destination.
 */
class LicenseHubUploadFragment : UploadHubFragment(
            R.string.hub_upload_drivers_license,
            document = RegistrationViewModel.Document.LICENCE,
            graphActionId = R.id.steperFragment
        )
