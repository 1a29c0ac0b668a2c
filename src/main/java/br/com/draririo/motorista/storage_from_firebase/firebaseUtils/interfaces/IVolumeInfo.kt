package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * volume and weight are Strings, not numbers; volumeIdList may be null.
 */
interface IVolumeInfo {
    var volume : String?
    var volumeIdList : ArrayList<String>?
    var weight : String?
}
