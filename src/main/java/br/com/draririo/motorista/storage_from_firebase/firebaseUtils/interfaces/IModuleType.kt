package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Both id and name may be null, so neither is a guaranteed key.
 */
interface IModuleType {
    var id: String?
    var name : String?
}
