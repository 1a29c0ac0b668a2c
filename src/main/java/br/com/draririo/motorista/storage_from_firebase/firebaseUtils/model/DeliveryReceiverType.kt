package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Action

class DeliveryReceiverType(override val id: String = "",
                           override val name: String = "",
                           override val reportType: String? = null,
                           override val order: Int? = null,
                           override val action: Action? = null): IDeliveryReceiverType {
    /**
     * Equality compares ids only, so instances with the same id are equal whatever their
     * name or order.
     */
    override fun equals(other: Any?): Boolean {
        return other is DeliveryReceiverType && id == other.id
    }
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Returns a bare "grau_parentesco" pair without braces; Receiver.toJson splices it into an
     * object.
     */
    fun toJson(): String {
        return "\"grau_parentesco\":\"$name\""

    }

}
