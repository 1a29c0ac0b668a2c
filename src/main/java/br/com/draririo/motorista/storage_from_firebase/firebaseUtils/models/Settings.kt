package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * The null default provides the no-argument constructor Firestore deserialization requires.
 */
class Settings constructor(
    val positionMessages: PositionMessages? = null,
)
