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
    inputDescriptionId = R.string.selfie_and_document_hub_description,
    inputPhotohintId = R.string.selfie_and_document_photo_hints,
    nextButtonTextId = R.string.take_document_selfie,
    graphActionId = R.id.selfieHubUploadFragment2,
    document = RegistrationViewModel.Document.SELFIE,
    selfieDocument = true,
    graphActionSecId = null,
    photoHints = arrayListOf(
        PhotoHint(R.drawable.ic_hold_document, R.string.hold_document),
        PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        PhotoHint(R.drawable.ic_acessories_forbidden, R.string.accessories_forbidden),
        PhotoHint(R.drawable.ic_neutral_face, R.string.ic_neutral_expression),
        PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
    ),
    hintLogoResourceId = R.drawable.ic_selfie_with_document,
    hintLogoLeftResourceId = null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.SEND_SELFIE
)
