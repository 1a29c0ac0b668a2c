package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.storage.FirebaseStorage

internal object StorageProvider : () -> FirebaseStorage {
    /**
     * Returns the default FirebaseStorage instance on every call rather than caching it.
     */
    override fun invoke(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }
}
