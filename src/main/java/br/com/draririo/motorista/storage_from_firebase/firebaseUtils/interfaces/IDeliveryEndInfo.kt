package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedInfo

import java.util.ArrayList
import java.util.Date

/**
 * refusedInfoTries and partialRefusedBarcodes are typed as java.util.ArrayList, so implementers
 * must use that concrete mutable type, not any List. estimatedTime is a java.util.Date, not a
 * Firebase Timestamp.
 */
interface IDeliveryEndInfo {
    var type: String?
    var neighbor: String?
    var delta: Long?
    var offLine: Boolean?
    var location: Location?
    var signatureBase64: String?
    var evidenceType: String?
    var evidenceName: String?
    var md5: String?
    var distanceOnPoint: Double?
    var deliveryOnPoint: Boolean?
    var receiver: Receiver?
    var reverseBarcode: String?
    var conference: String?
    var conferenceQuantity: Int?
    var refusedInfoTries: ArrayList<RefusedInfo>?
    var partialRefusedBarcodes: ArrayList<String>?
    var checkedDevice: String?
    var deviceFingerprint: String?
    var lptScanned: Boolean?
    var appVersion: String?
    var estimatedTime: Date?
    var classResidencial: String?
    var fenceStatus: String?
}
