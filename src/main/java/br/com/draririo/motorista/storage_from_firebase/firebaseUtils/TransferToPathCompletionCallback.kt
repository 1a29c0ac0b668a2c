package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * The suppression covers aVoid, which the empty body never reads.
 */
@Suppress("UNUSED_PARAMETER")
internal object TransferToPathCompletionCallback : (Void?) -> Unit {

    override fun invoke(aVoid: Void?) {}
}
