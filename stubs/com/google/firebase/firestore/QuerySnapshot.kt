// Local stand-in for Firebase Cloud Firestore's QuerySnapshot and DocumentChange (not Google's
// code): the documents a query matched in the local store at one moment, and how they changed
// since the listener's previous snapshot.
package com.google.firebase.firestore

class DocumentChange internal constructor(
    val document: QueryDocumentSnapshot,
    val type: Type,
    /** Index before this change, with the earlier changes of the same snapshot applied; -1 for ADDED. */
    val oldIndex: Int,
    /** Index after this change, with the earlier changes of the same snapshot applied; -1 for REMOVED. */
    val newIndex: Int
) {
    enum class Type { ADDED, MODIFIED, REMOVED }

    override fun equals(other: Any?): Boolean =
        other is DocumentChange && other.type == type && other.document == document &&
            other.oldIndex == oldIndex && other.newIndex == newIndex

    override fun hashCode(): Int = ((document.hashCode() * 31 + type.hashCode()) * 31 + oldIndex) * 31 + newIndex
}

class QuerySnapshot internal constructor(
    internal val query: Query,
    private val docs: List<QueryDocumentSnapshot>,
    private val changes: List<DocumentChange>,
    internal val metadata: SnapshotMetadata = SnapshotMetadata.SYNCED
) : Iterable<QueryDocumentSnapshot> {

    /** The matching documents in query order. */
    val documents: MutableList<DocumentSnapshot>
        get() = ArrayList<DocumentSnapshot>(docs)

    /** The changes since the previous snapshot of the same listener (all ADDED for the first one
     * and for get()). */
    val documentChanges: MutableList<DocumentChange>
        get() = ArrayList(changes)

    val isEmpty: Boolean get() = docs.isEmpty()

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.toList().iterator()

    fun <T> toObjects(clazz: Class<T>): MutableList<T> = docs.mapTo(ArrayList(docs.size)) { it.toObject(clazz) }

    override fun equals(other: Any?): Boolean =
        other is QuerySnapshot && other.query == query && other.docs == docs && other.changes == changes && other.metadata == metadata

    override fun hashCode(): Int = (query.hashCode() * 31 + docs.hashCode()) * 31 + metadata.hashCode()
}
