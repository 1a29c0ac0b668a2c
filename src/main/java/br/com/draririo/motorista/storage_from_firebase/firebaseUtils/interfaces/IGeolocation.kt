package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Both coordinates are nullable, so either may be absent independently.
 */
interface IGeolocation {
    var lat : Double?
    var long : Double?
}
