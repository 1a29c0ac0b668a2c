// Local stand-in for Firebase Cloud Firestore's WriteBatch (not Google's code): writes collected
// and then applied to the local in-memory store all together, or not at all.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {

    private val writes = ArrayList<LocalFirestoreStore.Write>()
    private var committed = false

    private fun add(write: LocalFirestoreStore.Write): WriteBatch {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        writes += write
        return this
    }

    private fun check(ref: DocumentReference) {
        require(ref.firestore === firestore) { "Provided document reference is from a different Cloud Firestore instance." }
    }

    /** Also usable as `batch[ref] = data`. */
    operator fun set(documentRef: DocumentReference, data: Any): WriteBatch {
        check(documentRef)
        return add(LocalFirestoreStore.Write.set(documentRef, data, merge = false))
    }

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): WriteBatch {
        check(documentRef)
        return add(LocalFirestoreStore.Write.set(documentRef, data, merge = options.merge))
    }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch {
        check(documentRef)
        return add(LocalFirestoreStore.Write.update(documentRef, data))
    }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): WriteBatch {
        check(documentRef)
        return add(LocalFirestoreStore.Write.update(documentRef, LocalFirestoreStore.pairs(field, value, moreFieldsAndValues)))
    }

    fun delete(documentRef: DocumentReference): WriteBatch {
        check(documentRef)
        return add(LocalFirestoreStore.Write.delete(documentRef))
    }

    /** Applies every write; an update of a missing document fails the whole batch with NOT_FOUND. */
    fun commit(): Task<Void> {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        committed = true
        return firestore.store.commitTask(writes.toList())
    }

    fun interface Function {
        fun apply(batch: WriteBatch)
    }
}
