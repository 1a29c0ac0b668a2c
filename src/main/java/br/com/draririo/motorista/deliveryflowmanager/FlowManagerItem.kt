package br.com.draririo.motorista.deliveryflowmanager

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow

class FlowManagerItem(
    val deliveryModuleFlow: DeliveryModuleFlow,
    val deliveriesId: ArrayList<DeliveryIdManager> = arrayListOf()
) {

    /**
     * Equality uses only the module flow, so a fresh item with an empty list matches an
     * existing one in contains and indexOf.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowManagerItem && this.deliveryModuleFlow == other.deliveryModuleFlow
    }

    override fun hashCode(): Int {
        return this.deliveryModuleFlow.hashCode()
    }
}
