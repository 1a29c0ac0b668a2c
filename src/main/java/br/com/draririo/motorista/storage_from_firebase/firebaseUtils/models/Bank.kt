package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

data class Bank(
        var bankName: String? = null,
        var bankNumber: Int? = null,
        var id: Int? = null,
        var initialDate: String? = null,
        @JvmField var isCompe: String? = null,
        var ispb: Int? = null,
        var principalAccess: String? = null,
        var reductedBankName: String? = null
) {
        /**
         * Shows the number and name, so bankNumber 1 and bankName "B" give "1 - B". Null parts
         * print as null.
         */
        override fun toString(): String {
                return "$bankNumber - $bankName"
        }
}
