@file:JvmName("OnboardingStepsKt")

package br.com.draririo.motorista.onboarding.data

import br.com.draririo.motorista.candidateRegistration.data.DriversCategory

/**
 * Builds the ordered step list for a category. When the driver uses a third-party vehicle, its
 * authorization is always the last step.
 */
fun getStepByType(
    type: DriversCategory,
    userHasThirdPartyVehicle: Boolean
): ArrayList<OnboardingSteps> {
    // The when is exhaustive, so a new DriversCategory constant needs a branch here.
    val listOfSteps = when (type) {
        DriversCategory.AGREGADO -> arrayListOf(
            OnboardingSteps.FINANCIAL_DATA,
            OnboardingSteps.PIS,
            OnboardingSteps.ANTT,
            OnboardingSteps.TAC_COURSE_CERTIFICATE,
        )

        DriversCategory.MOTOFRETE -> arrayListOf(
            OnboardingSteps.FINANCIAL_DATA,
            OnboardingSteps.PIS,
            OnboardingSteps.MOTOFRETE_COURSE_CERTIFICATE
        )
    }

    if (userHasThirdPartyVehicle) {
        listOfSteps.add(OnboardingSteps.THIRD_PARTY_VEHICLE_AUTHORIZATION)
    }

    return listOfSteps

}
