package br.com.draririo.motorista.onboarding.fragments.pis

import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.OnboardingStepEnum
import br.com.draririo.motorista.onboarding.fragments.hub.TextOnboardingHubFragment

/**
 * PIS step: at most 11 characters, inputType 2 (the platform's numeric input class), with the NIS
 * helper text shown.
 */
class PisFragment : TextOnboardingHubFragment(
    titleId = R.string.pis_description,
    step = OnboardingStepEnum.PIS,
    R.id.action_pisFragment_to_onboarding_stepper_fragment,
    R.drawable.ic_white_ics_logo,
    maxLength = 11,
    inputType = 2,
    supportFragmentRegistrationStep = RegistrationViewModel.RegistrationStepSupport.PIS,
    helperText = R.string.nis_helper_text
)
