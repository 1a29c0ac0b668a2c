// Local stand-in for Cloud Storage for Firebase's StorageMetadata (not Google's code): content
// type and custom key/value metadata kept with each locally stored object.
package com.google.firebase.storage

class StorageMetadata private constructor(
    internal val contentType: String?,
    internal val custom: Map<String, String?>,
    /** Object path without a leading slash; empty until the object is stored. */
    internal val path: String,
    internal val sizeBytes: Long,
    internal val updatedTimeMillis: Long
) {
    internal constructor() : this(null, emptyMap(), "", 0L, 0L)

    internal fun storedAt(path: String, sizeBytes: Long, updatedTimeMillis: Long) =
        StorageMetadata(contentType, custom, path, sizeBytes, updatedTimeMillis)

    class Builder {
        private var contentType: String? = null
        private val custom = LinkedHashMap<String, String?>()

        fun setContentType(contentType: String?): Builder {
            this.contentType = contentType
            return this
        }

        fun setCustomMetadata(key: String, value: String?): Builder {
            custom[key] = value
            return this
        }

        fun build(): StorageMetadata = StorageMetadata(contentType, LinkedHashMap(custom), "", 0L, 0L)
    }

    override fun toString(): String = "StorageMetadata(path=$path, contentType=$contentType, size=$sizeBytes, custom=$custom)"
}
