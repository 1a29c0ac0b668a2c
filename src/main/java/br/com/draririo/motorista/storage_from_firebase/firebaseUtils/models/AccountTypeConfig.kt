package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

data class AccountTypeConfig(
        var type: List<AccountType>? = null
)  {
    /**
     * Each listed type prints only its description, and a null list prints as null.
     */
    override fun toString(): String {
        return "AccountTypeConfig(type=$type)"
    }
}
