package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import com.google.firebase.Timestamp

/**
 * serverTimestamp (Any?) and localTimestamp (Timestamp?) are kept separately, so both clocks can
 * be recorded.
 */
interface IDeviceInfoInit {
    val brand: String?
    val device: String?
    val androidAPI: String?
    val appVersion: String?
    val serverTimestamp: Any?
    val localTimestamp: Timestamp?
    val token: String?
    val fingerprint: String?
    val lastTimeLogin: Timestamp?
}
