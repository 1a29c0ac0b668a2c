package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Does nothing on success; completion of this write is not reported by this listener.
 */
internal object TransferToPathWithIdCallback : (Void?) -> Unit {
    override fun invoke(void: Void?) {}
}
