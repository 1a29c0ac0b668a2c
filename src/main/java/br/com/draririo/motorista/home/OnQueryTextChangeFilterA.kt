package br.com.draririo.motorista.home

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Delegates each snapshot to the activity's setupFilters and returns its result.
 */
internal class OnQueryTextChangeFilterA(private val activity: MainActivity): (DocumentSnapshot) -> Boolean {
    override fun invoke(snapshot: DocumentSnapshot) = activity.setupFilters(snapshot)
}
