package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.PersistentCacheSettings

internal object PersistentCacheConfig : (PersistentCacheSettings.Builder) -> Unit {
    override fun invoke(settings: PersistentCacheSettings.Builder) {
        // An unlimited cache is never garbage-collected.
        settings.setSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
    }
}
