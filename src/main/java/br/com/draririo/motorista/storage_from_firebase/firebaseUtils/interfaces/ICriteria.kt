package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * score and detractor are nullable independently of each other.
 */
interface ICriteria {
    var name: String?
    var description: String?
    var longDescription: String?
    var score: Double?
    var detractor: Boolean?
}
