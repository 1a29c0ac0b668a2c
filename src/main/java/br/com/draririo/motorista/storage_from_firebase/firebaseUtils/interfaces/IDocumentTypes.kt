package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Same fields as IDocumentType but without order.
 */
interface IDocumentTypes {
    val id: String?
    val type: String?
}
