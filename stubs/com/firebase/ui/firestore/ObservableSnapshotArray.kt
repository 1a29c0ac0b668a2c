// Local stand-in for FirebaseUI's firebase-ui-firestore (not its code): the live list of a query's
// documents. While it has listeners it listens to the query and applies each snapshot's document
// changes in order, telling the listeners what moved where.
package com.firebase.ui.firestore

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

/**
 * A query's live documents: the first listener added starts listening, each snapshot's changes are
 * applied in order and relayed by index, and removing the last listener stops listening and clears
 * the list.
 */
fun interface SnapshotParser<T> {
    fun parseSnapshot(snapshot: DocumentSnapshot): T
}

enum class ChangeEventType { ADDED, CHANGED, REMOVED, MOVED }

interface ChangeEventListener {
    fun onChildChanged(type: ChangeEventType, snapshot: DocumentSnapshot, newIndex: Int, oldIndex: Int)
    fun onDataChanged()
    fun onError(e: FirebaseFirestoreException)
}

class ObservableSnapshotArray<T>(private val query: Query, private val parser: SnapshotParser<T>) : AbstractList<T>() {
    private val documents = mutableListOf<DocumentSnapshot>()
    private val listeners = mutableListOf<ChangeEventListener>()
    private var registration: ListenerRegistration? = null

    override val size: Int get() = documents.size

    override operator fun get(index: Int): T = parser.parseSnapshot(documents[index])

    fun getSnapshot(index: Int): DocumentSnapshot = documents[index]

    fun isListening(listener: ChangeEventListener): Boolean = listener in listeners

    /**
     * Unlike FirebaseUI, which replays the documents already held to a listener added late, this
     * stub only adds it.
     */
    fun addChangeEventListener(listener: ChangeEventListener) {
        listeners += listener
        if (registration == null) {
            registration = query.addSnapshotListener { value, error ->
                if (error != null) {
                    listeners.toList().forEach { it.onError(error) }
                    return@addSnapshotListener
                }
                value?.documentChanges?.forEach { change -> apply(change) }
                listeners.toList().forEach { it.onDataChanged() }
            }
        }
    }

    fun removeChangeEventListener(listener: ChangeEventListener) {
        listeners -= listener
        if (listeners.isEmpty()) {
            registration?.remove()
            registration = null
            documents.clear()
        }
    }

    private fun apply(change: DocumentChange) {
        val doc = change.document
        when (change.type) {
            DocumentChange.Type.ADDED -> {
                documents.add(change.newIndex, doc)
                notify(ChangeEventType.ADDED, doc, change.newIndex, -1)
            }
            DocumentChange.Type.REMOVED -> {
                documents.removeAt(change.oldIndex)
                notify(ChangeEventType.REMOVED, doc, -1, change.oldIndex)
            }
            DocumentChange.Type.MODIFIED -> if (change.oldIndex == change.newIndex) {
                documents[change.newIndex] = doc
                notify(ChangeEventType.CHANGED, doc, change.newIndex, change.oldIndex)
            } else {
                documents.removeAt(change.oldIndex)
                documents.add(change.newIndex, doc)
                notify(ChangeEventType.MOVED, doc, change.newIndex, change.oldIndex)
                notify(ChangeEventType.CHANGED, doc, change.newIndex, change.newIndex)
            }
        }
    }

    private fun notify(type: ChangeEventType, doc: DocumentSnapshot, newIndex: Int, oldIndex: Int) =
        listeners.toList().forEach { it.onChildChanged(type, doc, newIndex, oldIndex) }
}
