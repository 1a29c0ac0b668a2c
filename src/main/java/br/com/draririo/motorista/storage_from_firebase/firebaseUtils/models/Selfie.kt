package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * A mutable property and an implicit empty constructor let Firestore create this and set
 * imageLink.
 */
class Selfie {
    var imageLink: String? = null
}
