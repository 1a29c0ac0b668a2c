package br.com.draririo.motorista.candidateRegistration.fragment

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress

/**
 * Maps a stored address to a location request; the country is always "Brasil", whatever the
 * address holds.
 */
fun PersonAddress.toLocationRequest() = LocationWS(
    address = this.street,
    addressNumber = this.number,
    city = this.city,
    state = this.state,
    country = "Brasil",
    zipCode = this.postalCode,
    neighborhood = this.neighborhood
)
