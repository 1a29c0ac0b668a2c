package br.com.draririo.motorista.secondaryTransfer.adapter

/**
 * Every property defaults to null, which gives a no-argument constructor, so any field may be
 * missing.
 */
data class Summary(
    var amount: Int? = null,
    var edition: Int? = null,
    var name: String? = null
)
