package br.com.draririo.motorista.gamification.ranking

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.Query

class RankingViewModel() : ViewModel() {
    private val rankingRepository = RankingRepository
    /**
     * Delegates to the shared RankingRepository, whose cut bounds each call overwrites.
     */
    fun getQuery(position: Int): Query {
        return rankingRepository.getQuery(position)
    }
}
