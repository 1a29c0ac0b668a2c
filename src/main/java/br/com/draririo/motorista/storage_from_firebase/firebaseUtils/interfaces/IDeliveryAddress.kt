package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation

/**
 * number and postalCode are Strings, so leading zeros and letters are preserved.
 */
interface IDeliveryAddress {
    var id: String?
    var street: String?
    var number: String?
    var complement: String?
    var reference: String?
    var neighborhood: String?
    var city: String?
    var state: String?
    var postalCode: String?
    var classificationAddress: String?
    var geolocation: Geolocation?
    var deliveryCount: Int?
}
