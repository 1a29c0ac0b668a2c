package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeviceInfoInit

import com.google.firebase.Timestamp

class DeviceInfoInit(
    override val appVersion: String? = null,
    override val androidAPI: String? = null,
    override val device: String? = null,
    override val brand: String? = null,
    override val localTimestamp: Timestamp? = null,
    override val serverTimestamp: Any? = null,
    override val fingerprint: String? = null,
    override val token: String? = null,
    override val lastTimeLogin: Timestamp? = null
) : IDeviceInfoInit
