package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Firebase mapping
 * needs; deliveryOnPoint alone defaults to false, not null.
 */
data class ConfrontationEndInfo(
    var evidenceUrl: String? = null,
    var signatureUrl: String? = null,
    var reportUrl: String? = null,
    var reportText: String? = null,
    var reportType: String? = null,
    var appVersion: String? = null,
    var deliveryOnPoint: Boolean? = false,
    var delta: Long? = null,
    var deviceFingerprint: String? = null,
    var distanceOnPoint: Double? = null,
    var estimatedTime: Date? = null,
    var location: Location? = null,
    var md5: String? = null,
    var md5Signature: String? = null,
    var md5Report: String? = null,
    var offline: Boolean? = null,
    var refusedInfoTries: Any? = null,
    var receiverType: String? = null,
    var failureType: String? = null,
    var type: String? = null
)
