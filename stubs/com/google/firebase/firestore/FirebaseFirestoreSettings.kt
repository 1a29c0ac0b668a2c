// Local stand-in for Firebase Cloud Firestore's settings classes (not Google's code):
// FirebaseFirestoreSettings, LocalCacheSettings and PersistentCacheSettings are accepted and kept;
// the local store is in memory whatever they say.
package com.google.firebase.firestore

interface LocalCacheSettings

class PersistentCacheSettings private constructor(val sizeBytes: Long) : LocalCacheSettings {

    class Builder internal constructor() {
        private var sizeBytes: Long = DEFAULT_CACHE_SIZE_BYTES

        /** -1 (FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED) or at least 1 MB. */
        fun setSizeBytes(sizeBytes: Long): Builder {
            require(sizeBytes == FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED || sizeBytes >= MINIMUM_CACHE_BYTES) {
                "Cache size must be set to at least $MINIMUM_CACHE_BYTES bytes"
            }
            this.sizeBytes = sizeBytes
            return this
        }

        fun build(): PersistentCacheSettings = PersistentCacheSettings(sizeBytes)
    }

    override fun equals(other: Any?): Boolean = other is PersistentCacheSettings && other.sizeBytes == sizeBytes

    override fun hashCode(): Int = sizeBytes.hashCode()

    override fun toString(): String = "PersistentCacheSettings{sizeBytes=$sizeBytes}"

    companion object {
        private const val DEFAULT_CACHE_SIZE_BYTES = 100L * 1024 * 1024
        private const val MINIMUM_CACHE_BYTES = 1L * 1024 * 1024

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/**
 * This stub's settings carry only the cache settings; the real Firestore class also holds the
 * host, SSL and persistence options, and its Builder has setters for them that are missing here.
 */
class FirebaseFirestoreSettings private constructor(
    /** Null means the default cache. */
    val cacheSettings: LocalCacheSettings?
) {

    class Builder() {
        private var cacheSettings: LocalCacheSettings? = null

        constructor(settings: FirebaseFirestoreSettings) : this() {
            cacheSettings = settings.cacheSettings
        }

        fun setLocalCacheSettings(settings: LocalCacheSettings): Builder {
            cacheSettings = settings
            return this
        }

        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings(cacheSettings)
    }

    override fun equals(other: Any?): Boolean =
        other is FirebaseFirestoreSettings && other.cacheSettings == cacheSettings

    override fun hashCode(): Int = cacheSettings?.hashCode() ?: 0

    override fun toString(): String = "FirebaseFirestoreSettings{cacheSettings=$cacheSettings}"

    companion object {
        const val CACHE_SIZE_UNLIMITED = -1L
    }
}
