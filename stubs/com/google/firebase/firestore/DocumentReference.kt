// Local stand-in for Firebase Cloud Firestore's DocumentReference (not Google's code): the address
// of one document in the local in-memory store, with reads, writes and snapshot listeners.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.internal.MainThread

class DocumentReference internal constructor(
    internal val firestore: FirebaseFirestore,
    /** Slash-separated path from the root, e.g. "Drivers/abc". */
    val path: String
) {

    val id: String get() = path.substringAfterLast('/')

    /** The collection that contains this document. */
    val parent: CollectionReference
        get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    /** A subcollection of this document; [collectionPath] may hold several segments. */
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, LocalPaths.collectionPath(LocalPaths.join(path, collectionPath)))

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.store.getDocument(this))

    /** Replaces the whole document with [data] (a Map or an object mapped by its properties). */
    fun set(data: Any): Task<Void> =
        firestore.store.commitTask(listOf(LocalFirestoreStore.Write.set(this, data, merge = false)))

    /** With SetOptions.merge(), only the given fields are written; nested maps are merged. */
    fun set(data: Any, options: SetOptions): Task<Void> =
        firestore.store.commitTask(listOf(LocalFirestoreStore.Write.set(this, data, merge = options.merge)))

    /** Writes fields named by dotted paths; fails with NOT_FOUND when the document is missing. */
    fun update(data: Map<String, Any?>): Task<Void> =
        firestore.store.commitTask(listOf(LocalFirestoreStore.Write.update(this, data)))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        firestore.store.commitTask(listOf(LocalFirestoreStore.Write.update(this, LocalFirestoreStore.pairs(field, value, moreFieldsAndValues))))

    /** Deletes the document (not its subcollections); succeeds when it is already missing. */
    fun delete(): Task<Void> = firestore.store.commitTask(listOf(LocalFirestoreStore.Write.delete(this)))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.store.listenDocument(this, MainThread, listener)

    override fun equals(other: Any?): Boolean =
        other is DocumentReference && other.path == path && other.firestore === firestore

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "DocumentReference($path)"
}
