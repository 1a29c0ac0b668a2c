package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ITicketComment

/**
 * All fields are nullable with defaults. Date and time are kept as separate strings.
 */
class TicketComment(
    override var content: String? = null,
    override var id: Long? = null,
    override var sendAtDate: String? = null,
    override var sendAtTime: String? = null,
) : ITicketComment
