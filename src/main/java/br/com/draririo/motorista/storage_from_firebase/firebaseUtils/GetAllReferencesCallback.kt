package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException

internal class GetAllReferencesCallback(
    private val objectList: ArrayList<Any?>,
    private val c: Class<Any>,
    private val utils: FirebaseUtils,
    private val referenceList: List<*>,
    private val hasEnded: (objectList: ArrayList<Any?>, exception: FirebaseFirestoreException?) -> Unit
) :
    (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit {

    /**
     * Adds the fetched document to objectList, then re-enters utils.getAllReferences with the same
     * list; an error ends the chain through hasEnded.
     */
    override fun invoke(snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        if (exception == null && snapshot != null) {
            // toObject returns null for a missing document, so objectList can hold null entries.
            objectList.add(snapshot.toObject(c))
            utils.getAllReferences(c, referenceList, objectList, hasEnded)
        } else {
            // A null snapshot without an exception also ends the chain, with a null exception.
            hasEnded(objectList, exception)
        }
    }
}
