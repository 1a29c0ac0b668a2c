package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

@Keep
class DriverAvailabilitySetting {
    /**
     * Setters are private, so other code only reads these. ms is 0, not null, when unset.
     */
    var distanceAvaibility: Double? = null
        private set
    var distanceCheckin: Double? = null
        private set
    var ms = 0
        private set
}
