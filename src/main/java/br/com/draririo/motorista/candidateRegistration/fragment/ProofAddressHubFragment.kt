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
    headerDescription = R.string.proof_address_hub_description,
    photoHintTitle = R.string.proof_address_photo_hints,
    buttonUploadText = R.string.take_proof_address_picture,
    photoHints = arrayListOf(RequestPhotoHubFragment.PhotoHint(icon = R.drawable.ic_well_lit_place_icon, description = R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(icon = R.drawable.ic_shaky_photo, description = R.string.shaky_photo)
    ),
    navigateId = R.id.proofAddressHubUploadFragment2,
    complement = RegistrationViewModel.RegistrationStepSupport.ADDRESS_REGISTRATION,
    document = RegistrationViewModel.Document.ADDRESS,
    logoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 600) R.drawable.ic_file else null,
    logoResourceId2 = if (Resources.getSystem().displayMetrics.heightPixels <= 600) R.drawable.ic_house else null
)
