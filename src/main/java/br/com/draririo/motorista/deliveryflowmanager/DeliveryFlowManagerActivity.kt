package br.com.draririo.motorista.deliveryflowmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.core.content.edit
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.CameraModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.CheckListModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.ConfirmationModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.GalleryModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.GroupedListModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.PositionModuleHandle
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.PudoDetailsModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.QrCodeModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.ReceiverInfoModuleHandler
import br.com.draririo.motorista.deliveryflowmanager.module.handlers.SignatureModuleHandler
import br.com.draririo.motorista.firebase.firebaseDelivery
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.motorista.storage_from_firebase.hash.MD5Checksum
import br.com.draririo.motorista.work.UploadImageEnqueueWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.sql.Timestamp
import java.util.Calendar

class DeliveryFlowManagerActivity : BaseActivity() {

    /**
     * This indexes moduleFlowPath. A value equal to its size means the flow is complete, and a
     * larger value takes the overflow branch.
     */
    private var flowIndex = 0
    var routeId: String? = null
    private var deliveryEndType: String? = null
    private var deliveryType: String? = null

    private var moduleFlowPath: List<FlowManagerItem> = emptyList()
    private var deliveryIds: ArrayList<String>? = arrayListOf()
    /**
     * Keyed by delivery id, so an id sent twice yields one entry.
     */
    private val deliveriesCheckedHashMap = hashMapOf<String, Delivery>()
    val DELIVERIES_LIST_NAME = "deliveries"


    // MODULES HANDLER ---------------------------------------------------
    private val confirmationModuleHandler by lazy { ConfirmationModuleHandler(this) }
    private val groupedListModuleHandler by lazy { GroupedListModuleHandler(this) }
    private val receiverInfoModuleHandler by lazy { ReceiverInfoModuleHandler(this) }
    private val signatureModuleHandler by lazy { SignatureModuleHandler(this) }
    private val cameraModuleHandler by lazy { CameraModuleHandler(this) }
    private val pudoDetailsModuleHandler by lazy { PudoDetailsModuleHandler(this) }
    private val positionModuleHandler by lazy { PositionModuleHandle(this) }
    private val checkListModuleHandler by lazy { CheckListModuleHandler(this) }
    private val galleryModuleHandler by lazy { GalleryModuleHandler(this) }
    private val qrCodeModuleHandler by lazy { QrCodeModuleHandler(this) }
    // MODULES HANDLER ---------------------------------------------------

    val firebaseUtils: FirebaseUtils? = FirebaseUtils.getWithBase()

    companion object {
        val BUNDLE_DELIVERIES_CHECKED = "deliveriesCheckedIds"
        val BUNDLE_ROUTE_ID = "routeId"
        val BUNDLE_DELIVERY_TYPE = "DeliveryTypes"
        val BUNDLE_DELIVERY_END_TYPE = "delivery_end_type"
    }

    /**
     * The order matters. Bundle ids are needed to pick the deliveries, the deliveries must be
     * collected before the flow is sorted, and the flow must exist before the first module opens.
     * An empty flow makes flowIndex equal size at once, so the delivery is built and the activity
     * finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getManagerParameters()
        setDeliveriesCheckedFromID()
        prepareFlowSequence()
        requestFlowSequence()
    }

    /**
     * With the home module on, deliveries come from the unified cache. Otherwise they come from
     * the cache for this delivery type. The map is keyed by id, so repeated matches overwrite the
     * same entry.
     */
    private fun setDeliveriesCheckedFromID() {
        deliveryIds?.let {
            val useHome = getRemoteConfig().getBoolean(RemoteConfigKeys.useHomeModule)
            when {
                useHome -> {
                    val deliveriesCache = DeliveryRepository.deliveriesUnifiedCache

                    deliveriesCache.forEach {
                        if (deliveryIds!!.contains(it.id)) deliveriesCheckedHashMap[it.id!!] = it
                    }
                }

                !useHome -> {
                    // The filter is the same on every pass and keyed by id, so the repeats leave
                    // one entry per delivery.
                    for (index in deliveryIds!!) {
                        (DeliveryRepository.deliveriesCache[DeliveryType(deliveryType)])?.filter { t -> it.contains(t.id) }
                            ?.forEach { deliveriesCheckedHashMap[it.id!!] = it }
                    }
                }

            }
        }
    }

