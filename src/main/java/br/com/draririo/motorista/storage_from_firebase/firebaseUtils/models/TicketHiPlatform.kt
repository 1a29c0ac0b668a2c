package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ITicketHiPlatform

import com.google.firebase.Timestamp

/**
 * Unlike Ticket, every id here is a String and createdAt is a Firebase Timestamp. Convert between
 * the two models explicitly.
 */
class TicketHiPlatform(

    override var id: String? = null,
    override var idAwb: String? = null,
    override var idDriver: String? = null,
    override var caf: String? = null,
    override var createdAt: Timestamp? = null,
    override var idHiPlatform: String? = null,
    override var cpfDriver: String? = null,
    override var description: String? = null,
    override var status: String? = null
): ITicketHiPlatform
