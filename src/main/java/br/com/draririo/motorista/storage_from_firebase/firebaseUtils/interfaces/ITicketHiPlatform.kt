package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import com.google.firebase.Timestamp

/**
 * status is a plain String, so its values are not type-checked.
 */
interface ITicketHiPlatform {
    var caf : String?
    var cpfDriver : String?
    var createdAt : Timestamp?
    var description : String?
    var id : String?
    var idAwb : String?
    var idDriver : String?
    var idHiPlatform : String?
    var status : String?
}
