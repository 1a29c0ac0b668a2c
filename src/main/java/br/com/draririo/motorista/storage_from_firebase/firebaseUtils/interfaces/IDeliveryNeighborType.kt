package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Read-only pair; both values may be null.
 */
interface IDeliveryNeighborType {
    val id: String?
    val name: String?
}
