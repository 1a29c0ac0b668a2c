package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * All three default to null, and readers must handle any missing part.
 */
class Gradient(
        var angle: Int? = null,
        var endHex: String? = null,
        var startHex: String? = null
)
