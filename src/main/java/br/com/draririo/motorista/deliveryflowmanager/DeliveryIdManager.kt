package br.com.draririo.motorista.deliveryflowmanager

class DeliveryIdManager(
    val deliveryId: String,
    val endPath: String
) {

    /**
     * Equality compares hash codes, i.e. deliveryId only. Two managers with the same id but
     * different endPath are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.hashCode() == (other?.hashCode() ?: 0)
    }

    override fun hashCode(): Int {
        return this.deliveryId.hashCode()
    }
}
