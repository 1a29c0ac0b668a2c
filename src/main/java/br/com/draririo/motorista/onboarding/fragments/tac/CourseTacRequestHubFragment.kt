package br.com.draririo.motorista.onboarding.fragments.tac

import android.content.res.Resources
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment

/**
 * The 1900 px height check appears twice with opposite comparisons, so exactly one of
 * bottomDrawable and imageDrawable gets the document icon. For example, a 1920 px screen gets it
 * at the bottom, while a 1900 px screen gets it as the main image.
 */
class CourseTacRequestHubFragment : RequestPhotoOnboardingHubFragment(
    inputDescriptionId = R.string.tac_course_hub_description,
    inputPhotohintId = R.string.certification_hints,
    nextButtonTextId = R.string.take_tac_photo,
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
    graphActionId = R.id.action_courseTacRequestHubFragment_to_courseTacUploadHubFragment,
    document = DocumentRequirementEnum.TAC_COURSE_CERTIFICATE,
    // Tall screens show the document at the bottom, smaller ones as the main image
    hintLogoResourceId = if(Resources.getSystem().getDisplayMetrics().heightPixels > 1900) R.drawable.ic_document else null,
    hintLogoLeftResourceId = if(Resources.getSystem().getDisplayMetrics().heightPixels <= 1900) R.drawable.ic_document else null
)
