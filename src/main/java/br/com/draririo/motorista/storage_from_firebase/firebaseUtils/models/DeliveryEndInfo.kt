package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver

import java.util.Date

/**
 * Every parameter defaults to null, so a no-argument constructor also exists. A field left unset
 * stays null, not empty or zero, and the lists are mutable ArrayList instances shared by
 * reference. Readers must null-check each property before use.
 */
class DeliveryEndInfo(
    override var location: Location? = null,
    override var receiver: Receiver? = null,
    override var refusedInfoTries: ArrayList<RefusedInfo>? = null,
    override var deviceFingerprint: String? = null,
    override var appVersion: String? = null,
    override var evidenceType: String? = null,
    override var delta: Long? = null,
    override var estimatedTime: Date? = null,
    override var md5: String? = null,
    override var signatureBase64: String? = null,
    override var type: String? = null,
    override var deliveryOnPoint: Boolean? = null,
    override var distanceOnPoint: Double? = null,
    override var fenceStatus: String? = null,
    override var reverseBarcode: String? = null,
    override var offLine: Boolean? = null,
    override var lptScanned: Boolean? = null,
    override var checkedDevice: String? = null,
    override var conference: String? = null,
    override var conferenceQuantity: Int? = null,
    override var neighbor: String? = null,
    override var partialRefusedBarcodes: ArrayList<String>? = null,
    override var classResidencial: String? = null,
    override var evidenceName: String? = null
) : IDeliveryEndInfo
