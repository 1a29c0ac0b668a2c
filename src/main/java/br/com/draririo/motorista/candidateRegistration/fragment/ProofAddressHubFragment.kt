package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.res.Resources
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * The logo depends on the system display height in raw pixels. Above 600 only logoResourceId is
 * set (ic_file); at 600 or less only logoResourceId2 is set (ic_house). Exactly one is ever
 * non-null.
 */
class ProofAddressHubFragment : RequestPhotoHubFragment(
    inputDescriptionId = R.string.proof_address_hub_description,
    inputPhotohintId = R.string.proof_address_photo_hints,
    nextButtonTextId = R.string.take_proof_address_picture,
    photoHints = arrayListOf(RequestPhotoHubFragment.PhotoHint(imageid = R.drawable.ic_well_lit_place_icon, textId = R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(imageid = R.drawable.ic_shaky_photo, textId = R.string.shaky_photo)
    ),
    graphActionId = R.id.proofAddressHubUploadFragment2,
    registrationStep = RegistrationViewModel.RegistrationStepSupport.ADDRESS_REGISTRATION,
    document = RegistrationViewModel.Document.ADDRESS,
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 600) R.drawable.ic_file else null,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 600) R.drawable.ic_house else null
)
