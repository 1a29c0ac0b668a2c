package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.firebase.Timestamp

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Boolean flags
 * start as false, not null.
 */
data class Confrontation(
    var address: DeliveryAddress? = null,
    var barcode: String? = null,
    var client: Person? = null,
    var companyName: String? = null,
    var driverCpf: String? = null,
    var dateDelivired: String? = null,
    var deadline: String? = null,
    var encoid: String? = null,
    var published: Boolean? = false,
    var removedFromDriver: Boolean? = false,
    var removedAt: Timestamp? = null,
    var geolocationDeliveries: Geolocation? = null,
    var id: String? = null,
    var receivedBy: String? = null,
    var receiverName: String? = null,
    var originalDriverName: String? = null,
    var status: String? = null,
    var ticket : String? = null,
    var volumeInfo: VolumeInfo? = null,
    var confrontationEndInfo: ConfrontationEndInfo? = null,
    var description: String? = null,
    var selected: Boolean? = false,
    var invoice: Int? = null,
    var orderCode: String? = null
){
    /**
     * Status is kept as a string and compared with the enum's toString(), so a null or differently
     * spelled status matches nothing and returns false.
     */
    fun isStatusPending():Boolean{
        return this.status == ConfrontationStatus.PENDENTE.toString()
    }

    fun isStatusExpired():Boolean{
        return this.status == ConfrontationStatus.EXPIRADA.toString()
    }

    fun isStatusPendingOrExpired():Boolean{
        return (isStatusExpired() || isStatusPending())
    }

}
