package br.com.draririo.motorista.gamification.criteria

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.Query

class CriteriaViewModel : ViewModel(){
    /**
     * Builds a new Query on every read, so each access uses the current user's uid.
     */
    val query : Query
        get() = CriteriaRepository.getQuery()
}
