package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ILocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation

import com.google.firebase.Timestamp

/**
 * serverTimestamp and accuracy are typed Any?, so readers must check the runtime type before using
 * them.
 */
class Location(
    override var location: Geolocation? = null,
    override var timestamp: Timestamp? = null,
    override var serverTimestamp: Any? = null,
    override var accuracy: Any? = null
) : ILocation
