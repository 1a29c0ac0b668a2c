package br.com.draririo.motorista.onboarding.fragments.motofrete

import android.content.res.Resources

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment

/**
 * Photo request step for the course certificate. Exactly one of drawable and drawable2 gets the
 * icon. heightPixels counts raw pixels, so a 1080x2400 screen takes the first slot whatever its
 * density.
 */
class MotofreteCourseFragment(
) : RequestPhotoOnboardingHubFragment(
    inputDescriptionId = R.string.motofrete_course_hub_description,
    inputPhotohintId = R.string.certification_hints,
    photoHints = arrayListOf(
        RequestPhotoHubFragment.PhotoHint(
            R.drawable.ic_well_lit_place_icon,
            R.string.well_lit_place
        ),
        RequestPhotoHubFragment.PhotoHint(
            R.drawable.ic_shaky_photo,
            R.string.shaky_photo
        )
    ),
    graphActionId = R.id.action_motofreteFragment_to_motofrete_course_upload_fragment,
    nextButtonTextId = R.string.take_certification_photo,
    // Tall screens show the icon in the first slot, shorter ones in the second
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_document else null,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_document else null,
    document = DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE,
)
