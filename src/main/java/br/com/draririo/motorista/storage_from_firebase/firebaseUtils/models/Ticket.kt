package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ITicket

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor for
 * reflection-based mapping. The two lists default to empty rather than null, so callers can
 * iterate them directly.
 */
class Ticket(
    override var id: Long? = null,
    override var awbId: Long? = null,
    override var cafId: String? = null,
    override var description: String? = null,
    override var openingTime: String? = null,
    override var categoryName: String? = null,
    override var subjectName: String? = null,
    override var readed: Boolean? = null,
    override var ticketComments: List<TicketComment>? = listOf(),
    override var ticketMessages: List<TicketMessage>? = listOf(),
) : ITicket
