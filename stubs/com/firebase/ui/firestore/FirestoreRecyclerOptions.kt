// Local stand-in for FirebaseUI's firebase-ui-firestore (not its code): the served artifact's POM
// imports the Firebase BOM, which no registry here serves, and its classes need Google's Firestore.
// The options name the query to listen to, how a document becomes a model, and the lifecycle owner
// that starts and stops the adapter.
package com.firebase.ui.firestore

import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.Query

class FirestoreRecyclerOptions<T> private constructor(
    val snapshots: ObservableSnapshotArray<T>,
    val owner: LifecycleOwner?
) {
    class Builder<T> {
        private var snapshots: ObservableSnapshotArray<T>? = null
        private var owner: LifecycleOwner? = null

        fun setQuery(query: Query, modelClass: Class<T>): Builder<T> =
            setQuery(query, SnapshotParser { it.toObject(modelClass)!! })

        fun setQuery(query: Query, parser: SnapshotParser<T>): Builder<T> {
            snapshots = ObservableSnapshotArray(query, parser)
            return this
        }

        fun setSnapshotArray(snapshots: ObservableSnapshotArray<T>): Builder<T> {
            this.snapshots = snapshots
            return this
        }

        fun setLifecycleOwner(owner: LifecycleOwner?): Builder<T> {
            this.owner = owner
            return this
        }

        fun build(): FirestoreRecyclerOptions<T> = FirestoreRecyclerOptions(
            checkNotNull(snapshots) { "Query not set: call setQuery()" }, owner
        )
    }
}
