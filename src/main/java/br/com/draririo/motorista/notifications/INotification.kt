package br.com.draririo.motorista.notifications

import com.google.firebase.Timestamp

/**
 * Every property is nullable, so a document missing any field still maps.
 */
interface INotification {

    val body: String?
    val id: String?
    val sendAt: Timestamp?
    val tittle: String?
    val type: String?
    val value: Any?

}
