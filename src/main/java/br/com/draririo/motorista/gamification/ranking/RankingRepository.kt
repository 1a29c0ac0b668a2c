package br.com.draririo.motorista.gamification.ranking

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import com.google.firebase.firestore.Query
import kotlin.math.abs

object RankingRepository {

    /**
     * Number of ranking entries loaded around the user's position.
     */
    private const val PAGE_SIZE = 15
    private var cutAfter = 0
    private var cutBefore = 0

    /**
     * Builds a query for the 15 positions strictly between position - 8 and position + 8; for
     * example, position 20 covers 13 through 27.
     */
    fun getQuery(position: Int): Query {
        cutAfter = position - 8
        cutBefore = position + 8

        // If user is close to the first position we must ignore cutAfter
        if (cutAfter < 0) {
            // Shifts the window so it stays 15 wide: position 3 gives 0 and 16, covering 1 through
            // 15.
            cutBefore += abs(cutAfter)
            cutAfter = 0
        }

        return FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
            .collection("Drivers")
            .whereNotEqualTo("gamingData.rankingPosition", null)
            .orderBy("gamingData.rankingPosition", Query.Direction.ASCENDING)
            .startAfter(cutAfter)
            .endBefore(cutBefore.toLong())
            .limitToLast(PAGE_SIZE.toLong())
    }
}
