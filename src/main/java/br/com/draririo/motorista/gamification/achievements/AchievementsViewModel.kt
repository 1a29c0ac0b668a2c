package br.com.draririo.motorista.gamification.achievements

import androidx.lifecycle.ViewModel

import com.google.firebase.firestore.Query

class AchievementsViewModel : ViewModel() {
    private val achievementRepository = AchievementRepository

    /**
     * Passes the repository queries through unchanged, so screens never reach the repository
     * directly.
     */
    fun getQuery(driverId: String): Query = achievementRepository.getQuery(driverId)
    fun getLastFour(driverId: String): Query = achievementRepository.getLastFour(driverId)
}
