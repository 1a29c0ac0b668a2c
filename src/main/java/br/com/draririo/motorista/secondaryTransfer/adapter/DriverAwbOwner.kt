package br.com.draririo.motorista.secondaryTransfer.adapter

/**
 * Every property defaults to null, which gives a no-argument constructor and lets either field be
 * absent.
 */
data class DriverAwbOwner(
    var cpf: String? = null,
    var name: String? = null
)
