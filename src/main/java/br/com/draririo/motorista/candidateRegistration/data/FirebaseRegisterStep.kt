package br.com.draririo.motorista.candidateRegistration.data

/**
 * Every property has a default, giving Kotlin a no-argument constructor.
 */
data class FirebaseRegisterStep(
    val id: String? = null,
    val required: Boolean? = null
)
