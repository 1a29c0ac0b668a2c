package br.com.draririo.motorista.candidateRegistration.data

/**
 * Both fields default to null, so a State can be built with no arguments.
 */
class State(
    val UF: String? = null,
    val name: String? = null
)
