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
    inputDescriptionId = R.string.antt_course_hub_description,

    inputPhotohintId = R.string.certification_hints,

    nextButtonTextId = R.string.take_antt_photo,

    photoHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo),
    ),

    graphActionId = R.id.action_updateAnttRequestHubFragment_to_updateAnttUploadHubFragment,

    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) {
        R.drawable.ic_antt_ilustrate
    } else null,

    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) {
        R.drawable.ic_antt_ilustrate
    } else null,

    document = DocumentRequirementEnum.ANTT
)
