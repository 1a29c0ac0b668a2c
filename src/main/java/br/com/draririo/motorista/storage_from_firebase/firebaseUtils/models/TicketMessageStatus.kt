package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Values stored in TicketMessage.status. Match them exactly, since they are compared as plain
 * strings.
 */
object TicketMessageStatus {
    const val CREATED = "created"
    const val SENT = "sent"
    const val RECEIVED = "received"
}
