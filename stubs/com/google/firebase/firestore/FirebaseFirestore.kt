// Local stand-in for Firebase Cloud Firestore: keeps documents in memory on this device; no server
// (not Google's code). One instance per process holds every document for the life of the
// process; reads, writes, queries and snapshot listeners all work on that local store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class FirebaseFirestore private constructor() {

    internal val store = LocalFirestoreStore(this)

    @Volatile
    private var started = false

    internal fun markStarted() {
        started = true
    }

    private var settings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    /** Like the real library, settings can only change before the first read, write or listener. */
    var firestoreSettings: FirebaseFirestoreSettings
        get() = synchronized(this) { settings }
        set(value) = synchronized(this) {
            if (started && value != settings) {
                throw IllegalStateException(
                    "FirebaseFirestore has already been started and its settings can no longer be changed. " +
                        "You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object."
                )
            }
            settings = value
        }

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(this, LocalPaths.collectionPath(collectionPath))

    fun document(documentPath: String): DocumentReference =
        DocumentReference(this, LocalPaths.documentPath(documentPath))

    fun batch(): WriteBatch = WriteBatch(this)

    /** Builds a batch with [batchFunction] and commits it. */
    fun runBatch(batchFunction: WriteBatch.Function): Task<Void> {
        val batch = batch()
        batchFunction.apply(batch)
        return batch.commit()
    }

    companion object {
        @Volatile
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore =
            instance ?: synchronized(this) { instance ?: FirebaseFirestore().also { instance = it } }

        /**
         * For tests: deletes every stored document of the process-wide instance and detaches all
         * snapshot listeners (they get no further events, not even for the deletion).
         */
        @JvmStatic
        fun clearLocalStore() {
            getInstance().store.clear()
        }
    }
}
