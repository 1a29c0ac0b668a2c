package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Read-only, and id is Int? here, unlike the String ids used elsewhere.
 */
interface IAction {
    val id: Int?
    val action: String?
}
