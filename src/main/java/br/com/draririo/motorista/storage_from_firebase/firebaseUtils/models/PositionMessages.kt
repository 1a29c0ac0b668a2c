package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Both values are read-only after construction and may be null.
 */
class PositionMessages(
    val linkShowMore: String? = null,
    val messages: List<String>? = null
)
