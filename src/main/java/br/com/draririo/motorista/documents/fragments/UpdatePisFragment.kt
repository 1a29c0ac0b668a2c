package br.com.draririo.motorista.documents.fragments

import android.text.InputType
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.enums.OnboardingStepEnum
import br.com.draririo.motorista.onboarding.fragments.hub.TextOnboardingHubFragment

/**
 * PIS text step. Finishing it follows the action back to the user documents screen.
 */
class UpdatePisFragment : TextOnboardingHubFragment(
    R.string.pis_description,
    OnboardingStepEnum.PIS,
    R.id.action_updatePisFragment_to_userDocumentsFragment,
    R.drawable.ic_white_ics_logo,
    R.string.nis_helper_text,
    InputType.TYPE_CLASS_NUMBER,
    11,
    RegistrationViewModel.RegistrationStepSupport.PIS
)
