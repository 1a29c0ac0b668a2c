package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.DocumentReference

/**
 * Does nothing with the new reference; no completion is signalled from this callback.
 */
internal object TransferToPathCallback : (DocumentReference?) -> Unit {
    override fun invoke(documentReference: DocumentReference?) {
    }
}
