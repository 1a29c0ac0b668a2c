package br.com.draririo.motorista.confrontationFlow.data

import android.content.SharedPreferences
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseConfrontations
import br.com.draririo.motorista.firebase.firebaseFillDestDocMask
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConfrontationEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConfrontationReportType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConfrontationStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryElectricFenceData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import br.com.draririo.motorista.storage_from_firebase.hash.MD5Checksum
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import br.com.draririo.motorista.utils.DateUtils
import br.com.draririo.motorista.utils.DeliverUtils
import br.com.draririo.motorista.utils.ElectronicFenceUtils

import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.UploadTask

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object ConfrontationRepository {

  private const val CONFRONTATIONS_COLLECTION = "confrontations"


  private val mDateUtils by lazy { DateUtils() }

  /**
   * Filled once from firebaseFillDestDocMask when the object is first used. Until that read
   * succeeds, formatDate returns dates unchanged and validateDeadlineExpired skips the expiry
   * check.
   */
  private var pattern: DocumentSnapshot? = null

  init {
    firebaseFillDestDocMask()
      .addOnSuccessListener {
        pattern = it
      }
  }

  private fun updateStatusExpired(id: String) {
    updateStatus(ConfrontationStatus.EXPIRADA, id)
  }

  /**
   * The status is stored with a merge, so the other fields of the confrontation stay untouched.
   */
  private fun updateStatus(status: ConfrontationStatus, id: String) {
    update(id, mapOf("status" to status))
  }

  /**
   * Returns null when there is no deadline, false when the confrontation is not pending, and true
   * otherwise. True is also returned when the pattern is not loaded, after an expiry update and
   * after an exception, so it does not mean the deadline has passed. Expiry shows only as the
   * EXPIRADA status write.
   */
  fun validateDeadlineExpired(confrontation: Confrontation): Boolean? {
    try {
      val confrontationDeadLine = confrontation.deadline ?: return null
      if (confrontationDeadLine.isEmpty()) return null
      if (!confrontation.isStatusPending()) return false

      if (pattern == null) return true

      val pattern = pattern?.getString("confrontationDate") ?: return true

      if(!mDateUtils.validateExpirationDate(confrontationDeadLine, pattern)) {
        updateStatusExpired(confrontation.id!!)
      }

    } catch (e: Exception) {
      crashlythics().recordException(e)
    }

    return true
  }

  /**
   * Reparses originalDate with the remote "confrontationDate" pattern and renders it as dd/MM/yyyy
   * HH:mm. On a missing pattern or any parse failure, the input string is returned as is.
   */
  fun formatDate(originalDate: String): String {
    try {
      val datePattern = if(pattern != null && pattern!!.exists() && !pattern!!.getString("confrontationDate").isNullOrEmpty()) {
        pattern!!.getString("confrontationDate")
      } else {
        null
      }

      if(datePattern != null) {
        val originalFormat = mDateUtils.getSimpleDateFormatByPattern(datePattern)

        if(originalFormat != null) {
          val newFormat = mDateUtils.getSimpleDateFormatByPattern("dd/MM/yyyy HH:mm")!!

          return newFormat.format(originalFormat.parse(originalDate)!!)!!
        }
      }
    } catch (e: Exception) {
      crashlythics().recordException(e)
    }

    return originalDate
  }

  /**
   * In every result, -1.0 as the distance means none was measured. A missing or unparseable driver
   * position and a failed accuracy check give false. A destination without coordinates gives true,
   * so the fence passes when there is nothing to compare against.
   */
  fun getDeliveryElectricFenceData(
    location: Geolocation?,
    accuracy: Float?,
    value: Confrontation,
    operation: BaseElectricFenceActivity.OperationType
  ): DeliveryElectricFenceData {
    location?.let { geo ->
      val geoPoint = ElectronicFenceUtils.getLatLong(geo) ?: return DeliveryElectricFenceData(false, -1.0)

      val configGeofence = ElectronicFenceUtils.getElectricFenceAccuracy(value.companyName ?: "", "confrontation")

      if(!ElectronicFenceUtils.checkAccuracy(accuracy, configGeofence.toFloat())) {
        return DeliveryElectricFenceData(false, -1.0)
      }

      val dest = value.address?.geolocation
      val totalElectricFence =
        ElectronicFenceUtils.getElectricFence(value.companyName ?: "", "confrontation", mRemote, operation)

      if (ElectronicFenceUtils.checkLocationDeliveryIsNull(dest)) {
        return DeliveryElectricFenceData(true, -1.0)
      }

      if (ElectronicFenceUtils.checkNullablePoints(dest, geoPoint)) {
        val destPoint = ElectronicFenceUtils.getLatLong(dest!!) ?: return DeliveryElectricFenceData(true, -1.0)

        val distanceOnPoint = ElectronicFenceUtils.distanceBetweenTwoPoints(geoPoint, destPoint)
        return DeliveryElectricFenceData(
          ElectronicFenceUtils.electricFenceIsValid(
            distanceOnPoint,
            totalElectricFence
          ), distanceOnPoint
        )
      } else {
        return DeliveryElectricFenceData(true, -1.0)
      }
    }

    return DeliveryElectricFenceData(false, -1.0)
  }

  private val mHasher by lazy { MD5Checksum() }

  private val mStorage by lazy { storage() }

  private val mRemote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

  private val mCrashlytics: FirebaseCrashlytics by lazy { crashlythics() }

  private fun getResultError(e: Exception) = Result.Error(e)

  internal fun <T> setError(result: MutableLiveData<Result<T>>, exception: Exception) {
    result.postValue(getResultError(exception))
    recordException(exception)
  }

  private fun recordException(e: Exception) {
    mCrashlytics.recordException(e)
  }

  internal fun <T> setSuccess(result: MutableLiveData<Result<T>>, data: T) {
    result.postValue(Result.Success(data))
  }

  fun getConfrontations(ids: List<String>) : MutableLiveData<Result<List<Confrontation>>> {
    val result = MutableLiveData<Result<List<Confrontation>>>(Result.Loading)

    firebaseConfrontations(ids)
      .addOnSuccessListener { querySnapshot ->
        if (querySnapshot.isEmpty) {
          // An empty query still goes on to post the (empty) list as a success right after this
          // error.
          setError(result, Exception("Não foram encontrados registros"))
        }

        val response = querySnapshot.toObjects(Confrontation::class.java)
        setSuccess(result, response)
      }
      .addOnFailureListener {
        setError(result, it)
      }

    return result
  }

  /**
   * Stored with the driver registration data through RegistrationRepository, not on the
   * confrontation document.
   */
  fun saveDriverPreferences(electricFenceIgnoreChecked: Boolean) {
    val data = mapOf ("electricFenceChecked"  to electricFenceIgnoreChecked)

    RegistrationRepository.uploadField(data)
  }

  /**
   * Success is posted as soon as the merge write is issued; a later Firestore failure is not
   * reflected in this result.
   */
  fun update(id: String, map: Map<String, Any>) : MutableLiveData<Result<Unit>> {
    val result = MutableLiveData<Result<Unit>>(Result.Loading)

    val route = DriverRepository.driverCache.activeRouteReference
    if (route == null) {
      setError(result, Exception("Não foi encontrada a referencia da rota."))
      return result
    }

    updateConfrontation(route!!, id, map)

    setSuccess(result, Unit)
    return result
  }

  fun saveConfrontationsInsuccess(
    preferences: SharedPreferences,
    confrontations: List<Confrontation>,
    electricFenceData: Map<String, DeliveryElectricFenceData>,
    imageSignatureDirectoryPath: String,
    imageSignatureName: String,
    imagePhotoDirectoryPath: String,
    imagePhotoName: String,
    reportText: String,
    receiverType: DeliveryReceiverType?,
    failureType: RefusedType,
    offline: Boolean,
    location: Geolocation,
    accuracy: Double?,
    databaseDevice: DeviceInfoInit?
  ): MutableLiveData<Result<Unit>> {
    val result = MutableLiveData<Result<Unit>>(Result.Loading)

    // Blocks the calling thread until every confrontation has been processed. Storage uploads and
    // Firestore writes are only started here; their completion is not awaited.
    runBlocking(Dispatchers.IO) {
      try {
        val route = DriverRepository.driverCache.activeRouteReference
        if (route == null) {
          setError(result, Exception("Não foi encontrada a referencia da rota."))
          return@runBlocking
        }

        // Built once and shared by every confrontation in this batch. It carries both the device
        // clock and a server timestamp that Firestore fills in on write.
        val location = Location(
          location,
          Timestamp.now(),
          FieldValue.serverTimestamp(),
          accuracy
        )

        for (confrontation in confrontations) {
          if(confrontation.id != null) {
            val electricFenceInfo = electricFenceData[confrontation.id!!]
            val delta = if(databaseDevice != null) DeliverUtils.calculateDelta(databaseDevice) else null
            val estimatedTime = if(delta != null) DeliverUtils.calculateEstimatedTime(delta) else null

            val endInfo = ConfrontationEndInfo(
              reportType = failureType.reportType,
              appVersion = databaseDevice?.appVersion,
              deviceFingerprint = databaseDevice?.fingerprint,
              deliveryOnPoint = electricFenceInfo?.deliveryOnPoint,
              distanceOnPoint = electricFenceInfo?.distanceOnPoint,
              delta = delta,
              estimatedTime = estimatedTime,
              location = location,
              receiverType = receiverType?.id,
              failureType = failureType.id,
              type = failureType.name,
              offline = offline,
              reportText = reportText
            )

            // Evidence is uploaded only for failure types whose report type is IMAGE. It must run
            // before updateConfrontation, because it fills md5Signature and md5Report on endInfo,
            // and those fields go out in the same write.
            if (failureType.reportType == ConfrontationReportType.IMAGE.toString()) {
              uploadEvidencesConfrontation(
                  preferences,
                  endInfo,
                  route?.id!!,
                  confrontation.id!!,
                  imageSignatureDirectoryPath,
                  imageSignatureName , imagePhotoDirectoryPath, imagePhotoName
              )
            }

            // The increment is applied on the server, so each failed report adds one to the stored
            // count instead of overwriting it.
            endInfo.refusedInfoTries = FieldValue.increment(1L)

            updateConfrontation(
              route!!,
              confrontation.id!!,
              mapOf("status" to ConfrontationStatus.INSUCESSO , "confrontationEndInfo" to endInfo)
            )
          }
        }

        // Temporary originals are removed only after the loop, because each confrontation makes
        // its own copy from the same source file. check* returns true when a path is missing, so
        // removal runs only for evidence that was actually given.
        if(!checkSignatureImagePaths(imageSignatureDirectoryPath, imageSignatureName)) {
          removeTempEvidence(imageSignatureDirectoryPath, imageSignatureName)
        }

        if(!checkPhotoImagePaths(imagePhotoDirectoryPath, imagePhotoName)) {
          removeTempEvidence(imagePhotoDirectoryPath, imagePhotoName)
        }

        setSuccess(result, Unit)
      } catch (t: Exception) {
        setError(result, t)
      }
    }

    return result
  }

  fun saveConfrontationsSuccess(
    preferences: SharedPreferences,
    confrontations: List<Confrontation>,
    electricFenceData: Map<String, DeliveryElectricFenceData>,
    imageSignatureDirectoryPath: String,
    imageSignatureName: String,
    imagePhotoDirectoryPath: String,
    imagePhotoName: String,
    reportText: String,
    receiverType: DeliveryReceiverType,
    offline: Boolean,
    location: Geolocation,
    accuracy: Double?,
    databaseDevice: DeviceInfoInit?
    ): MutableLiveData<Result<Unit>> {
    val result = MutableLiveData<Result<Unit>>(Result.Loading)

    runBlocking(Dispatchers.IO) {
      try {
        val route = DriverRepository.driverCache.activeRouteReference
        if (route == null) {
          setError(result, Exception("Não foi encontrada a referencia da rota."))
          return@runBlocking
        }

        val location = Location(
          location,
          Timestamp.now(),
          FieldValue.serverTimestamp(),
          accuracy
        )

        for (confrontation in confrontations) {
          if(confrontation.id != null) {
            val electricFenceInfo = electricFenceData[confrontation.id!!]
            val delta = if(databaseDevice != null) DeliverUtils.calculateDelta(databaseDevice) else null
            val estimatedTime = if(delta != null) DeliverUtils.calculateEstimatedTime(delta) else null

            val endInfo = ConfrontationEndInfo(
              reportType = receiverType.reportType,
              appVersion = databaseDevice?.appVersion,
              deviceFingerprint = databaseDevice?.fingerprint,
              deliveryOnPoint = electricFenceInfo?.deliveryOnPoint,
              distanceOnPoint = electricFenceInfo?.distanceOnPoint,
              delta = delta,
              estimatedTime = estimatedTime,
              location = location,
              receiverType = receiverType.id,
              offline = offline,
              reportText = reportText
            )

            // Unlike the failure flow, evidence is uploaded for every successful confrontation.
            // This must happen before the write below so the MD5 fields are set on endInfo.
            uploadEvidencesConfrontation(
              preferences,
              endInfo,
              route?.id!!,
              confrontation.id!!,
              imageSignatureDirectoryPath,
              imageSignatureName, imagePhotoDirectoryPath, imagePhotoName
            )

            updateConfrontation(
              route!!,
              confrontation.id!!,
              mapOf("status" to ConfrontationStatus.CONCLUIDA , "confrontationEndInfo" to endInfo)
            )
          }
        }

        if(!checkSignatureImagePaths(imageSignatureDirectoryPath, imageSignatureName)) {
          removeTempEvidence(imageSignatureDirectoryPath, imageSignatureName)
        }

        if(!checkPhotoImagePaths(imagePhotoDirectoryPath, imagePhotoName)) {
          removeTempEvidence(imagePhotoDirectoryPath, imagePhotoName)
        }

        setSuccess(result, Unit)
      } catch (t: Exception) {
        setError(result, t)
      }
    }

    return result
  }

  internal fun updateConfrontation(
    routeReference: DocumentReference,
    destDocumentId: String,
    data: Map<String, Any>
  ) {
    // Merge keeps fields that the map does not name. Nested maps such as confrontationEndInfo are
    // merged field by field, so the later URL writes do not erase the rest of the end info.
    routeReference.collection(CONFRONTATIONS_COLLECTION)
      .document(destDocumentId)
      .set(
        data,
        SetOptions.merge()
      )
  }

  /**
   * True means the signature cannot be used, because its directory or name is null or empty.
   */
  internal fun checkSignatureImagePaths(
    imageSignatureDirectory: String?,
    imageSignatureName: String?
  ): Boolean {
    return imageSignatureDirectory.isNullOrEmpty() || imageSignatureName.isNullOrEmpty()
  }

  /**
   * True means the photo cannot be used, because its directory or name is null or empty.
   */
  internal fun checkPhotoImagePaths(
    imageDirectory: String?,
    imageName: String?
  ): Boolean {
    return imageDirectory.isNullOrEmpty() || imageName.isNullOrEmpty()
  }

  /**
   * Returns null when hashing fails; the failure is recorded and the upload still goes ahead.
   */
  private fun getMD5File(file: File): String? {
    var response: String? = null
    try {
      response = mHasher.getMD5(file)
    } catch (ex: Exception) {
      crashlythics().recordException(ex)
    }
    return response
  }

  private fun uploadImage(imageUri: Uri, nameStorage: String): UploadTask {
    return mStorage.reference.child(nameStorage).putFile(imageUri)
  }

  /**
   * A failed delete is only recorded, never thrown, so the save still reports success.
   */
  internal fun removeTempEvidence(filepath: String?, filename: String?) {
    val fileEvidence = File(filepath, filename)
    if(!fileEvidence.delete()) {
      crashlythics().recordException(Exception("Erro ao  apagar arquivos temporario da baixa"))
    }
  }

  /**
   * Example: cpf "X", document "D", extension jpg gives "X_D_<millis>.jpg" in the same directory.
   * Any existing file with that name is overwritten. Returns null when the path or the name is
   * empty.
   */
  private fun copyEvidence(filepath: String?, filename: String?, cpf: String, destDocumentId: String): String? {
    return if(!filepath.isNullOrEmpty() && !filename.isNullOrEmpty()) {
      val file = File(filepath, filename)
      val newFileName = cpf + "_" + destDocumentId + "_" + System.currentTimeMillis() + "." + file.extension

      file.copyTo(File(filepath, newFileName), true)

      newFileName
    } else null
  }

  /**
   * Progress fires many times per upload. isSaved makes sure the session URI is written only once,
   * as the key to the local file path in mainPreferences.
   */
  private fun setListenerByUploadTask(uploadTask: UploadTask, mainPreferences: SharedPreferences, file: File, nameStorage: String, destDocumentId: String) {
    var isSaved = false

    uploadTask.addOnProgressListener { taskSnapshot ->
      taskSnapshot.uploadSessionUri?.let { uploadSessionUri ->
        if (!isSaved) {
          isSaved = true
          val editor = mainPreferences.edit()

          editor.putString(uploadSessionUri.toString(), file.absolutePath)

          editor.apply()
        }
      }

    }.addOnSuccessListener {
      // The storage name ends in "signature.<ext>" or "report.<ext>". That suffix decides which
      // end-info field receives the storage path.
      val key = if (nameStorage.contains("signature")) {
        "signatureUrl"
      } else {
        "reportUrl"
      }

      // Goes through update, so it depends on the active route reference at the time the upload
      // finishes.
      update(destDocumentId, mapOf("confrontationEndInfo" to mapOf(key to nameStorage)))
    }
  }

  private fun uploadPhoto(
    mainPreferences: SharedPreferences,
    endInfo: ConfrontationEndInfo,
    cpf: String,
    destDocumentId: String,
    imagePhotoDirectoryPath: String?,
    imagePhotoName: String?,

    baseFilePath: String
  ) {
    val copiedReportName = copyEvidence(imagePhotoDirectoryPath, imagePhotoName, cpf, destDocumentId)

    val newReport = File(imagePhotoDirectoryPath, copiedReportName)
    val nameStorage = "${baseFilePath}report.${newReport.extension}"
    val photoUri = Uri.fromFile(newReport)

    val uploadTask = uploadImage(photoUri, nameStorage)

    setListenerByUploadTask(uploadTask, mainPreferences, newReport, nameStorage, destDocumentId)

    endInfo.md5Report = getMD5File(newReport)
  }

  private fun uploadSignature(
    mainPreferences: SharedPreferences,
    endInfo: ConfrontationEndInfo,
    cpf: String,
    destDocumentId: String,
    imageSignatureDirectoryPath: String?,
    imageSignatureName: String?,

    baseFilePath: String
  ) {
    val copiedSignatureName = copyEvidence(imageSignatureDirectoryPath, imageSignatureName, cpf, destDocumentId)

    val newSignature = if(copiedSignatureName != null) File(imageSignatureDirectoryPath, copiedSignatureName) else null
    val nameStorage = "${baseFilePath}signature.${newSignature?.extension}"
    val signatureUri = Uri.fromFile(newSignature)

    val uploadTask = uploadImage(signatureUri, nameStorage)

    newSignature?.let { safeSignature ->
      setListenerByUploadTask(uploadTask, mainPreferences, safeSignature, nameStorage, destDocumentId)

      endInfo.md5Signature = getMD5File(safeSignature)
    }
  }

  internal fun uploadEvidencesConfrontation(
    mainPreferences: SharedPreferences,
    endInfo: ConfrontationEndInfo,
    cpf: String,
    destDocumentId: String,
    imageSignatureDirectoryPath: String?,
    imageSignatureName: String?,
    imagePhotoDirectoryPath: String?,
    imagePhotoName: String?
    ) {
    // Both evidence files share this folder, for example
    // ICS-Delivery-Confrontations/<cpf>/<destDocumentId>/signature.png and .../report.jpg.
    val baseFilePath = "ICS-Delivery-Confrontations/${cpf}/${destDocumentId}/"

    if (!checkSignatureImagePaths(imageSignatureDirectoryPath, imageSignatureName)) {
      uploadSignature(
        mainPreferences,
        endInfo,
        cpf,
        destDocumentId,
        imageSignatureDirectoryPath!!,
        imageSignatureName!!,
        baseFilePath
      )
    }

    if (!checkPhotoImagePaths(imagePhotoDirectoryPath, imagePhotoName)) {
      uploadPhoto(
        mainPreferences,
        endInfo,
        cpf,
        destDocumentId,
        imagePhotoDirectoryPath!!,
        imagePhotoName!!,
        baseFilePath
      )
    }
  }
}
