package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Values stored in TicketMessage.creator. Match them exactly, since they are compared as plain
 * strings.
 */
object TicketMessageCreator {
    const val DRIVER = "driver"
    const val CENTRAL = "cntrl01"
}
