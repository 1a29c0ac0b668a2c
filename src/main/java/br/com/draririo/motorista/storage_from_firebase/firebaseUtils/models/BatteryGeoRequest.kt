package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IBatteryGeoRequest

/**
 * Defaults apply when nothing is passed: full battery and 10000 ms, which is 10 seconds between
 * requests.
 */
class BatteryGeoRequest(
    override val batteryLevel: Int = 100,
    override val requestIntervalMilli: Long = 10000,
): IBatteryGeoRequest {}
