package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor that Firestore
 * needs to map documents.
 */
class WhatsappSupport(
    val message: String? = null,
    val urlNumber: String? = null
)
