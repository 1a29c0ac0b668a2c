package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.QuerySnapshot

/**
 * Forwards the snapshot as received; any ordering comes from the query, not from this callback.
 */
internal class GetOrderedCollectionCallback(private val queryResponse: (QuerySnapshot) -> Unit) :
    (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        queryResponse(snapshot)
    }
}
