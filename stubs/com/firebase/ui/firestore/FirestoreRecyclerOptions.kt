// Local stand-in for FirebaseUI's FirestoreRecyclerOptions (com.firebaseui:firebase-ui-firestore;
// not its code): its published POM imports the Firebase BOM, which no registry here serves, so
// Maven can't resolve it. Holds the query, the model class and the lifecycle owner the app sets.
package com.firebase.ui.firestore

import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.Query

class FirestoreRecyclerOptions<T> private constructor(
    val query: Query,
    val modelClass: Class<T>,
    val owner: LifecycleOwner?
) {
    class Builder<T> {
        private var query: Query? = null
        private var modelClass: Class<T>? = null
        private var owner: LifecycleOwner? = null

        fun setQuery(query: Query, modelClass: Class<T>): Builder<T> {
            this.query = query
            this.modelClass = modelClass
            return this
        }

        fun setLifecycleOwner(owner: LifecycleOwner?): Builder<T> {
            this.owner = owner
            return this
        }

        fun build(): FirestoreRecyclerOptions<T> =
            FirestoreRecyclerOptions(
                query ?: throw IllegalStateException("Query must be set with setQuery"),
                modelClass!!,
                owner
            )
    }
}
