package br.com.draririo.motorista.confrontationFlow.data

/**
 * Null or empty steps make getStepsByFirebase fall back to defaults.
 */
data class FirebaseConfrontationSteps(
    val id            : String? = null,
    val steps          : List<FirebaseConfrontationStep?>? = null
)
