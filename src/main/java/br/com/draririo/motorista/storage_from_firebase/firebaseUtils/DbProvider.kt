package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.firestore.FirebaseFirestore

/**
 * Returns FirebaseFirestore.getInstance() on every call rather than holding its own cached
 * reference.
 */
internal object DbProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
