package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.res.Resources
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * On displays 600 pixels tall or less, the licence image moves from the header to the portrait
 * background, so exactly one of them is set. Height comes from system display metrics, read each
 * time an instance is built.
 */
class DriversLicenceHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.drivers_licence_hub_description,
    inputPhotohintId = R.string.cnh_photo_hints,
    nextButtonTextId = R.string.take_cnh_picture,
    photoHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
    ),
    graphActionId = R.id.licenseHubUploadFragment2,
    document = RegistrationViewModel.Document.LICENCE,
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 600) null else R.drawable.ic_cnh_open,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 600) R.drawable.ic_cnh_open else null,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.SEND_CNH
)
