package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * days may be null, so any arithmetic with it needs an explicit fallback.
 */
interface IReportTypes {
    val days : Int?
    val id : String?
    val title : String?
}
