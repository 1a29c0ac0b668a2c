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
	inputDescriptionId = R.string.antt_course_hub_description,
	inputPhotohintId = R.string.certification_hints,
	nextButtonTextId = R.string.take_antt_photo,
	photoHints = arrayListOf(
		RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
		RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
	),
	graphActionId = R.id.action_anttRequestHubFragment_to_anttUploadHubFragment,
	document = DocumentRequirementEnum.ANTT,
	// Tall screens get the large illustration, the rest the small one
	hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_antt_ilustrate else null,
	hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_antt_ilustrate else null
)
