package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import java.util.Date

/**
 * timestamp here is a java.util.Date, not the Firebase Timestamp used by ILocation.
 */
interface ILogInfo {
    var tag : String?
    var timestamp : Date?
    var value : String?
}
