package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.DocumentReference

/**
 * Ignores the created DocumentReference, even when null; callers only learn that the write
 * finished.
 */
internal class CreateItemCallback(private val finished: () -> Unit) :
    (DocumentReference?) -> Unit {
    override fun invoke(documentReference: DocumentReference?) {
        finished()
    }
}
