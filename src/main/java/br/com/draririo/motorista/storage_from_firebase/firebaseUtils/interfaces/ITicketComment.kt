package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Send date and time are separate String fields, not one parsed timestamp.
 */
interface ITicketComment {
    var content : String?
    var id : Long?
    var sendAtDate : String?
    var sendAtTime : String?
}
