package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Passes the document snapshot through unchanged, without checking whether the document exists.
 */
internal class GetDocumentCallback(private val queryResponse: (DocumentSnapshot) -> Unit) :
    (DocumentSnapshot) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot) {
        queryResponse(snapshot)
    }
}
