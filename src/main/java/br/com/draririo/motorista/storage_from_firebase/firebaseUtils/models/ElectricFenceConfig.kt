package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these members, which reflection-based mapping finds by name.
 */
@Keep
class ElectricFenceConfig {
    var key: String? = null
        private set
    var value: Double? = null
        private set
    var valueAccuracy: Double? = null
        private set
    var valueNc: Double? = null
        private set
    var valueRequestPhoto: Double? = null
        private set
}
