package br.com.draririo.motorista.candidateRegistration.data

enum class RegisterTypeEnum(private val description: String) {
    SELF_EMPLOYED("Pessoa física"),
    WORK_ON_THE_BOOKS("CLT"),
    OUTSOURCED("Empresa parceira"),
    MEI("MEI");

    companion object {
        /**
         * This matches the constant name, not the description. An unknown name gives an empty
         * string.
         */
        fun getDescription(typeName: String): String {
            return when (typeName) {
                SELF_EMPLOYED.toString() -> SELF_EMPLOYED.description
                WORK_ON_THE_BOOKS.toString() -> WORK_ON_THE_BOOKS.description
                OUTSOURCED.toString() -> OUTSOURCED.description
                MEI.toString() -> MEI.description
                else -> ""
            }
        }

        /**
         * Any unrecognised name, including "null", falls back to SELF_EMPLOYED instead of
         * throwing.
         */
        fun get(typeName: String): RegisterTypeEnum {
            return when (typeName) {
                SELF_EMPLOYED.toString() -> SELF_EMPLOYED
                WORK_ON_THE_BOOKS.toString() -> WORK_ON_THE_BOOKS
                OUTSOURCED.toString() -> OUTSOURCED
                MEI.toString() -> MEI
                else -> SELF_EMPLOYED
            }
        }
    }
}
