package br.com.draririo.motorista.confrontationFlow.data

/**
 * The id must match a ConfrontationStep name exactly, including case.
 */
data class FirebaseConfrontationStep(
    val id : String? = null
)
