package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentType

/**
 * type is a DocumentType object, not a string.
 */
interface IDocument {
    var type: DocumentType?
    var number: String?
}
