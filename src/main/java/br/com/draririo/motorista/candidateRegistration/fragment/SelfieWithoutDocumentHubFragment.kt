package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment.PhotoHint
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Selfie without a document in hand: the hold-document hint is left out, but it keeps the SELFIE
 * document, the capture label and the upload destination.
 */
class SelfieWithoutDocumentHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.selfie_without_document_hub_description,
    inputPhotohintId = R.string.selfie_without_document_photo_hints,
    nextButtonTextId = R.string.take_document_selfie,
    graphActionId = R.id.selfieHubUploadFragment2,
    document = RegistrationViewModel.Document.SELFIE,
    selfie = true,
    graphActionSecId = null,
    photoHints = arrayListOf(
        PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        PhotoHint(R.drawable.ic_acessories_forbidden, R.string.accessories_forbidden),
        PhotoHint(R.drawable.ic_neutral_face, R.string.ic_neutral_expression),
        PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
    ),
    hintLogoResourceId = R.drawable.ic_selfie,
    hintLogoLeftResourceId = null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.SEND_SELFIE
)
