package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * All properties are mutable and nullable. With no arguments, deliveryFlow is null.
 */
class DeliveryFlowType(
    var deliveryFlow: List<DeliveryModuleFlow>? = null,
    var endPath: String? = null,
    var title: String? = null,
    var status: String? = null,
    var id: String? = null
)
