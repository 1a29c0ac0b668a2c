package br.com.draririo.motorista.deliveryflowmanager

class DeliveryIdManager(
    val deliveryId: String,
    val endPath: String
) {

    /**
     * Equality compares deliveryId only. Two managers with the same id but different endPath are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DeliveryIdManager && deliveryId == other.deliveryId
    }

    override fun hashCode(): Int {
        return this.deliveryId.hashCode()
    }
}
