package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IBasesByCodeDriver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.firebase.Timestamp

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Availability
 * is held as a String rather than a Boolean, and timestamp is a Firebase Timestamp.
 */
class BasesByCodeDriver(
   override var id      : String? = null,
   override var geolocation       : Geolocation? = null,
   override var timestamp         : Timestamp? = null,
   override var queuePosition     : Int? = null,
   override var errorMessage      : String? = null,
   override var errorCode         : String? = null,
   override var checkin           : String? = null,   //checkin origens
   override var name              : String? = null,
   override var phone             : String? = null,
   override var plate             : String? = null,   //placa
   override var available         : String? = null,   //motorista esta diponivel para receber chamadas de frete
   override var email             : String? = null,
   override var vehicleType       : String? = null,   //veículo do checkin
   override var distance          : Double? = null,
): IBasesByCodeDriver {
}
