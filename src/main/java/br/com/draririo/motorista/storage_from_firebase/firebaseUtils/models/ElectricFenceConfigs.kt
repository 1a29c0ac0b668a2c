package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

@Keep
class ElectricFenceConfigs {
    /**
     * configs and status are null, not empty, when absent, so callers must null-check before
     * iterating.
     */
    var configs: List<ElectricFenceConfig>? = null
        private set
    var default: Double? = null
        private set
    var defaultAccuracy: Double? = null
        private set
    var defaultElectricFenceData: DeliveryElectricFenceData? = null
        private set

    var defaultNc: Double? = null
        private set
    var defaultRequestPhoto: Double? = null
        private set
    var status: List<ElectricFenceStatus>? = null
        private set
}
