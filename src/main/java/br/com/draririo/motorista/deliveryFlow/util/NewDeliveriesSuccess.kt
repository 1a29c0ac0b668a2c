package br.com.draririo.motorista.deliveryFlow.util

import android.app.Activity
import android.util.Base64

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedEvidence
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedInfo
import br.com.draririo.motorista.storage_from_firebase.hash.MD5Checksum
import br.com.draririo.motorista.utils.DeliverUtils
import br.com.draririo.motorista.work.SyncEvidencesWorker
import br.com.draririo.motorista.work.UploadImageEnqueueWorker

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import java.io.File

class NewDeliveriesSuccess(
    private val activity: Activity? = null,
    private val remote: FirebaseRemoteConfig,
    private var deliveryFlowViewModel: DeliveryFlowViewModel,
    private var receiver: Receiver?,
) {
    private val firebaseUtils = FirebaseUtils.getWithBase()

    /**
     * setFiles must run first: setDeliveries reads imageFileNames and concatImageFileNames by
     * index to pick each delivery's evidence.
     */
    init {
        setFiles()
        setDeliveries(receiver)
    }

    /**
     * Copies each evidence set only when its file name list is still null or empty, so building
     * this class again for the same flow does not copy the files twice.
     */
    private fun setFiles() {
        if (deliveryFlowViewModel.imageDirectoryPath != null && deliveryFlowViewModel.imageDirectoryPath?.isNotEmpty() == true &&
            deliveryFlowViewModel.imageName != null && deliveryFlowViewModel.imageName?.isNotEmpty() == true &&
            deliveryFlowViewModel.routeId != null && deliveryFlowViewModel.routeId?.isNotEmpty() == true &&
            (deliveryFlowViewModel.imageFileNames == null || deliveryFlowViewModel.imageFileNames?.isEmpty() == true)
        ) {
                deliveryFlowViewModel.imageFileNames = deliveryFlowViewModel.copyAllEvidences(
                    deliveryFlowViewModel.imageDirectoryPath,
                    deliveryFlowViewModel.imageName,
                    deliveryFlowViewModel.routeId,
                    deliveryFlowViewModel.isConcatImages
                )
        }

        if (deliveryFlowViewModel.concatImageDirectoryPath != null && deliveryFlowViewModel.concatImageDirectoryPath?.isNotEmpty() == true &&
            deliveryFlowViewModel.concatImageName != null && deliveryFlowViewModel.concatImageName?.isNotEmpty() == true &&
            deliveryFlowViewModel.routeId != null && deliveryFlowViewModel.routeId?.isNotEmpty() == true &&
            (deliveryFlowViewModel.concatImageFileNames == null || deliveryFlowViewModel.concatImageFileNames?.isEmpty() == true)
        ) {
            deliveryFlowViewModel.concatImageFileNames = deliveryFlowViewModel.copyAllEvidences(
                deliveryFlowViewModel.concatImageDirectoryPath,
                deliveryFlowViewModel.concatImageName,
                deliveryFlowViewModel.routeId,
                deliveryFlowViewModel.isConcatImages
            )
        }
    }

    private fun setDeliveries(receiver: Receiver?) {
        val deviceCheck = activity?.let { DeviceCheck(it) }
        // Without an activity there is no device check, so the device fields below stay null.
        val initInfo = deviceCheck?.let { DriverRepository.getFirstDeviceByFingerprint(it.fingerprint) }
        // delta and estimatedTime stay null when no device record matches the fingerprint.
        val delta = initInfo?.let { DeliverUtils.calculateDelta(it) }
        val estimatedTime = delta?.let { DeliverUtils.calculateEstimatedTime(it) }
        val evidenceType = deliveryFlowViewModel.evidenceType

        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Double? = null
        // Coordinates and accuracy are read only when a current location exists. lastLocation is
        // used only when that location's lat or long is null. Otherwise all three stay null and
        // are stored as null.
        if (deliveryFlowViewModel.location.value != null) {
            latitude =
                deliveryFlowViewModel.location.value?.lat
                    ?: deliveryFlowViewModel.lastLocation.value?.lat
            longitude =
                deliveryFlowViewModel.location.value?.long
                    ?: deliveryFlowViewModel.lastLocation.value?.long
            accuracy = deliveryFlowViewModel.accuracy.value?.toDouble()
        }

        val lpt = if (deliveryFlowViewModel.lptScanned == true) {
            deviceCheck?.model
        } else null
        val reverseTag = deliveryFlowViewModel.reverseBarcode

        // Geolocation takes longitude before latitude.
        val geolocation = Geolocation(longitude, latitude)
        // Keeps both the device time and a server timestamp placeholder. The refused location
        // below passes null for the server timestamp.
        val location = Location(
                geolocation,
                com.google.firebase.Timestamp.now(), FieldValue.serverTimestamp(),
            accuracy)

        RegistrationRepository.uploadField(
            mapOf(
                "electricFenceChecked" to deliveryFlowViewModel.electricFenceIgnoreChecked,
                "reverseTagIgnoreChecked" to deliveryFlowViewModel.reverseCollectTagIgnoreChecked,
                "goBackCollectedIgnore" to deliveryFlowViewModel.goBackCollectedIgnore,
            )
        )

        val refusedInfo = if (deliveryFlowViewModel.partialRefused) {
            // The refused evidence id is the current epoch time in milliseconds, as text.
            val idRefused = System.currentTimeMillis().toString()
            val deviceFingerprint = deviceCheck?.fingerprint
            val appVersion = deviceCheck?.appVersion
            val refusedImageDirectory = null

            val refusedGeolocation = Geolocation(longitude, latitude)
            val refusedLocation = Location(
                    refusedGeolocation, com.google.firebase.Timestamp.now(),
                null, accuracy)

            val partialEvdidences: ArrayList<RefusedEvidence> = ArrayList()
            val refusedEvidence = RefusedEvidence(
                idRefused,
                refusedLocation,
                appVersion,
                deviceFingerprint,
                refusedImageDirectory,
                delta,
                estimatedTime
            )
            partialEvdidences.add(refusedEvidence)

            // A partial refusal requires refusedType to be set; a null here throws.
            RefusedInfo(deliveryFlowViewModel.refusedType!!, partialEvdidences)
        } else null

        // eletric fence data
       for ((index, delivery) in deliveryFlowViewModel.deliveriesCheckedHashMap.values.withIndex()) {

           // A null operationType is passed as an empty string.
           val deliveryElectricFenceData = getDeliveryElectricFenceData(
               location.location,
               accuracy?.toFloat(),
               delivery!!,
               remote,
               deliveryFlowViewModel.operationType ?: ""
           )

           val deliveryEndInfo = DeliveryEndInfo(
                location = location,
                receiver = receiver,
                refusedInfoTries = if (refusedInfo != null) arrayListOf(refusedInfo) else null,
                deviceFingerprint = deviceCheck?.fingerprint,
                appVersion = deviceCheck?.appVersion,
                evidenceName = evidenceType,
                delta = delta,
                estimatedTime = estimatedTime,
                deliveryOnPoint = deliveryElectricFenceData.deliveryOnPoint,
                distanceOnPoint = deliveryElectricFenceData.distanceOnPoint,
                fenceStatus = deliveryElectricFenceData.fenceStatus,
                offLine = activity == null || !DeliverUtils.isConnected(activity),
                lptScanned = deliveryFlowViewModel.lptScanned,
                checkedDevice = lpt,
               reverseBarcode = reverseTag,
               conference = deliveryFlowViewModel.conferenceType?.id,
               conferenceQuantity = deliveryFlowViewModel.conferenceQuantity,
               neighbor = deliveryFlowViewModel.neighborType?.id,
               partialRefusedBarcodes = deliveryFlowViewModel.partialRefusedList,
               classResidencial = deliveryFlowViewModel.addressClassification
            )
            deliveryEndInfo.type = delivery.type

            // This runs before deliveryEndInfo is replaced below, so the try is appended to the
            // delivery's previous tries, which the new end info then carries. When there are none,
            // the new end info keeps only this try.
            if (deliveryFlowViewModel.partialRefused && refusedInfo != null) {
                val refusedInfoTries: ArrayList<RefusedInfo>? = delivery.deliveryEndInfo?.refusedInfoTries
                if (refusedInfoTries != null){
                    refusedInfoTries.add(refusedInfo)
                    deliveryEndInfo.refusedInfoTries = refusedInfoTries
                } else{
                    delivery.deliveryEndInfo?.refusedInfoTries = arrayListOf(refusedInfo)
                }
            }
            // Only when the flag is on and the evidence is a signature: the first image is
            // embedded as single-line Base64. A read failure is recorded and the delivery
            // completes without it.
            if (remote.getBoolean(RemoteConfigKeys.signatureBase64)) {
                try {
                    if (deliveryFlowViewModel.imageDirectoryPath != null &&
                        deliveryFlowViewModel.imageFileNames != null
                    ) {
                        if (!deliveryFlowViewModel.imageFileNames.isNullOrEmpty() &&
                            deliveryFlowViewModel.evidenceType == "signature") {
                            val signatureBytes = File(
                                deliveryFlowViewModel.imageDirectoryPath,
                                deliveryFlowViewModel.imageFileNames!!.first()
                            ).readBytes()
                            deliveryEndInfo.signatureBase64 = Base64.encodeToString(signatureBytes, Base64.NO_WRAP)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // The same object is sent below and is later changed by sendEvidence.
            delivery.deliveryEndInfo = deliveryEndInfo

            // With a null id, no local or remote end info is written, but evidence is still queued
            // for upload.
            if (delivery.id != null) {
                if (remote.getBoolean(RemoteConfigKeys.endInfoDevice)) {
                    (activity as DeliveryFlowActivity?)?.databaseHandler?.addEndInfo(
                        delivery.id!!,
                        deliveryEndInfo
                    )
                }
                // A failure here is recorded and does not stop the end info write that follows.
                if (DriverRepository.driverCache.insertAlternativePods == true) {
                    try {
                        firebaseUtils?.insertAlternativePods(
                            mapOf(
                                "id" to delivery.id,
                                "receiver" to deliveryEndInfo.receiver,
                                "location" to deliveryEndInfo.location?.location,
                                "accuracy" to deliveryEndInfo.location?.accuracy,
                                "serverTimestamp" to deliveryEndInfo.location?.serverTimestamp,
                                "timestamp" to deliveryEndInfo.location?.timestamp,
                                "appVersion" to deliveryEndInfo.appVersion,
                                "deviceFingerprint" to deliveryEndInfo.deviceFingerprint,
                                "signatureBase64" to deliveryEndInfo.signatureBase64,
                                "delta" to deliveryEndInfo.delta,
                                "distanceOnPoint" to deliveryEndInfo.distanceOnPoint,
                                "deliveryOnPoint" to deliveryEndInfo.deliveryOnPoint,
                                "fenceStatus" to deliveryEndInfo.fenceStatus,
                                "conference" to deliveryFlowViewModel.conferenceType?.id,
                                "conferenceQuantity" to deliveryFlowViewModel.conferenceQuantity,
                                "neighbor" to deliveryFlowViewModel.neighborType?.id,
                                "partialRefusedBarcodes"  to deliveryFlowViewModel.partialRefusedList
                            ),
                            delivery.id!!
                        )

                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                // Any refused info marks the delivery as partially completed.
                firebaseUtils?.insertDeliveryEndInfo(mapOf(
                    "deliveryEndInfo" to deliveryEndInfo,
                    "status" to if (refusedInfo == null) Delivery.Status.CONCLUIDA else Delivery.Status.CONCLUIDA_PARCIAL
                    ), delivery.id!!)
                try{
                    if(remote.getBoolean(RemoteConfigKeys.enableTexWay)){
                        // This status update always sends CONCLUIDA, even for a partial refusal. A
                        // failure is recorded and the loop goes on.
                        deliveryFlowViewModel.updateRoutedStatus(
                            Delivery.Status.CONCLUIDA,
                            delivery.id!!
                        )
                    }
                }catch (e: Exception){
                    crashlythics().recordException(e)
                }
            }

            if (deliveryFlowViewModel.imageDirectoryPath != null &&
                deliveryFlowViewModel.imageName != null && !deliveryFlowViewModel.imageFileNames.isNullOrEmpty()
            ) {
                // getOrNull skips the upload when there are fewer files than deliveries.
                deliveryFlowViewModel.imageFileNames?.getOrNull(index)?.let {
                    sendEvidence(
                    it,
                    deliveryEndInfo,
                    "pod")
                }
            }

            if (deliveryFlowViewModel.concatImageDirectoryPath != null && deliveryFlowViewModel.concatImageName != null &&
                !deliveryFlowViewModel.concatImageFileNames.isNullOrEmpty()) {
                deliveryFlowViewModel.concatImageFileNames?.getOrNull(index)?.let {
                    sendEvidence(
                    it,
                    deliveryEndInfo,
                    "photo")
                }
            }
        }

        try {
            val context = activity?.applicationContext
            val isConnected = activity?.let { DeliverUtils.isConnected(it) } ?: false

            // The sync worker is scheduled only when the flag is on and the device is offline.
            if (remote.getBoolean(RemoteConfigKeys.periodicClearSqlite) && !isConnected && context != null) {
                SyncEvidencesWorker.addRequest(context)
            }
        }catch (e: Exception){
            crashlythics().recordException(e)
        }

        // Set even when steps above failed and were only recorded.
        deliveryFlowViewModel.processCompleted = true
    }

    private fun sendEvidence(
        filename: String,
        deliveryEndInfo: DeliveryEndInfo,
        evidenceName: String,
    ) {
        // setFiles copied the "photo" files into the concat folder, which is not the pod's folder
        // when the pod is a signature.
        val imageDirectory = if (evidenceName == "photo") {
            deliveryFlowViewModel.concatImageDirectoryPath
        } else {
            deliveryFlowViewModel.imageDirectoryPath
        }
        try {
            val image = File(imageDirectory, filename)
            // If the checksum fails, md5 is sent as null and the upload still goes ahead.
            val imageChecksum = try {
                MD5Checksum().getMD5(image)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Signature MD5 Upload image name",
                    filename
                )
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Signature MD5 Upload image directory",
                    imageDirectory.toString()
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            // The file name must have at least five "_" parts. For example, "a_b_c_d_e.jpg"
            // becomes "a/b/c/d-e.jpg". With fewer parts the index throws, the outer catch records
            // it, and nothing is queued.
            val filenameSplit = filename.split("_")
            val imagePath =
                filenameSplit[0] + "/" +
                    filenameSplit[1] + "/" +
                    filenameSplit[2] + "/" +
                    filenameSplit[3] + "-" +
                    filenameSplit[4]

            // These writes change the end info stored on the delivery. Each call serializes its
            // own snapshot, so "pod" and "photo" each carry their own evidenceName. The Base64
            // signature is cleared so it is not sent with the image.
            deliveryEndInfo.md5 = imageChecksum
            deliveryEndInfo.signatureBase64 = null
            deliveryEndInfo.evidenceName = evidenceName
            val json = Gson().toJson(deliveryEndInfo)
            // Nothing is queued without an activity.
            activity?.applicationContext?.let {
                UploadImageEnqueueWorker.uploadImageEnqueue(
                    it,
                    image.absolutePath,
                    imagePath,
                    json,
                    false
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "Signature MD5 Upload image name",
                filename
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
