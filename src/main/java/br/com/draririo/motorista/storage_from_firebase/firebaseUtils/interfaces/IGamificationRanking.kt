package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Every field is nullable, so an entry may lack points or position.
 */
interface IGamificationRanking {
    var driverId: String?
    var name: String?
    var points: Int?
    var position: Int?
    var role: String?
}
