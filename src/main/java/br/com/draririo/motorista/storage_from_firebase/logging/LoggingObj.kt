package br.com.draririo.motorista.storage_from_firebase.logging

import android.content.Context

/**
 * Shared state filled by FirestoreLogging.init. It stays null until then, so the ?. reads skip
 * their work.
 */
object LoggingObj {

    var mContext: Context? = null

    var loggingPreferencesObj: String? = null

    var variablesPreferencesObj: String? = null

    var canLog = false

}
