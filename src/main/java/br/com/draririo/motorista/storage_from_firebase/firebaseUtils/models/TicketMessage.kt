package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ITicketMessage

import com.google.firebase.Timestamp

/**
 * type, status and creator hold the string constants from TicketMessageType, TicketMessageStatus
 * and TicketMessageCreator.
 */
class TicketMessage(
    override var id: String? = null,
    override var content: String? = null,
    override var type: String? = null,
    override var status: String? = null,
    override var creator: String? = null,
    override var createdAt: Timestamp? = null,
    override var temp: String? = null,
    override var cpfCreator: String? = null
) : ITicketMessage
