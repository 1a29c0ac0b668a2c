package br.com.draririo.motorista.gamification.criteria

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query

object CriteriaRepository{
    private const val CRITERIA_COLLECTION = "criteria"

    /**
     * Criteria live in the subcollection Drivers/<uid>/criteria of the signed-in user.
     */
    fun getQuery(): Query {
        val firestore = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
        return firestore.document("Drivers/${FirebaseAuth.getInstance().uid}").collection(CRITERIA_COLLECTION)
    }
}
