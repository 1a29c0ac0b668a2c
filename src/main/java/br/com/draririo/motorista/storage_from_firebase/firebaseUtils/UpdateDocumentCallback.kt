package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Signals that the update succeeded; the Void payload is discarded.
 */
internal class UpdateDocumentCallback(private val queryResponse: () -> Unit) :
    (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        queryResponse()
    }
}
