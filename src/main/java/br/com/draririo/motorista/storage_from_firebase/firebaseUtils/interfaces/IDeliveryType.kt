package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Color

/**
 * action is a String here, unlike the Action model in IDeliveryReceiverType.
 */
interface IDeliveryType {
    val order: Int?
    val id: String?
    val name: String?
    val namePlural: String?
    val action: String?
    val color: Color?
}
