package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation

import com.google.firebase.Timestamp

/**
 * Holds driver data and errorMessage/errorCode together, so one instance can describe a failure.
 * The availability flag is a String, not a Boolean.
 */
interface IBasesByCodeDriver {
    var id: String?
    var name: String?
    var email: String?
    var phone: String?
    var vehicleType: String?
    var available: String?
    var plate: String?
    var timestamp: Timestamp?
    var geolocation: Geolocation?
    var checkin: String?
    var distance: Double?
    var queuePosition: Int?
    var errorMessage: String?
    var errorCode: String?
}
