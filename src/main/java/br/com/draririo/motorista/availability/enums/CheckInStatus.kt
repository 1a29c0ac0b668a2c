package br.com.draririo.motorista.availability.enums

enum class CheckInStatus(val firebaseValue: String) {
    FINISHED("finalizado"), CANCELED("cancelado"), WAITING_QUEUE("fila de espera"), ERROR("erro");

    companion object {
        /**
         * Returns null for any stored value not listed here. Matching is exact and case-sensitive.
         */
        fun fromFirebaseValue(value: String): CheckInStatus? {
            return values().find { it.firebaseValue == value }
        }
    }
}
