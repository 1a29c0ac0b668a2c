package br.com.draririo.motorista.deliverytypes.data

/**
 * Every field is optional, and null means the value is unavailable.
 */
data class GamingInformation (
    var picture: String? = null,
    var score: Double? = null,
    var name: String? = null,
    var description: String? = null,
    var medal: Boolean? = null
)
