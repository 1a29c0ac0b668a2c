package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.persistentCacheSettings

internal object FirestoreSettingsConfig : (FirebaseFirestoreSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseFirestoreSettings.Builder) {
        // Selects persistent disk caching, sized by PersistentCacheConfig, instead of the
        // memory-only cache.
        settings.setLocalCacheSettings(
            persistentCacheSettings(PersistentCacheConfig)
        )
    }
}
