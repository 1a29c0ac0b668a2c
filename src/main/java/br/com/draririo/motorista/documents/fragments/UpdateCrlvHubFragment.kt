package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Photo hub for the CRLV. It shows two capture hints and leads to the CRLV upload screen. Only the
 * main image is set, regardless of screen height.
 */
class UpdateCrlvHubFragment : RequestPhotoHubFragment(
    titleStringId = R.string.crlv_piture_hub_description,
    lightingHintTextId = R.string.crlv_photo_hints,
    titleButtonTextId = R.string.take_hub_document_picture,
    hintsContent = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(
            iconId = R.drawable.ic_well_lit_place_icon,
            textId = R.string.well_lit_place
        ),
        RequestPhotoHubFragment.PhotoHint(
            iconId = R.drawable.ic_shaky_photo,
            textId = R.string.shaky_photo
        )
    ),
    destinationFragmentId = R.id.action_updateCrlvHubFragment_to_updateCrlvHubUploadFragment,
    document = RegistrationViewModel.Document.CRLV,
    mainImageVector = R.drawable.ic_crlv,
    smallerImageVector = null,
    percentage = RegistrationViewModel.RegistrationStepSupport.REGISTER_VEHICLE
)
