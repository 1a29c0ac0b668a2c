package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryType

class DeliveryType(
    override val id: String? = null,
    override val name: String? = null,
    override val namePlural: String? = null,
    override val action: String? = null,
    override val color: Color? = null,
    override val order: Int? = null
) : IDeliveryType {
    /**
     * Equality follows hashCode, so it depends on id alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DeliveryType) return false
        return id == other.id
    }

    /**
     * A null id hashes to 0, so all id-less types compare equal.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