    /**
     * Keys missing from the bundle leave the defaults, so deliveryIds stays an empty list when
     * none were sent.
     */
    private fun getManagerParameters() {
        getBundle()?.let { bundle ->
            routeId = bundle.getString(BUNDLE_ROUTE_ID)
            bundle.getStringArrayList(BUNDLE_DELIVERIES_CHECKED)?.let {
                deliveryIds = it
            }
            deliveryType = bundle.getString(BUNDLE_DELIVERY_TYPE)
        }
    }

    private fun prepareFlowSequence() {
        moduleFlowPath = DeliveryFlowSort(deliveriesCheckedHashMap.values.toList()).sortFlow()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                goToNextModule()
            }

            // This result skips one module. flowIndex is raised here and again in goToNextModule,
            // so the flow moves two positions, but never past the end of the flow.
            ModuleHelper.SKIP_NEXT_MODULE -> {
                // skips the following module
                if (flowIndex + 1 < moduleFlowPath.size) flowIndex++
                goToNextModule()
            }

            else -> {
                // Any other result code steps back one module. On the first module it cancels the
                // whole flow and hands the original intent back.
                if (flowIndex == 0) {
                    this.setResult(RESULT_CANCELED, intent)
                    finish()
                } else goToPreviousModule()
            }
        }
    }

    private fun goToNextModule() {
        flowIndex++
        requestFlowSequence()
    }

    private fun goToPreviousModule() {
        flowIndex--
        requestFlowSequence()
    }

    private fun requestFlowSequence() {
        when {
            // Reaching exactly the flow size means every module returned. This is the only path
            // that builds and saves the delivery data.
            flowIndex == moduleFlowPath.size -> {
                // se o fluxo chegar ao fim
                buildDeliveryObject()
                setResult(RESULT_OK, intent)
                finish()
            }

            flowIndex < moduleFlowPath.size -> {
                // se ainda não chegou ao fim
                val currentItem = moduleFlowPath[flowIndex]
                // Modules without an id, or with a name ModuleHelper does not know, resolve to
                // null and are skipped.
                val toOpenActivity = currentItem.deliveryModuleFlow.id?.let { ModuleHelper.getModuleFromName(it) }

                if (toOpenActivity != null) {
                    openFlowModule(toOpenActivity, moduleFlowPath[flowIndex].deliveryModuleFlow)
                } else {
                    // Modules without id or unknown to the app are skipped
                    goToNextModule()
                }
            }

            else -> {
                //Caso estourar a lista de index
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun openFlowModule(moduleHelper: ModuleHelper, moduleFlow: DeliveryModuleFlow) {
        when (moduleHelper) {
            ModuleHelper.RECEIVER_INFO -> {
                receiverInfoModuleHandler.openReceiverInfo(moduleFlow, this.deliveryIds, deliveryType)
            }

            ModuleHelper.SIGNATURE -> {
                signatureModuleHandler.openSignature(
                    moduleFlow,
                    routeId,
                    deliveryIds,
                    receiverInfoModuleHandler.getReceiverInfo(),
                    receiverInfoModuleHandler.getClickedButton()
                )
            }

            ModuleHelper.CAMERAX -> {
                cameraModuleHandler.openCamera(moduleFlow, routeId)
            }

            ModuleHelper.CAMERA -> {
                cameraModuleHandler.openCamera(moduleFlow, routeId)
            }

            ModuleHelper.CONFIRMATION -> {
                confirmationModuleHandler.openConfirmation(moduleFlow)
            }

            ModuleHelper.PUDO_DETAILS -> {
                pudoDetailsModuleHandler.openPudoDetails(moduleFlow, deliveryIds, deliveryType)
            }

            ModuleHelper.POSITION -> {
                positionModuleHandler.openPosition(moduleFlow)
            }

            ModuleHelper.CHECK_LIST -> {
                checkListModuleHandler.openCheckList(moduleFlow, deliveryIds, deliveryType)
            }

            ModuleHelper.GALLERY -> {
                galleryModuleHandler.openGallery(moduleFlow, deliveryType)
            }

            ModuleHelper.QRCODE -> {
                // The QR code module is gated by remote config. When it is disabled the step is
                // skipped as if it had completed.
                if (getRemoteConfig().getBoolean(RemoteConfigKeys.enableQrcodeDelivery)) {
                    qrCodeModuleHandler.openActivity(moduleFlow, deliveryIds, deliveryType)
                } else {
                    goToNextModule()
                }
            }

            ModuleHelper.GROUPED_DELIVERY -> {
                // Grouped delivery uses only the first checked id, so this module needs at least
                // one id in the list.
                groupedListModuleHandler.openGroupedList(deliveryType, deliveryIds!![0])
            }

            else -> {
                goToNextModule()
            }
        }
    }

    private fun buildDeliveryObject() {
        val receiverInfo = receiverInfoModuleHandler.getReceiverInfo()
        setDeliveries(receiverInfo)
    }

    private fun setDeliveries(receiver: Receiver?) {
        val deviceChecker = DeviceCheck(this)
        val databaseDevice = DriverRepository.getFirstDeviceByFingerprint(deviceChecker.fingerprint)
        // Without a device record for this fingerprint, both delta and estimated time stay null.
        val delta = databaseDevice?.let { calculateDelta(it) }
        val timestamp = delta?.let { calculateEstimatedTime(it) }
        val evidenceType = signatureModuleHandler.getEvidenceType()
        val pengLat = positionModuleHandler.getLatitude()?.toDouble()
        val pengLng = positionModuleHandler.getLongitude()?.toDouble()
        val accuracy = positionModuleHandler.getAccuracy()?.toDouble()
        val warningMap = checkListModuleHandler.getWarningListMap()
        // Longitude is passed before latitude. Keep this in step with Geolocation's constructor.
        val geolocation = Geolocation(pengLng, pengLat)
        val timestampAndroid = com.google.firebase.Timestamp.now()
        // The server timestamp is a sentinel that Firestore fills on write. It sits beside the
        // device's own clock value.
        val serverTimestamp = FieldValue.serverTimestamp()
        val location = Location(geolocation, timestampAndroid, serverTimestamp, accuracy)

        // Each delivery without end info gets its own object, so the fields set per delivery
        // below don't overwrite another delivery's.
        fun newDeliveryInfo() = DeliveryEndInfo(
                location = location,
                receiver = receiver,
                type = null,
                deviceFingerprint = deviceChecker.fingerprint,
                appVersion = deviceChecker.appVersion,
                evidenceType = evidenceType,
                delta = delta,
                estimatedTime = timestamp
        )
        val deliveryInfo = newDeliveryInfo()

        deliveriesCheckedHashMap.values.forEach { delivery ->
            warningMap?.forEach { if (it.key == delivery.id) delivery.warningCheckList = it.value }

            // A delivery that already has end info keeps its own object when a receiver was
            // collected. Only location, receiver, evidence type, estimated time and delta are
            // overwritten, so its fingerprint and versionApp stay as they were.
            if (receiver == null || delivery.deliveryEndInfo == null) {
                delivery.deliveryEndInfo = newDeliveryInfo()
            } else {
                delivery.deliveryEndInfo!!.apply {
                    this.location = location
                    this.receiver = receiver
                    this.evidenceType = evidenceType
                    this.estimatedTime = timestamp
                    this.delta = delta
                }
            }

            // deliveryInfo is built with type null, so each delivery's end info takes its type
            // from the delivery here.
            delivery.deliveryEndInfo?.type = delivery.type
            // The upload metadata below is built from deliveryInfo, and keeps the delivery's type.
            deliveryInfo.type = delivery.type

            // Only the first signature file is embedded as Base64. Any failure is recorded and
            // does not stop the remaining deliveries.
            if (getRemoteConfig().getBoolean(RemoteConfigKeys.signatureBase64)) {
                try {
                    val singnatureFileList = signatureModuleHandler.getImageFileNames()
                    if (signatureModuleHandler.getImageDirectoryPath() != null && singnatureFileList != null) {
                        if (singnatureFileList.isNotEmpty()) {
                            val imgFile = File(signatureModuleHandler.getImageDirectoryPath(), singnatureFileList.first())
                            delivery.deliveryEndInfo?.signatureBase64 = Base64.encodeToString(imgFile.readBytes(),
                                    android.util.Base64.NO_WRAP)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }


            delivery.id?.let { id ->
                firebaseDelivery(id).addOnSuccessListener {
                    val pairList = deliveryInfo::class.java.fields.map { it to it.get(deliveryInfo) }
                    // The remote config value picks the write strategy. "separado" sends one
                    // update per field. "tudo_junto" sends status and the field map in one update.
                    // Any other value marks the delivery CONCLUIDA and writes status and
                    // deliveryEndInfo through firebaseUtils. All of these run in the async success
                    // callback, which can fire after the activity has finished.
                    when (getRemoteConfig().getString(RemoteConfigKeys.deliverySyncMethod)) {
                        "separado" -> {
                            // Updates every single field in deliveryEndInfo
                            pairList.forEach { pair ->
                                it.reference.update("deliveryEndInfo." + pair.first.name, pair.second)
                            }
                        }

                        "tudo_junto" -> {
                            it.reference.update(
                                    "status", delivery.status,
                                    "deliveryEndInfo", pairList.toMap()
                            )
                        }
                        else -> {
                            delivery.status = Delivery.Status.CONCLUIDA

                            firebaseUtils?.updateDocument("Routes/${routeId}/${DELIVERIES_LIST_NAME}",
                                    id,
                                    "status",
                                    delivery.status!!,
                                    onSuccess = {})

                            firebaseUtils?.updateDocument("Routes/${routeId}/${DELIVERIES_LIST_NAME}",
                                    id,
                                    "deliveryEndInfo",
                                    delivery.deliveryEndInfo!!,
                                    onSuccess = {})
                        }
                    }
                }
            }
        }

        if (signatureModuleHandler.getImageDirectoryPath() != null && signatureModuleHandler.getImageFileNames() != null) {
            signatureModuleHandler.getImageFileNames()?.takeIf { it.isNotEmpty() }?.forEach {
                try {
                    val imgFile = File(signatureModuleHandler.getImageDirectoryPath(), it)

                    val md5 = try {
                        MD5Checksum().getMD5(imgFile)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().setCustomKey("Signature MD5 Upload image name", it)
                        FirebaseCrashlytics.getInstance().setCustomKey("Signature MD5 Upload image path", signatureModuleHandler.getImageDirectoryPath().toString())
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }

                    // Splits the file name on "_" and needs at least five parts. Names from
                    // copyAllEvidences have the form route_idPrefix_endPath_deliveryId_millis.ext.
                    // So "R1_A_done_A-2_123.jpg" uploads to "R1/A/done/A-2-123.jpg". With fewer
                    // parts this throws, and this loop only catches FileNotFoundException.
                    val photo = it.split("_")
                    val routeId = photo[0]
                    val deliveryId = photo[1]
                    val deliveryKey = photo[2]
                    val deliveryEndPath = photo[3]
                    val typeRFW = photo[4]

                    // md5 is null when checksumming fails, and the upload is still enqueued. The
                    // metadata is serialized on each pass, so each upload carries the md5 of its
                    // own file.
                    deliveryInfo.md5 = md5
                    // The signature file is uploaded on its own here, so the Base64 copy is
                    // cleared from this upload's metadata.
                    deliveryInfo.signatureBase64 = null

                    applicationContext?.let { context ->
                        UploadImageEnqueueWorker.uploadImageEnqueue(
                                context,
                                fileLocalPath = imgFile.absolutePath,
                                firebasePath = "$routeId/$deliveryId/$deliveryKey/$deliveryEndPath-$typeRFW",
                                endInfoGson = Gson().toJson(deliveryInfo),
                                false
                        )

                    }

                } catch (e: FileNotFoundException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("Signature upload image - file name", it)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Same as the signature uploads, but any exception is caught here, so one bad file name
        // does not stop the others.
        if (cameraModuleHandler.getImageDirectoryPath() != null && cameraModuleHandler.getImageFileName() != null) {
            cameraModuleHandler.getImageFileName()?.takeIf { it.isNotEmpty() }?.forEach {
                try {
                    val imgFile = File(cameraModuleHandler.getImageDirectoryPath(), it)

                    val md5 = try {
                        MD5Checksum().getMD5(imgFile)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().setCustomKey("CAM MD5 Upload image name", it)
                        FirebaseCrashlytics.getInstance().setCustomKey("CAM MD5 Upload image path", cameraModuleHandler.getImageDirectoryPath().toString())
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }


                    val photo = it.split("_")
                    val routeId = photo[0]
                    val deliveryId = photo[1]
                    val deliveryKey = photo[2]
                    val deliveryEndPath = photo[3]
                    val typeRFW = photo[4]

                    deliveryInfo.md5 = md5

                    applicationContext?.let { context ->
                        UploadImageEnqueueWorker.uploadImageEnqueue(
                                context,
                                fileLocalPath = imgFile.absolutePath,
                                firebasePath = "$routeId/$deliveryId/$deliveryKey/$deliveryEndPath-$typeRFW",
                                endInfoGson = Gson().toJson(deliveryInfo),
                                false
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().setCustomKey(" CAM upload image - file name", it)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
        }

        if (galleryModuleHandler.getImageList() != null) {
            if (galleryModuleHandler.getImageList()?.isNotEmpty() == true) {

                // This must run before getImageFileName, which is dereferenced with !! below.
                galleryModuleHandler.parseImageList(routeId)

                galleryModuleHandler.getImageFileName()!!.forEach {
                    try {
                        val imgFile = File(galleryModuleHandler.getImagePath(), it)

                        val photo = it.split("_")

                        val routeId = photo[0]
                        val deliveryId = photo[1]
                        val deliveryKey = photo[2]
                        val deliveryEndPath = photo[3]
                        val typeRFW = photo[4]

                        deliveryInfo.md5 = try {
                            MD5Checksum().getMD5(imgFile)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            null
                        }

                        applicationContext?.let { context ->
                            UploadImageEnqueueWorker.uploadImageEnqueue(
                                    context,
                                    fileLocalPath = imgFile.absolutePath,
                                    firebasePath = "$routeId/$deliveryId/$deliveryKey/$deliveryEndPath-$typeRFW",
                                    endInfoGson = Gson().toJson(deliveryInfo),
                                    false)
                        }

                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().setCustomKey(" Gallery upload image - file name", it)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
        resetDeliveryAlarm()
    }

    private fun resetDeliveryAlarm() {
        val calendar = Calendar.getInstance()
        val preferences = getSharedPreferences("last_delivery", Context.MODE_PRIVATE)
        // Stores the finish time in epoch milliseconds under "last_finished_delivery".
        preferences.edit {
            putLong("last_finished_delivery", calendar.timeInMillis)
        }
    }

    /**
     * Falls back to "evidences" when no flow item lists this delivery id.
     */
    private fun getEndPathFromId(deliveryId: String): String {
        moduleFlowPath.forEach { item ->
            item.deliveriesId.forEach { manager ->
                if (manager.deliveryId == deliveryId) {
                    return manager.endPath
                }
            }
        }
        return "evidences"
    }

    /**
     * Moves the delivery from the cache list of devPath to the list of its own end path. A missing
     * list on either side is skipped silently.
     */
    fun moveCache(devPath: String, element: Delivery) {
        val originKey = DeliveryType(devPath)
        val destinationKey = DeliveryType(element.deliveryFlowType?.endPath)

        (DeliveryRepository.deliveriesCache[originKey])?.remove(element)
        (DeliveryRepository.deliveriesCache[destinationKey])?.add(element)
    }

    // Difference in seconds between server and local time
    fun calculateDelta(databaseDevice: DeviceInfoInit): Long? {
        // This is server seconds minus local seconds, so a device clock behind the server gives a
        // positive value. For example, 1000 − 990 = 10. It returns null when serverTimestamp is
        // not a Firebase Timestamp or localTimestamp is null.
        return try {
            (databaseDevice.serverTimestamp as com.google.firebase.Timestamp).seconds - databaseDevice.localTimestamp!!.seconds
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Adds delta, converted to milliseconds, to the current epoch milliseconds from Firebase and
     * wraps the result as java.sql.Timestamp.
     */
    fun calculateEstimatedTime(delta: Long): Timestamp {
        val date = com.google.firebase.Timestamp.now().toDate()
        val dateTime = date.time + delta * 1000
        return Timestamp(dateTime) // converts long timestamp to java.sql.Timestamp
    }

    // Copies the evidence file once for every checked delivery and deletes the original
    fun copyAllEvidences(filepath: String?, filename: String?, routeId: String?): ArrayList<String> {
        val arrList = ArrayList<String>()

        // Returns an empty list when the path or name is null, and nothing is copied.
        if (filepath != null && filename != null) {
            val img = File(filepath, filename)
            deliveriesCheckedHashMap.values.forEach {
                val deliveryPath = it.deliveryFlowType!!.endPath
                val deliveryId = it.id!!
                val firebaseDeliveryPath = deliveryId.split("-")[0]
                // With route "R1", delivery "A-2" and end path "done", this gives
                // "R1_A_done_A-2_<millis>.jpg". That five-part layout is what setDeliveries splits
                // on "_".
                val imageFileName = routeId + "_" + firebaseDeliveryPath + "_" + deliveryPath + "_" + deliveryId + "_" + System.currentTimeMillis() + "." + img.extension
                val toFileDst = File(filepath, imageFileName)
                // Overwrites an existing file of the same name. The distinct delivery id keeps
                // copies from one call apart.
                img.copyTo(toFileDst, true)
                arrList.add(imageFileName)
            }
            // The original is deleted only after every copy exists. A failed delete is recorded
            // and not thrown.
            if (!img.delete()) {
                FirebaseCrashlytics.getInstance().setCustomKey("image file path", img.absolutePath)
                FirebaseCrashlytics.getInstance().recordException(Exception("Nao deletou o arquivo em FailureManagerActivity copyAllEvidences"))
            }
        }

        return arrList
    }
}
