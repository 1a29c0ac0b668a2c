package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeviceInfo

/**
 * Every field is nullable and defaults to null; GPS state and connectivity are strings, not
 * booleans.
 */
class DeviceInfo(override val appVersion: String? = null,
                 override val appVersionCode: Int? = null,
                 override val androidAPI: String? = null,
                 override val device: String? = null,
                 override val brand: String? = null,
                 override val gpsActive: String? = null,
                 override val connectivity: String? = null): IDeviceInfo
