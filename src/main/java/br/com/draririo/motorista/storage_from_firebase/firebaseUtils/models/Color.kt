package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Both fields may be null. Callers must handle a missing hex and a missing gradient separately.
 */
class Color(
    var primaryHex: String? = null,
    var gradient: Gradient? = null
)
