package br.com.draririo.motorista.onboarding.fragments.pis

import android.text.InputType
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.OnboardingStepEnum
import br.com.draririo.motorista.onboarding.fragments.hub.TextOnboardingHubFragment

/**
 * PIS step: at most 11 characters, numeric input, with the NIS helper text shown.
 */
class PisFragment : TextOnboardingHubFragment(
    descriptionId = R.string.pis_description,
    onboardingInfoKey = OnboardingStepEnum.PIS,
    R.id.action_pisFragment_to_onboarding_stepper_fragment,
    R.drawable.ic_white_ics_logo,
    textSize = 11,
    inputType = InputType.TYPE_CLASS_NUMBER,
    onboardingStepSupport = RegistrationViewModel.RegistrationStepSupport.PIS,
    helperTextId = R.string.nis_helper_text
)
