package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ITimestampRequest

/**
 * uid is a val, so it cannot change once constructed.
 */
class TimestampRequest(
    override val uid: String? = null
) : ITimestampRequest
