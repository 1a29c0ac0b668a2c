package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Signals that the delete succeeded with no arguments; the Void payload is discarded.
 */
internal class DeleteDocumentCallback(private val queryResponse: () -> Unit) :
    (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        queryResponse()
    }
}
