package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Photo step for the CRLV vehicle document. It leads to the CRLV upload screen, shows only a
 * header icon with no portrait background, and belongs to vehicle registration.
 */
class CrlvHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.crlv_piture_hub_description,
    inputPhotohintId = R.string.crlv_photo_hints,
    nextButtonTextId = R.string.take_hub_document_picture,
    photoHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
    ),
    graphActionId = R.id.crlvHubUploadFragment3,
    document = RegistrationViewModel.Document.CRLV,
    hintLogoResourceId = R.drawable.ic_crlv,
    hintLogoLeftResourceId = null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.REGISTER_VEHICLE
)
