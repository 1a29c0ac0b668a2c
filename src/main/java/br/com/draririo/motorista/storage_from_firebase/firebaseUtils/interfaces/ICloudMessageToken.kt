package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * token is nullable; callers must check it before sending or storing it.
 */
interface ICloudMessageToken {
    var token: String?
}
