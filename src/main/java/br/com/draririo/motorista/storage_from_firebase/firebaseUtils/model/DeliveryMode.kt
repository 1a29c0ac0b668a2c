package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType

/**
 * Deliveries are keyed by string; both fields may be null.
 */
class DeliveryMode(val type: DeliveryType? = null, val deliveryList: HashMap<String, Delivery>? = null)
