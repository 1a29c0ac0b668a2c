package br.com.draririo.motorista.deliveryFlow.util

import android.app.Activity
import android.content.Context
import android.util.Base64

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDelivery
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.motorista.storage_from_firebase.hash.MD5Checksum
import br.com.draririo.motorista.work.UploadImageEnqueueWorker

import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import java.io.File
import java.io.FileNotFoundException

/**
 * All of the work runs from init, so building an instance writes the end info for every checked
 * delivery. A null context makes the fingerprint lookup throw.
 */
class DeliveriesSuccess(private val context: Context? = null,
                        private val activity: Activity?=null,
                        private val remote: FirebaseRemoteConfig,
                        private var deliveryFlowViewModel : DeliveryFlowViewModel,
                        private var receiver: Receiver?
) {

    private val DELIVERIES_LIST_NAME = "deliveries"
    private val firebaseUtils = FirebaseUtils.getWithBase()
    private val routeId = deliveryFlowViewModel.routeId

    init {
        // Must run before setDeliveries, which reads imageFileNames to queue uploads.
        setFiles()
        setDeliveries(receiver)
    }

    private fun setFiles() {
        // Copies only while imageFileNames is still empty, as DeliveriesFailure and
        // NewDeliveriesSuccess do, so the evidences are not copied again.
        if (!deliveryFlowViewModel.imageDirectoryPath.isNullOrEmpty() &&
            !deliveryFlowViewModel.imageName.isNullOrEmpty() &&
            !routeId.isNullOrEmpty() &&
            deliveryFlowViewModel.imageFileNames.isNullOrEmpty()
        ) {
            deliveryFlowViewModel.imageFileNames = deliveryFlowViewModel.copyAllEvidences(
                deliveryFlowViewModel.imageDirectoryPath,
                deliveryFlowViewModel.imageName,
                routeId,
                deliveryFlowViewModel.isConcatImages
            )
        }
    }


    // Difference in seconds between the server and the local timestamp of the registered device
    private fun calculateDelta(databaseDevice : DeviceInfoInit) : Long? {
        // Returns null when the device has no server timestamp, or when a missing local timestamp
        // or a failed cast throws. Failures are reported to Crashlytics instead of being thrown.
        return  try {
            databaseDevice.serverTimestamp?.let {
                val serverEpochSeconds = (it as Timestamp).seconds
                val initEpochInSeconds = databaseDevice.localTimestamp!!.seconds
                // Example: server at 1000 s and local at 940 s give a delta of 60.
                serverEpochSeconds - initEpochInSeconds
            }
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Example: with a delta of 60, the result is 60000 ms later than the current time.
     */
    private fun calculateEstimatedTime(delta : Long) : java.sql.Timestamp {
        val currentTime = Timestamp.now().toDate()
        // delta is in seconds, Date.time in milliseconds
        return java.sql.Timestamp(currentTime.time + delta * 1000)
    }


    private fun setDeliveries(receiver: Receiver?) {
        val deviceCheck = context?.let { DeviceCheck(it) }

        // Without a context there is no device check, so the device fields below stay null.
        val databaseDevice = deviceCheck?.let { DriverRepository.getFirstDeviceByFingerprint(it.getFingerprint()) }
        val delta = databaseDevice?.let { calculateDelta(it) }
        val estimatedTime = delta?.let { calculateEstimatedTime(it) }

        val evidenceType = deliveryFlowViewModel.evidenceType
        var lat: Double? = null
        var long: Double? = null
        var accuracy: Double? = null

        // The coordinates and accuracy stay null unless a current location exists. The last
        // location is only the fallback for a null lat or long inside it.
        if (deliveryFlowViewModel.location.value != null){
            lat = deliveryFlowViewModel.location.value?.lat ?: deliveryFlowViewModel.lastLocation.value?.lat
            long = deliveryFlowViewModel.location.value?.long ?: deliveryFlowViewModel.lastLocation.value?.long
            accuracy = deliveryFlowViewModel.accuracy.value?.toDouble()
        }

        var validLpt: Boolean? = null
        var lptFingerprint : String? = null
        // The comparison with true treats a null lptScanned as not scanned, which leaves both LPT
        // fields null.
        if(deliveryFlowViewModel.lptScanned == true){
            validLpt = true
            lptFingerprint = deviceCheck?.model
        }

        val reverseB = deliveryFlowViewModel.reverseBarcode

        // One Location is built and shared by every delivery, so they all carry the same local
        // timestamp. The server timestamp is filled in by Firestore when the data is written.
        var location =
            Location(
                Geolocation(long, lat),
                Timestamp.now(),
                FieldValue.serverTimestamp(),
                accuracy
            )

        // These flags are uploaded once per call, not once per delivery.
        RegistrationRepository.uploadField(mapOf("electricFenceChecked" to deliveryFlowViewModel.electricFenceIgnoreChecked))
        RegistrationRepository.uploadField(mapOf("reverseTagIgnoreChecked" to deliveryFlowViewModel.reverseCollectTagIgnoreChecked))

        // The index pairs the nth delivery with the nth image file name. Deliveries past the end
        // of that list get no upload.
        deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEachIndexed { index, deliveryCheced ->

            val deliveryElectricFenceData = deliveryCheced.let { delivery ->
                getDeliveryElectricFenceData(
                    location = location.location,
                    accuracy = accuracy?.toFloat(),
                    delivery = delivery,
                    remote = remote,
                    operation = deliveryFlowViewModel.operationType ?: ""
                )

            }

            // A fresh end info is built for every delivery. It feeds the alternative PODs, the
            // Firestore sync and the upload payload even when the delivery keeps its older end
            // info below.
            val deliveryEndInfo = DeliveryEndInfo(
                location = location,
                receiver = receiver,
                deviceFingerprint = deviceCheck?.getFingerprint(),
                appVersion = deviceCheck?.getAppVersion(),
                evidenceType = evidenceType,
                delta = delta,
                estimatedTime = estimatedTime,
                deliveryOnPoint = deliveryElectricFenceData.deliveryOnPoint,
                distanceOnPoint = deliveryElectricFenceData.distanceOnPoint,
                fenceStatus = deliveryElectricFenceData.fenceStatus,
                reverseBarcode = reverseB,
                lptScanned = validLpt,
                checkedDevice = lptFingerprint,
                classResidencial = deliveryFlowViewModel.addressClassification
            )

            // The existing end info is only patched when there is a receiver. Otherwise it is
            // replaced whole. Patching keeps its other fields, such as fingerprint, app version,
            // fence status and LPT data.
            if ((receiver != null) && (deliveryCheced.deliveryEndInfo != null)){
                deliveryCheced.deliveryEndInfo?.location = location
                deliveryCheced.deliveryEndInfo?.receiver = receiver
                deliveryCheced.deliveryEndInfo?.evidenceType = evidenceType
                deliveryCheced.deliveryEndInfo?.estimatedTime = estimatedTime
                deliveryCheced.deliveryEndInfo?.distanceOnPoint = deliveryElectricFenceData.distanceOnPoint
                deliveryCheced.deliveryEndInfo?.deliveryOnPoint = deliveryElectricFenceData.deliveryOnPoint
                deliveryCheced.deliveryEndInfo?.delta = delta

                // In the patch path the reverse barcode is copied only for reverse collections.
                // The fresh end info already carries it.
                if (deliveryCheced.alertType?.name == Delivery.Types.COLETA_REVERSA) {
                    deliveryCheced.deliveryEndInfo!!.reverseBarcode = deliveryFlowViewModel.reverseBarcode
                }
            }else{
                deliveryCheced.deliveryEndInfo = deliveryEndInfo
            }

            deliveryCheced.deliveryEndInfo?.type = deliveryCheced.type

            // The first image file is encoded for every delivery. It is written to both objects
            // because they can differ. A read error is only reported, and the delivery continues
            // without a signature.
            if(remote.getBoolean(RemoteConfigKeys.signatureBase64)){
                try {
                    if(deliveryFlowViewModel.evidenceType == "signature"){
                        if ((deliveryFlowViewModel.imageDirectoryPath != null) && (deliveryFlowViewModel.imageFileNames != null) && (deliveryFlowViewModel.imageFileNames!!.isNotEmpty())) {
                            val signatureFilePath = deliveryFlowViewModel.imageDirectoryPath
                            val signatureFileName =deliveryFlowViewModel.imageFileNames!!.first()
                            val signatureFile = File(signatureFilePath, signatureFileName)
                            val data = signatureFile.readBytes()
                            val signatureBase64 = Base64.encodeToString(data, Base64.NO_WRAP)

                            deliveryCheced.deliveryEndInfo?.signatureBase64 = signatureBase64
                            deliveryEndInfo.signatureBase64 = signatureBase64
                        }
                    }
                }catch (e : Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Deliveries without an id skip local storage, alternative PODs and Firestore, but
            // still reach the image upload below.
            deliveryCheced.id?.let { deliveryId ->
                if(remote.getBoolean(RemoteConfigKeys.endInfoDevice)){
                    // With this flag on, an activity given must be a DeliveryFlowActivity, or the
                    // cast throws outside any catch; without an activity nothing is stored here.
                    if (deliveryCheced.deliveryEndInfo != null) {
                        (activity as DeliveryFlowActivity?)?.databaseHandler?.addEndInfo(
                            deliveryId,
                            deliveryCheced.deliveryEndInfo!!
                        )
                    }else{
                        crashlythics().recordException(Exception("Delivery sem end info: $deliveryId"))
                    }
                }

                // Comparing with true treats a null cache value as off.
                if(DriverRepository.driverCache.insertAlternativePods == true){
                    try {
                        // The keys are the property names, so renaming a property changes the
                        // stored keys. The values come from the fresh end info, not the patched
                        // one.
                        firebaseUtils?.insertAlternativePods(
                            mapOf(
                                Delivery::id.name to deliveryId,
                                DeliveryEndInfo::receiver.name to deliveryEndInfo.receiver,
                                DeliveryEndInfo::location.name to deliveryEndInfo.location?.location,
                                Location::accuracy.name to deliveryEndInfo.location?.accuracy,
                                Location::serverTimestamp.name to deliveryEndInfo.location?.serverTimestamp,
                                Location::timestamp.name to deliveryEndInfo.location?.timestamp,
                                DeliveryEndInfo::appVersion.name to deliveryEndInfo.appVersion,
                                DeliveryEndInfo::deviceFingerprint.name to deliveryEndInfo.deviceFingerprint,
                                DeliveryEndInfo::signatureBase64.name to deliveryEndInfo.signatureBase64,
                                DeliveryEndInfo::delta.name to deliveryEndInfo.delta,
                                DeliveryEndInfo::distanceOnPoint.name to deliveryEndInfo.distanceOnPoint,
                                DeliveryEndInfo::deliveryOnPoint.name to deliveryEndInfo.deliveryOnPoint,
                                DeliveryEndInfo::fenceStatus.name to deliveryEndInfo.fenceStatus


                            ),
                            deliveryId
                        )
                    }catch (e : Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                // The listener runs asynchronously, possibly after the loop has finished. The
                // fields are read when it runs, so values set later in this iteration, such as
                // md5, may be included.
                firebaseDelivery(deliveryId).addOnCompleteListener { task ->

                    val infoFields = deliveryEndInfo::class.java.declaredFields.map { it.isAccessible = true; it to it.get(deliveryEndInfo) }

                    // "tudo_junto" writes the status and the whole end info in one update.
                    // "separado" issues one write per field. Any other value, including an empty
                    // one, forces CONCLUIDA and writes the delivery's own end info.
                    when(remote.getString(RemoteConfigKeys.deliverySyncMethod)){
                        "tudo_junto" -> {
                            if (!task.isSuccessful) {
                                task.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                                return@addOnCompleteListener
                            }
                            // The status is written as it stands. Only the fallback branch sets it
                            // to CONCLUIDA.
                            task.result.reference.update(
                                Delivery::status.name, deliveryCheced.status,
                                Delivery::deliveryEndInfo.name, infoFields.associate { it.first.name to it.second }
                            )
                        }
                        "separado" -> {
                            if (!task.isSuccessful) {
                                task.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                                return@addOnCompleteListener
                            }
                            // The dotted path updates one nested field without replacing the rest
                            // of the map.
                            infoFields.forEach { field ->
                                task.result.reference.update(
                                    Delivery::deliveryEndInfo.name + "." + field.first.name,
                                    field.second,
                                )
                            }
                        }
                        else -> {
                            // The status is set locally first so that the write below sends
                            // CONCLUIDA.
                            deliveryCheced.status = Delivery.Status.CONCLUIDA

                            firebaseUtils?.updateDocument(
                                "Routes/" + routeId + "/" + DELIVERIES_LIST_NAME,
                                deliveryId,
                                Delivery::status.name,
                                deliveryCheced.status!!
                            ) {}

                            firebaseUtils?.updateDocument(
                                "Routes/" + routeId + "/" + DELIVERIES_LIST_NAME,
                                deliveryId,
                                Delivery::deliveryEndInfo.name,
                                deliveryCheced.deliveryEndInfo!!
                            ) {}

                            // For reverse collections the document's barcode field is overwritten
                            // with the reverse barcode.
                            if (deliveryCheced.alertType?.name == Delivery.Types.COLETA_REVERSA) {
                                deliveryFlowViewModel.reverseBarcode?.let {rvBarcode ->
                                    firebaseUtils?.updateDocument(
                                        "Routes/" + routeId + "/" + DELIVERIES_LIST_NAME,
                                        deliveryId,
                                        "barcode",
                                        rvBarcode
                                    ) {}
                                }
                            }
                        }
                    }
                }
            }

            if (deliveryFlowViewModel.imageDirectoryPath != null && deliveryFlowViewModel.imageFileNames!=null && deliveryFlowViewModel.imageFileNames!!.isNotEmpty() && deliveryFlowViewModel.evidenceType == "signature") {
                deliveryFlowViewModel.imageFileNames?.getOrNull(index)
                    ?.let { imageSignatureName ->
                        try {
                            val fileUpload =File(deliveryFlowViewModel.imageDirectoryPath, imageSignatureName)

                            // If the checksum fails, it is reported and the upload is still
                            // enqueued with a null md5.
                            val md5 = try {
                                MD5Checksum().getMD5(fileUpload)
                            }catch (e: Exception){
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey(
                                        "Signature MD5 Upload image name",
                                        imageSignatureName
                                    )
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey(
                                        "Signature MD5 Upload image path",
                                        deliveryFlowViewModel.imageDirectoryPath.toString()
                                    )
                                FirebaseCrashlytics.getInstance().recordException(e)
                                null
                            }

                            // The name must have at least five parts split by underscores, or the
                            // indexing throws. In this branch only FileNotFoundException is
                            // caught, so that error propagates. Example: "a_b_c_d_e.jpg" gives the
                            // folder "a/b/c/d-e.jpg".
                            val fileNameSplit = imageSignatureName.split("_")

                            val imageFileCode = fileNameSplit[0]
                            val imageFileDeliveryId = fileNameSplit[1]
                            val imageFileImageType = fileNameSplit[2]
                            val imageFileImageNumber = fileNameSplit[3]
                            val imageFileDate = fileNameSplit[4]

                            // md5 is set on the shared fresh end info, so it also appears in the
                            // JSON payload below.
                            deliveryEndInfo.md5 = md5

                            // Nothing is enqueued when there is no activity.
                            activity?.applicationContext?.let {
                                UploadImageEnqueueWorker.uploadImageEnqueue(
                                    context = it,
                                    fileLocalPath = fileUpload.absolutePath,
                                    firebasePath = "$imageFileCode/$imageFileDeliveryId/$imageFileImageType/$imageFileImageNumber-$imageFileDate",
                                    endInfoGson = Gson().toJson(deliveryEndInfo),
                                    forceupload = false
                                )
                            }
                        } catch (e: FileNotFoundException) {
                            FirebaseCrashlytics.getInstance()
                                .setCustomKey(
                                    "Signature upload image - file name",
                                    imageSignatureName
                                )
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
            } else if (deliveryFlowViewModel.imageDirectoryPath != null && deliveryFlowViewModel.imageDirectoryPath != null && !deliveryFlowViewModel.imageFileNames.isNullOrEmpty()
                && deliveryFlowViewModel.evidenceType == "docPhoto"
            ) {
                // Unlike the signature branch, this one catches any exception, including names
                // with fewer than five parts.
                deliveryFlowViewModel.imageFileNames?.getOrNull(index)?.let { imageName ->
                    try {
                        val fileUpload = File(deliveryFlowViewModel.imageDirectoryPath, imageName)

                        val md5 = try {
                            MD5Checksum().getMD5(fileUpload)
                        }catch (e: Exception){
                            FirebaseCrashlytics.getInstance()
                                .setCustomKey(
                                    "CAM MD5 Upload image name",
                                    imageName
                                )
                            FirebaseCrashlytics.getInstance()
                                .setCustomKey(
                                    "CAM MD5 Upload image path",
                                    deliveryFlowViewModel.imageDirectoryPath.toString()
                                )
                            FirebaseCrashlytics.getInstance().recordException(e)
                            null
                        }

                        val fileNameSplit = imageName.split("_")

                        val imageFileCode = fileNameSplit[0]
                        val imageFileDeliveryId = fileNameSplit[1]
                        val imageFileImageType = fileNameSplit[2]
                        val imageFileImageNumber = fileNameSplit[3]
                        val imageFileDate = fileNameSplit[4]

                        deliveryEndInfo.md5 = md5

                        activity?.applicationContext?.let {
                            UploadImageEnqueueWorker.uploadImageEnqueue(
                                context = it,
                                fileLocalPath = fileUpload.absolutePath,
                                firebasePath = "${imageFileCode}/${imageFileDeliveryId}/${imageFileImageType}/${imageFileImageNumber}-${imageFileDate}",
                                endInfoGson = Gson().toJson(deliveryEndInfo),
                                forceupload = false
                            )
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey(" CAM upload image - file name", imageName)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        // This is set once the loop has queued everything. The asynchronous Firestore writes may
        // still be pending.
        deliveryFlowViewModel.processCompleted = true
    }

}
