package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Both values are non-null, so every implementation must always provide a battery level and an
 * interval.
 */
interface IBatteryGeoRequest {
    val batteryLevel: Int
    val requestIntervalMilli: Long
}
