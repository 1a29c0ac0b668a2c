package br.com.draririo.motorista.onboarding.data

/**
 * Every step currently uses 1 as actionRedirect.
 */
enum class OnboardingSteps(val actionRedirect: Int) {
    FINANCIAL_DATA(1),
    PIS(1),
    ANTT(1),
    TAC_COURSE_CERTIFICATE(1),
    MOTOFRETE_COURSE_CERTIFICATE(1),
    THIRD_PARTY_VEHICLE_AUTHORIZATION(1)
}
