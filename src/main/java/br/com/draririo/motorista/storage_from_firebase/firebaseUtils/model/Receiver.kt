package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IReceiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Document

class Receiver(override val name: String? = null, override val document: Document? = null, override val receiverType: DeliveryReceiverType? = null):
    IReceiver {
    /**
     * Throws NullPointerException if document or receiverType is null.
     */
    fun toJson(): String {
        return "{${document!!.getDocument()},${receiverType!!.toJson()},\"nome\":\"$name\"}"
    }
}
