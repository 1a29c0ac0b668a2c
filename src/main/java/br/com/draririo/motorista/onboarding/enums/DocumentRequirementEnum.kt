package br.com.draririo.motorista.onboarding.enums

/**
 * value is the Portuguese label for each document. The constant names match OnboardingSteps.
 */
enum class DocumentRequirementEnum(val value: String) {
    FINANCIAL_DATA("Dados bancários"),
    PIS("Número do PIS"),
    ANTT("ANTT"),
    TAC_COURSE_CERTIFICATE("Certificado de curso TAC"),
    MOTOFRETE_COURSE_CERTIFICATE("Certificado de curso Motofrete"),
    THIRD_PARTY_VEHICLE_AUTHORIZATION("Autorização de veículo de terceiro")
}
