package br.com.draririo.motorista.candidateRegistration.data

enum class RegisterStatus {
    CONFIRMED,
    INCOMPLETE,
    VALIDATED,
    FAILURE,
    ONBOARDING,
    DISAPPROVED,
    FINISHED,
    PARTIAL_FINISHED;

    companion object {
        /**
         * A getter, so every read builds a new list of onboarding statuses.
         */
        val onboardingStatus: List<RegisterStatus>
            get() = listOf(
                ONBOARDING,
                PARTIAL_FINISHED,
                FINISHED
            )
    }
}
