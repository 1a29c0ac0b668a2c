package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import java.util.Date

/**
 * estimatedTime is a java.util.Date and delta a Long; both may be null.
 */
interface IRefusedEvidence {
    var appVersion : String?
    var delta : Long?
    var deviceFingerprint : String?
    var estimatedTime : Date?
    var evidence : String?
    var id : String?
    var location : Location?
}
