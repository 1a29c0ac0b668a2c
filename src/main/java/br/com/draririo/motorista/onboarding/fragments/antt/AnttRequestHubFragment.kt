package br.com.draririo.motorista.onboarding.fragments.antt

import android.content.res.Resources
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment

/**
 * Exactly one illustration field is set: screens taller than 1900 pixels get the large one (1920 →
 * large), 1900 or less the small one. Height comes from system display metrics when the fragment
 * is created.
 */
class AnttRequestHubFragment : RequestPhotoOnboardingHubFragment(
	descriptionRes = R.string.antt_course_hub_description,
	hintTitleRes = R.string.certification_hints,
	actionRes = R.string.take_antt_photo,
	hints = arrayListOf(
		RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
		RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
	),
	nextStepActionId = R.id.action_anttRequestHubFragment_to_anttUploadHubFragment,
	documentRequirementEnum = DocumentRequirementEnum.ANTT,
	// Tall screens get the large illustration, the rest the small one
	largeIllustrationRes = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_antt_ilustrate else null,
	smallIllustrationRes = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_antt_ilustrate else null
)
