package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

data class AccountType (
        var description: String? = null,
        var value: String? = null
) {
    /**
     * A null description prints as the text "null" and never throws.
     */
    override fun toString(): String {
        return this.description.toString()
    }
}
