package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Same as IDocumentTypes plus order.
 */
interface IDocumentType {
    val id: String?
    val type: String?
    val order: Int?
}
