package br.com.draririo.motorista.candidateRegistration.data

enum class DriversCategory {
    AGREGADO, MOTOFRETE;

    companion object {
        /**
         * Matches the exact enum name; any other string, including other casing, yields AGREGADO.
         */
        fun get(typeName: String): DriversCategory {
            return when (typeName) {
                AGREGADO.toString() -> {
                    AGREGADO
                }
                MOTOFRETE.toString() -> {
                    MOTOFRETE
                }
                else -> AGREGADO
            }
        }
    }
}
