package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Takes no result argument, unlike the other write callbacks; it only forwards completion.
 */
internal class MoveDocumentCallback(private val queryResponse: () -> Unit) : () -> Unit {
    override fun invoke() {
        queryResponse()
    }
}
