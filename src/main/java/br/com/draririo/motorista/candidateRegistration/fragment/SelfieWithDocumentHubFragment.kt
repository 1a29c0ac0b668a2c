package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment.PhotoHint
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Stores the same SELFIE document and SEND_SELFIE step as the no-document variant. It differs only
 * in the hold-document hint, the texts and the step icon, and both lead to the same upload screen.
 */
class SelfieWithDocumentHubFragment : RequestPhotoHubFragment(
    titleResId = R.string.selfie_and_document_hub_description,
    hintsBottomDrawerId = R.string.selfie_and_document_photo_hints,
    captureButtonLabelResId = R.string.take_document_selfie,
    destination = R.id.selfieHubUploadFragment2,
    document = RegistrationViewModel.Document.SELFIE,
    showBackButton = true,
    descriptionResId = null,
    hints = arrayListOf(
        PhotoHint(R.drawable.ic_hold_document, R.string.hold_document),
        PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        PhotoHint(R.drawable.ic_acessories_forbidden, R.string.accessories_forbidden),
        PhotoHint(R.drawable.ic_neutral_face, R.string.ic_neutral_expression),
        PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
    ),
    currentStep = R.drawable.ic_selfie_with_document,
    requestedStepSupport = RegistrationViewModel.RegistrationStepSupport.SEND_SELFIE
)
