package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.UploadHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * After the address upload, navigation returns to steperFragment, the same destination
 * PhoneFragment uses.
 */
class ProofAddressHubUploadFragment : UploadHubFragment(
    messageResourceId = R.string.hub_upload_proof_address,
    document = RegistrationViewModel.Document.ADDRESS,
    graphActionId = R.id.steperFragment
)
