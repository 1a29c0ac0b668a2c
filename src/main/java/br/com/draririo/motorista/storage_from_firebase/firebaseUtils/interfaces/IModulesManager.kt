package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ModuleType

/**
 * modulePath may be null, which differs from an empty list of modules.
 */
interface IModulesManager {
    var id : String?
    var modulePath : List<ModuleType>?
}
