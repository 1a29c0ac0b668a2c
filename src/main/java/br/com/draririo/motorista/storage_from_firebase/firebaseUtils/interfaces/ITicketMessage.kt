package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import com.google.firebase.Timestamp

/**
 * createdAt is a Firebase Timestamp, unlike the String send date and time in ITicketComment.
 */
interface ITicketMessage {
    var content : String?
    var cpfCreator : String?
    var createdAt : Timestamp?
    var creator : String?
    var id : String?
    var status : String?
    var temp : String?
    var type : String?
}
