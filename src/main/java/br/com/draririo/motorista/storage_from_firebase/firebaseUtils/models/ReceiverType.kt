package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Both fields are read-only after construction.
 */
class ReceiverType(
        val id: String? = null,
        val name: String? = null
)
