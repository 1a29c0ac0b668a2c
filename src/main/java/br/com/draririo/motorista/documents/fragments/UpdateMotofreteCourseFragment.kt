package br.com.draririo.motorista.documents.fragments

import android.content.res.Resources

import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment

/**
 * Onboarding-based hub keyed by DocumentRequirementEnum. Exactly one image slot is filled, with
 * the threshold at 1900 pixels of system display height. For example, 2340 gives the main image,
 * while 1900 or 1280 gives the smaller one. Height is read once, at construction.
 */
class UpdateMotofreteCourseFragment : RequestPhotoOnboardingHubFragment(
    inputDescriptionId = R.string.motofrete_course_hub_description,
    inputPhotohintId = R.string.certification_hints,
    nextButtonTextId = R.string.take_certification_photo,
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
    graphActionId = R.id.action_updateMotofreteCourseFragment_to_updateMotofreteCourseUploadFragment,
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_document else null,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_document else null,
    document = DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE
)
