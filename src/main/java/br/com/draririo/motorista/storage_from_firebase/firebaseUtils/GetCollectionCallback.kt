package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.QuerySnapshot

/**
 * Passes the query snapshot through unchanged; no filtering or mapping happens here.
 */
internal class GetCollectionCallback(private val queryResponse: (QuerySnapshot) -> Unit) :
    (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        queryResponse(snapshot)
    }
}
