package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Null means the list was never set, which is different from an empty list. The setter is private.
 */
class UserProfileFieldsEnableEdit {
    var fields: List<String>? = null
        private set
}
