package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.LogInfo

/**
 * Both lists are read-only references but may be null, which differs from empty.
 */
interface ILogging {
    val logs : ArrayList<LogInfo>?
    val variables : ArrayList<LogInfo>?
}
