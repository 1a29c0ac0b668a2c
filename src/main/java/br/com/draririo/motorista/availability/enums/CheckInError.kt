package br.com.draririo.motorista.availability.enums

/**
 * The errorCode travels as the Exception message, so callers match on this text.
 */
enum class CheckInError(val errorCode: String) {
    GENERIC_ERROR("GENERIC_ERROR"),
    TOO_FAR_AWAY("TOO_FAR_AWAY"),
}
