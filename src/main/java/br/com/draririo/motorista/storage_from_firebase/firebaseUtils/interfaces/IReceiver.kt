package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Document

/**
 * Exposes only getters; document, name and receiverType may each be null.
 */
interface IReceiver {
    val document: Document?
    val name: String?
    val receiverType: DeliveryReceiverType?
}
