package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Values stored in TicketMessage.type. Match them exactly, since they are compared as plain
 * strings.
 */
object TicketMessageType {
    const val COMMENT = "comment"
    const val ATTACHMENT = "attachment"
}
