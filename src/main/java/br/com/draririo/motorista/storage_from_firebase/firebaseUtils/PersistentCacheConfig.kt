package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.PersistentCacheSettings

internal object PersistentCacheConfig : (PersistentCacheSettings.Builder) -> Unit {
    override fun invoke(settings: PersistentCacheSettings.Builder) {
        // -1 is Firestore's CACHE_SIZE_UNLIMITED, so the disk cache is never garbage-collected.
        settings.setSizeBytes(-1L)
    }
}
