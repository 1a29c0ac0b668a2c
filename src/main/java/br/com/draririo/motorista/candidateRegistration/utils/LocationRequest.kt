package br.com.draririo.motorista.candidateRegistration.utils

import br.com.draririo.motorista.candidateRegistration.fragment.LocationWS

/**
 * Addresses may stay null, so callers must handle null separately from an empty list.
 */
class LocationRequest(
    var addresses: MutableList<LocationWS>? = null
)
