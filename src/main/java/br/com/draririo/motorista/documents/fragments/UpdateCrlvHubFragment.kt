package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Photo hub for the CRLV. It shows two capture hints and leads to the CRLV upload screen. Only the
 * main image is set, regardless of screen height.
 */
class UpdateCrlvHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.crlv_piture_hub_description,
    inputPhotohintId = R.string.crlv_photo_hints,
    nextButtonTextId = R.string.take_hub_document_picture,
    photoHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(
            imageid = R.drawable.ic_well_lit_place_icon,
            textId = R.string.well_lit_place
        ),
        RequestPhotoHubFragment.PhotoHint(
            imageid = R.drawable.ic_shaky_photo,
            textId = R.string.shaky_photo
        )
    ),
    graphActionId = R.id.action_updateCrlvHubFragment_to_updateCrlvHubUploadFragment,
    document = RegistrationViewModel.Document.CRLV,
    hintLogoResourceId = R.drawable.ic_crlv,
    hintLogoLeftResourceId = null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.REGISTER_VEHICLE
)
