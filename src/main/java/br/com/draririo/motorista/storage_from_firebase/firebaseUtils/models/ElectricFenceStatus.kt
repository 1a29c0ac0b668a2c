package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

@Keep
class ElectricFenceStatus {
    /**
     * Every flag is a nullable Boolean, so a check must treat null (absent) apart from false.
     */
    var accuracy: Boolean? = null
        private set
    var currentLatLong: Boolean? = null
        private set
    var deliveryLatLong: Boolean? = null
        private set
    var deliveryOnPoint: Boolean? = null
        private set
    var distance: Boolean? = null
        private set
    var name: String? = null
        private set
    var warningDistance: Boolean? = null
        private set

}
