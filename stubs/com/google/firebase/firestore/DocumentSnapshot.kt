// Local stand-in for Firebase Cloud Firestore's DocumentSnapshot, QueryDocumentSnapshot and
// SnapshotMetadata (not Google's code): an immutable copy of one document of the local in-memory
// store, read field by field or mapped to an app class.
package com.google.firebase.firestore


/** Local snapshots never come from a cache and never wait for a server. */
class SnapshotMetadata internal constructor(
    private val pendingWrites: Boolean,
    val isFromCache: Boolean
) {
    fun hasPendingWrites(): Boolean = pendingWrites

    override fun equals(other: Any?): Boolean =
        other is SnapshotMetadata && other.pendingWrites == pendingWrites && other.isFromCache == isFromCache

    override fun hashCode(): Int = 31 * pendingWrites.hashCode() + isFromCache.hashCode()

    override fun toString(): String = "SnapshotMetadata{hasPendingWrites=$pendingWrites, isFromCache=$isFromCache}"

    internal companion object {
        val SYNCED = SnapshotMetadata(pendingWrites = false, isFromCache = false)
    }
}

open class DocumentSnapshot internal constructor(
    /** The document this snapshot was read from. */
    val reference: DocumentReference,
    /** A private copy of the document's fields, or null when the document does not exist. */
    private val fields: Map<String, Any?>?,
    val metadata: SnapshotMetadata = SnapshotMetadata.SYNCED
) {

    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    internal fun dataOrEmpty(): Map<String, Any?> = fields ?: emptyMap()

    /** A fresh copy of all fields (values may be null), or null when the document does not exist. */
    open val data: MutableMap<String, Any>?
        get() {
            @Suppress("UNCHECKED_CAST")
            return fields?.let { LocalValues.deepCopyMap(it) as MutableMap<String, Any> }
        }

    /** True if the document exists and has a value (possibly null) at the dotted [field] path. */
    fun contains(field: String): Boolean =
        fields != null && LocalValues.lookup(fields, LocalValues.parseFieldPath(field)) !== LocalValues.MISSING

    /** The value at the dotted [field] path, or null when it is absent. */
    operator fun get(field: String): Any? {
        val data = fields ?: return null
        val v = LocalValues.lookup(data, LocalValues.parseFieldPath(field))
        return if (v === LocalValues.MISSING) null else LocalValues.deepCopy(v)
    }

    private inline fun <reified T> typed(field: String): T? {
        val v = get(field) ?: return null
        return v as? T ?: throw RuntimeException("Field '$field' is not a ${T::class.java.name}")
    }

    fun getBoolean(field: String): Boolean? = typed(field)

    fun getString(field: String): String? = typed(field)

    fun getDocumentReference(field: String): DocumentReference? = typed(field)

    /** Maps the document to [valueType] by its bean properties; null when it does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { LocalDocumentMapper.toObject(it, valueType, reference.path) }

    override fun equals(other: Any?): Boolean =
        other is DocumentSnapshot && other.reference == reference && other.fields == fields && other.metadata == metadata

    override fun hashCode(): Int = 31 * reference.hashCode() + (fields?.hashCode() ?: 0)

    override fun toString(): String = "DocumentSnapshot{key=${reference.path}, metadata=$metadata, doc=$fields}"
}

/** A snapshot of a document in a query result; it always exists. */
class QueryDocumentSnapshot internal constructor(
    reference: DocumentReference,
    fields: Map<String, Any?>,
    metadata: SnapshotMetadata = SnapshotMetadata.SYNCED
) : DocumentSnapshot(reference, fields, metadata) {

    override val data: MutableMap<String, Any>
        get() = super.data!!

    override fun <T> toObject(valueType: Class<T>): T =
        super.toObject(valueType) ?: throw IllegalStateException("Object in a QueryDocumentSnapshot should be non-null")
}
