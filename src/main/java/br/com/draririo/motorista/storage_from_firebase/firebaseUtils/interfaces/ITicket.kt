package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketComment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketMessage

/**
 * openingTime is a String, not a date; ids here are Long, unlike ITicketHiPlatform, whose ids are
 * Strings.
 */
interface ITicket {
    var awbId : Long?
    var cafId : String?
    var categoryName : String?
    var description : String?
    var id : Long?
    var openingTime : String?
    var readed : Boolean?
    var subjectName : String?
    var ticketComments : List<TicketComment>?
    var ticketMessages : List<TicketMessage>?
}
