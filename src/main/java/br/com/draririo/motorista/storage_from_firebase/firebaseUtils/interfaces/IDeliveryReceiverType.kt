package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Action

/**
 * action here is an Action model, whereas IDeliveryType.action is a plain String.
 */
interface IDeliveryReceiverType {
    val order: Int?
    val id: String?
    val name: String?
    val reportType: String?
    val action: Action?
}
