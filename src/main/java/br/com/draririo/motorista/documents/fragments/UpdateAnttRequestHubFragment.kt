package br.com.draririo.motorista.documents.fragments

import android.content.res.Resources
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment

/**
 * Exactly one of imageTopInfo and imageBottomInfo is set. Screens taller than 1900 px show the
 * illustration on top; 1900 px or less show it at the bottom.
 */
class UpdateAnttRequestHubFragment : RequestPhotoOnboardingHubFragment(
    description = R.string.antt_course_hub_description,

    hints = R.string.certification_hints,

    cta = R.string.take_antt_photo,

    photoHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo),
    ),

    graphActionId = R.id.action_updateAnttRequestHubFragment_to_updateAnttUploadHubFragment,

    imageTopInfo = if (Resources.getSystem().displayMetrics.heightPixels > 1900) {
        R.drawable.ic_antt_ilustrate
    } else null,

    imageBottomInfo = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) {
        R.drawable.ic_antt_ilustrate
    } else null,

    requirement = DocumentRequirementEnum.ANTT
)
