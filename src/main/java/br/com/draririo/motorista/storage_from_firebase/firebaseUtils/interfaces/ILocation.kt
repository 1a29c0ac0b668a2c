package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.firebase.Timestamp

/**
 * accuracy and serverTimestamp are typed Any, so callers must check their runtime type.
 */
interface ILocation {
    var accuracy : Any?
    var location : Geolocation?
    var serverTimestamp : Any?
    var timestamp : Timestamp?
}
