package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryConferenceType

/**
 * Every property is val and defaults to null, so values are fixed at construction.
 */
class DeliveryConferenceType(
    override val id: String? = null,
    override val quantity: Boolean? = null,
    override val name: String? = null,
    override val refusedTypeId: String? = null,
    override val messageRefusedType: String? = null
) : IDeliveryConferenceType
