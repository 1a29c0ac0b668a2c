package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IGeolocation

class Geolocation(override var long: Double? = null,
                  override var lat: Double? = null): IGeolocation {
    /**
     * A missing coordinate, or exactly 0.0, 0.0, counts as empty.
     */
    fun locationIsEmpty(): Boolean {
        return ((lat == null || long == null) || (lat == .0 && long == .0))
    }
}
