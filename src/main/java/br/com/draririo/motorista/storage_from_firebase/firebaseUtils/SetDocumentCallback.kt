package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Signals that the set succeeded; the Void payload is discarded.
 */
internal class SetDocumentCallback(private val queryResponse: () -> Unit) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        queryResponse()
    }
}
