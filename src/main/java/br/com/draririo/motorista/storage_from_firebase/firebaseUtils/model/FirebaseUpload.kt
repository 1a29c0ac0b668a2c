package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

/**
 * All fields are mutable and required; none has a default.
 */
class FirebaseUpload(var id: Int, var infoType: String, var infoContent: String, var uriContent: String)
