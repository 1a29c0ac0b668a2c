package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Exposes only a read-only uid, which may be null.
 */
interface ITimestampRequest {
    val uid: String?
}
