package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

class ConcatImageConfigs {
    /**
     * Setters are private and this class never assigns them, so both stay null unless set from
     * inside.
     */
    var disabledReids: List<String>? = null
        private set
    var id: String? = null
        private set
}
