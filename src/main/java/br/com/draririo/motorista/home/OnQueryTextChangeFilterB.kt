package br.com.draririo.motorista.home

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Same delegation as filter A, so both share one filtering rule.
 */
internal class OnQueryTextChangeFilterB(private val activity: MainActivity): (DocumentSnapshot) -> Boolean {
    override fun invoke(snapshot: DocumentSnapshot): Boolean = activity.setupFilters(snapshot)
}
