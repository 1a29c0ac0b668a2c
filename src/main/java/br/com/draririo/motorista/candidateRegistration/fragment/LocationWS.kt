package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation

/**
 * Every field is nullable and defaults to null, so an address can be built empty and filled
 * partially.
 */
class LocationWS(
    var street: String? = null,
    var number: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var postalcode: String? = null,
    var neighbourhood: String? = null,
    var geoValidated: Boolean? = null,
    var geoSource: String? = null,
    var geolocation: Geolocation? = null,
)
