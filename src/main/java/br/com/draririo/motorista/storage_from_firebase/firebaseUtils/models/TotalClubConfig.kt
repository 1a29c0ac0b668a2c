package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Setters are private, so code outside this class can only read these values. Any of them may be
 * null.
 */
class TotalClubConfig {
    var driverPortalUrl: String? = null
        private set
    var key: String? = null
        private set
    var keyBronze: String? = null
        private set
    var keyGold: String? = null
        private set
    var keySilver: String? = null
        private set
    var urlPath: String? = null
        private set
}
