package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Only
 * bankNumber is numeric, and check digits are kept apart from their numbers.
 */
class FinancialData(
        var bankName: String? = null,
        var bankNumber: Int? = null,
        var agency: String? = null,
        var accountType: String? = null,
        var currentAccount: String? = null,
        var digitCurrentAccount: String? = null,
        var digitAgency: String? = null
)
