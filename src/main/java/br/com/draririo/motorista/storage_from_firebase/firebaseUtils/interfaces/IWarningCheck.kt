package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Both flags are nullable Booleans, so null is neither true nor false in checks.
 */
interface IWarningCheck {
    var id : String?
    var ischecked : Boolean?
    var isrequired : Boolean?
    var name : String?
}
