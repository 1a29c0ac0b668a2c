package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * quantity is a Boolean flag, not a count.
 */
interface IDeliveryConferenceType {
    val id: String?
    val name: String?
    val quantity: Boolean?
    val refusedTypeId: String?
    val messageRefusedType: String?
}
