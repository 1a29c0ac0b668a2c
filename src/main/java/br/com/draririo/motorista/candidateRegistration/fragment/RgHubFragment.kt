package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.res.Resources
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Exactly one hint image is set: displays taller than 1900 pixels put it at the start, others at
 * the end (1920 gives start, 1600 gives end). Metrics are read at construction.
 */
class RgHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.drivers_licence_rg_data_front_hub_description,
    inputPhotohintId = R.string.document_photo_hints,
    nextButtonTextId = R.string.take_cnh_picture,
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
    graphActionId = R.id.licenseHubUploadFragment2,
    graphActionSecId = R.id.rgHubUploadFragment,
    document = RegistrationViewModel.Document.RG,
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_cnh_open else null,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_cnh_open else null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.SEND_RG
)
