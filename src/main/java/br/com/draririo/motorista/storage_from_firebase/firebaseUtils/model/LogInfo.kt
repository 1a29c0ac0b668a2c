package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ILogInfo

import java.util.Date

/**
 * Only value is required; tag and timestamp may be null.
 */
class LogInfo(override var tag: String? = null,
              override var value: String?,
              override var timestamp: Date? = null): ILogInfo
