package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryNeighborType

/**
 * Values are read-only after construction and default to null.
 */
class DeliveryNeighborType(
    override val id: String? = null,
    override val name: String? = null
) : IDeliveryNeighborType
