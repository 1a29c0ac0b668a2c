package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * gpsActive and connectivity are Strings rather than Booleans; appVersionCode is an Int next to
 * the String appVersion.
 */
interface IDeviceInfo {
    val brand: String?
    val device: String?
    val androidAPI: String?
    val appVersion: String?
    val connectivity: String?
    val gpsActive: String?
    val appVersionCode: Int?
}
