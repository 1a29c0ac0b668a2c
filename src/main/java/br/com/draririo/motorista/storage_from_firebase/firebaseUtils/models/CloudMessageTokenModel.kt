package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ICloudMessageToken

/**
 * The device's Cloud Messaging token, as written to Drivers/{id}/device_info/{fingerprint}.
 */
class CloudMessageTokenModel(override var token: String? = null) : ICloudMessageToken
