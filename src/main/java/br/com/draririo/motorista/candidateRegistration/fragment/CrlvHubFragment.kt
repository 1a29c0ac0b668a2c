package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Photo step for the CRLV vehicle document. It leads to the CRLV upload screen, shows only a
 * header icon with no portrait background, and belongs to vehicle registration.
 */
class CrlvHubFragment : RequestPhotoHubFragment(
    descriptionId = R.string.crlv_piture_hub_description,
    hints = R.string.crlv_photo_hints,
    picture = R.string.take_hub_document_picture,
    pictureHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
    ),
    crlvHubPhotoId = R.id.crlvHubUploadFragment3,
    documentType = RegistrationViewModel.Document.CRLV,
    headerIcon = R.drawable.ic_crlv,
    portraitBackground = null,
    hasIdentificationStage = RegistrationViewModel.RegistrationStepSupport.REGISTER_VEHICLE
)
