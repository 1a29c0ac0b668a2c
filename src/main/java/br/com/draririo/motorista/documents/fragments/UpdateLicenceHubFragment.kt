package br.com.draririo.motorista.documents.fragments

import android.content.res.Resources

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Exactly one image slot is filled, chosen by system display height. Above 600 pixels uses the
 * main slot, and 600 or less uses the smaller one. For example, 1920 gives main and 600 gives
 * smaller. Height is read once, when the arguments are built.
 */
class UpdateLicenceHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.drivers_licence_hub_description,
    inputPhotohintId = R.string.cnh_photo_hints,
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
    graphActionId = R.id.action_updateLicenceHubFragment_to_updateLicenseHubUploadFragment2,
    document = RegistrationViewModel.Document.LICENCE,
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 600) R.drawable.ic_cnh_open else null,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 600) R.drawable.ic_cnh_open else null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.SEND_CNH
)
