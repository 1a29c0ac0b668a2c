package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * As a data class, equality and copy cover all three fields.
 */
data class DeliveryElectricFenceData (
    var deliveryOnPoint: Boolean? = null,
    var distanceOnPoint: Double? = null,
    var fenceStatus: String? = null
)
