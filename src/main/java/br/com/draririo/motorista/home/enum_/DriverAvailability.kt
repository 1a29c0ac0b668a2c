package br.com.draririo.motorista.home.enum_

/**
 * Each value holds the exact text for its state, in lowercase and with accents.
 */
enum class DriverAvailability (val value: String) {
    ACTIVE("disponível"),
    INACTIVE("indisponível"),
    BUSY("ocupado")
}
