package br.com.draririo.motorista.candidateRegistration.data

/**
 * Defaults give a no-argument constructor; steps stays null, not empty, when absent.
 */
data class FirebaseRegisterSteps(
    val id: String? = null,
    val steps: List<FirebaseRegisterStep>? = null
)
