package br.com.draririo.motorista.gamification.achievements

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture

import com.google.firebase.firestore.Query

object AchievementRepository {
    private const val ACHIEVEMENT_COLLECTION = "achievements"

    /**
     * Returns all of the driver's achievements, with the most recently achieved first.
     */
    fun getQuery(driverId: String): Query {
        return FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
            .document("Drivers/${driverId}")
            .collection(ACHIEVEMENT_COLLECTION)
            .orderBy("achieved", Query.Direction.DESCENDING)
    }

    /**
     * Returns up to four achievements whose achieved field is not null, newest first. Firestore
     * needs the not-equal filter field as the first orderBy.
     */
    fun getLastFour(driverId: String): Query {
        return FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
            .document("Drivers/${driverId}")
            .collection(ACHIEVEMENT_COLLECTION)
            .whereNotEqualTo("achieved", null)
            .limit(4)
            .orderBy("achieved", Query.Direction.DESCENDING)
    }
}
