package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * name and value are both nullable Strings; value is not typed as a number.
 */
interface IWeekDay {
    var name : String?
    var value : String?
}
