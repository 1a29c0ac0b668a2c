package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Success callback that discards the Void result and only signals completion through finished.
 */
internal class AddSubcollectionCallback(private val finished: () -> Unit) :
    (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        finished()
    }
}
