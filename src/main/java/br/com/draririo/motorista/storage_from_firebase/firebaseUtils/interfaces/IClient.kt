package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Document

/**
 * document is a typed Document model, not a plain number string.
 */
interface IClient {
    var id: String?
    var name: String?
    var document: Document?
}
