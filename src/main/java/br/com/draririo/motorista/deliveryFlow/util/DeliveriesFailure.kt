package br.com.draririo.motorista.deliveryFlow.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.widget.Toast

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Location
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedEvidence
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedInfo
import br.com.draririo.motorista.storage_from_firebase.hash.MD5Checksum
import br.com.draririo.motorista.work.SyncEvidencesWorker
import br.com.draririo.motorista.work.UploadImageEnqueueWorker

import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import java.io.File
import java.util.Calendar

/**
 * Building this object does all the work: the constructor copies evidence files, writes every
 * checked delivery as refused and queues the uploads.
 */
class DeliveriesFailure(
	private val context: Context,
	private val activity: Activity,
	private val remote: FirebaseRemoteConfig,
	private var deliveryFlowViewModel: DeliveryFlowViewModel
) {
	private val DELIVERIES_LIST_NAME = "deliveries"
	private val firebaseUtils = FirebaseUtils.getWithBase()
	private val routeId: String? = deliveryFlowViewModel.routeId

	init {
		// Must run before setDeliveries, which reads imageFileNames to queue uploads.
		setFiles()
		setDeliveries()
	}

	private fun setFiles() {
		// Copies only while imageFileNames is still empty, so a second instance for the same view
		// model does not copy the evidences again.
		if (!deliveryFlowViewModel.imageDirectoryPath.isNullOrEmpty() &&
			!deliveryFlowViewModel.imageName.isNullOrEmpty() &&
			!deliveryFlowViewModel.routeId.isNullOrEmpty() &&
			deliveryFlowViewModel.imageFileNames.isNullOrEmpty()
		) {
			deliveryFlowViewModel.imageFileNames = deliveryFlowViewModel.copyAllEvidences(
				deliveryFlowViewModel.imageDirectoryPath,
				deliveryFlowViewModel.imageName,
				deliveryFlowViewModel.routeId,
				deliveryFlowViewModel.isConcatImages
			)
		}

		if (!deliveryFlowViewModel.concatImageDirectoryPath.isNullOrEmpty() &&
			!deliveryFlowViewModel.concatImageName.isNullOrEmpty() &&
			!deliveryFlowViewModel.routeId.isNullOrEmpty() &&
			deliveryFlowViewModel.concatImageFileNames.isNullOrEmpty()
		) {
			deliveryFlowViewModel.concatImageFileNames = deliveryFlowViewModel.copyAllEvidences(
				deliveryFlowViewModel.concatImageDirectoryPath,
				deliveryFlowViewModel.concatImageName,
				deliveryFlowViewModel.routeId,
				deliveryFlowViewModel.isConcatImages
			)
		}
	}

	private fun getRouteId(): String = deliveryFlowViewModel.routeId ?: ""

	/**
	 * The cast throws if serverTimestamp is not a Timestamp; any exception is recorded and yields
	 * null, so callers get null rather than an exception.
	 */
	@Throws
	private fun calculateDelta(databaseDevice: DeviceInfoInit): Long? {
		return try {
			val serverTimestamp: com.google.firebase.Timestamp? = databaseDevice.serverTimestamp as Timestamp?
			val localTimestamp = databaseDevice.localTimestamp?.seconds
			if (localTimestamp != null && serverTimestamp != null)
				// Server minus local, in seconds: server 1000 and local 990 give 10, meaning the
				// device clock is 10 s behind.
				serverTimestamp.seconds - localTimestamp
			else null
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().recordException(e)
			null
		}
	}

	// delta is in seconds, the local time in milliseconds
	private fun calculateEstimatedTime(delta: Long): java.sql.Timestamp {
		val localTime = Timestamp.now().toDate()
		// Converts the delta to milliseconds: a delta of 10 adds 10000 ms to the current device
		// time.
		return java.sql.Timestamp(localTime.time + delta * 1000)
	}

	private fun setDeliveries() {
		val gson = Gson()
		val routeId = getRouteId()
		val deliveryType: String? = deliveryFlowViewModel.deliveryType

		val check = DeviceCheck(context)
		val firstDeviceByFingerprint: DeviceInfoInit? =
			DriverRepository.getFirstDeviceByFingerprint(check.getFingerprint())

		var delta: Long? = null
		if (firstDeviceByFingerprint != null) {
			delta = calculateDelta(firstDeviceByFingerprint)
		}

		var estimatedTime: java.sql.Timestamp? = null
		if (delta != null) {
			estimatedTime = calculateEstimatedTime(delta)
		}

		//Localização do dispositivo do motorista
		var lat: Double? = null
		var lng: Double? = null
		var accuracy: Double? = null

		// Missing location does not stop the flow; the evidence is still written with null
		// coordinates and accuracy.
		if (deliveryFlowViewModel.location.value == null && deliveryFlowViewModel.lastLocation.value == null) {
			FirebaseCrashlytics.getInstance().recordException(Exception("Erro ao coletar Localização para Evicência"))
			Toast.makeText(context, activity.getString(R.string.df_enable_gps), Toast.LENGTH_LONG)
				.show()
		} else {
			lat = deliveryFlowViewModel.location.value?.lat
			// Latitude and longitude fall back to lastLocation separately. Accuracy always comes
			// from the current accuracy value, whichever source gave the coordinates.
			if (lat == null) lat = deliveryFlowViewModel.lastLocation.value?.lat

			lng = deliveryFlowViewModel.location.value?.long
			if (lng == null) lng = deliveryFlowViewModel.lastLocation.value?.long

			accuracy = deliveryFlowViewModel.accuracy.value?.toDouble()
		}

		val geolocation = Geolocation(long = lng, lat = lat)

		val location = Location(
			location = geolocation,
			timestamp = com.google.firebase.Timestamp.now(),
			serverTimestamp = FieldValue.serverTimestamp(),
			accuracy = accuracy
		)

		// The evidence id is the current epoch time in milliseconds, as text.
		val evidenceId = System.currentTimeMillis().toString()

		val fingerprint: String = check.getFingerprint()
		val appVersion: String = check.getAppVersion()

		val geoLocation = Geolocation(long = lng, lat = lat)

		val local = Location(
			location = geoLocation,
			timestamp = com.google.firebase.Timestamp.now(),
			null,
			accuracy = accuracy
		)

		val refusedEvidence = RefusedEvidence(
			id = evidenceId,
			location = local,
			appVersion,
			deviceFingerprint = fingerprint,
			evidence = null,
			delta = delta,
			estimatedTime = estimatedTime
		)
		// Throws if refusedType is unset; the caller must set it before constructing this class.
		val refusedType = deliveryFlowViewModel.refusedType!!
		val refusedEvidences = arrayListOf(refusedEvidence)
		// This one RefusedInfo instance is shared by every delivery in the loop.
		val refusedInfo = RefusedInfo(refusedType, refusedEvidences)

		RegistrationRepository.uploadField(
			mapOf(
				"electricFenceChecked" to deliveryFlowViewModel.electricFenceIgnoreChecked
			)
		)

		for (delivery in deliveryFlowViewModel.deliveriesCheckedHashMap.values) {

			val deliveryElectricFenceData = getDeliveryElectricFenceData(
				location = location.location,
				accuracy = accuracy?.toFloat(),
				delivery = delivery,
				remote = remote,
				operation = deliveryFlowViewModel.operationType ?: ""
			)

			val fingerprint: String = check.getFingerprint()
			val appVersion: String = check.getAppVersion()

			val deliveryEndInfo = DeliveryEndInfo(
				deviceFingerprint = fingerprint,
				appVersion = appVersion,
				refusedInfoTries = arrayListOf(refusedInfo),
				delta = delta,
				estimatedTime = estimatedTime,
				deliveryOnPoint = deliveryElectricFenceData.deliveryOnPoint,
				distanceOnPoint = deliveryElectricFenceData.distanceOnPoint,
				fenceStatus = deliveryElectricFenceData.fenceStatus,
				offLine = !isConnected(activity),
				classResidencial = deliveryFlowViewModel.addressClassification
			)

			deliveryEndInfo.type = delivery.type

			// When earlier tries exist, only this refusal is appended and the freshly built
			// deliveryEndInfo, with its fence data, is not stored. It is still used below as
			// upload metadata.
			if (delivery.deliveryEndInfo != null && delivery.deliveryEndInfo!!.refusedInfoTries != null) {
				//add info extra
				delivery.deliveryEndInfo!!.refusedInfoTries!!.add(refusedInfo)
			} else {
				//adiciona bloco de info de entrega
				delivery.deliveryEndInfo = deliveryEndInfo
			}
			delivery.imageURI = null

			delivery.serverTime = null

			//Grava o Tipo de operação no deliveryEndInfo
			if (delivery.deliveryEndInfo != null) {
				delivery.deliveryEndInfo!!.type = delivery.type
				delivery.deliveryEndInfo!!.offLine = !isConnected(context)
			}

			if (delivery.id != null) {
				// With the home module, the delivery stays in its collection and only status and
				// end info change. Otherwise it is moved to the "insucesso" collection.
				if (remote.getBoolean(RemoteConfigKeys.useHomeModule)) {
					delivery.status = if (deliveryFlowViewModel.operationType == "bloqueada") {
						Delivery.Status.BLOQUEADA_BAIXADA
					} else {
						Delivery.Status.INSUCESSO
					}
					// Both update callbacks are empty, so write failures are not reported here.
					firebaseUtils.updateDocument(
						path = "Routes/$routeId/$DELIVERIES_LIST_NAME",
						docId = delivery.id!!,
						attribute = "status",
						data = delivery.status!!
					) {
						// ignored
					}
					firebaseUtils.updateDocument(
						path = "Routes/$routeId/$DELIVERIES_LIST_NAME",
						docId = delivery.id!!,
						attribute = "deliveryEndInfo",
						data = delivery.deliveryEndInfo!!
					) {
						// ignored
					}
					// Salva os endInfo em sqlLite
					if (remote.getBoolean(RemoteConfigKeys.endInfoDevice)) {
						if (delivery.deliveryEndInfo != null) {
							(activity as DeliveryFlowActivity).databaseHandler.addEndInfo(
								delivery.id!!,
								delivery.deliveryEndInfo!!
							)
						} else {
							crashlythics().recordException(Exception("Delivery sem end info: ${delivery.id}"))
						}
					}
				} else {
					val oldPath = "Routes/$routeId/$deliveryType"
					val newPath = "Routes/$routeId/insucesso"
					firebaseUtils.updateDocument(
						path = oldPath,
						docId = delivery.id!!,
						attribute = "deliveryEndInfo",
						data = delivery.deliveryEndInfo!!
					) {
						//That's ok
					}
					// Skips the transfer when the delivery already lives in "insucesso".
					if (oldPath != newPath){
						firebaseUtils.transferToPathWithID(
							oldPath,
							newPath,
							delivery.id.toString(),
							delivery,
							delivery.id!!
						) {
							//That's ok
						}
					}
					// Keeps the in-memory cache in step with the Firestore move.
					moveCache(deliveryType!!, delivery)
				}
			}

			if (deliveryFlowViewModel.imageDirectoryPath != null &&
				deliveryFlowViewModel.imageFileNames != null &&
				deliveryFlowViewModel.imageFileNames!!.isNotEmpty()
			) {
				// The same image files are queued once for each checked delivery.
				for (imageFile in deliveryFlowViewModel.imageFileNames!!) {
					try {
						val file = File(deliveryFlowViewModel.imageDirectoryPath, imageFile)
						// An MD5 failure is logged and the upload still goes ahead with a null
						// md5.
						val md5 = try {
							MD5Checksum().getMD5(file)
						} catch (md5Error: Exception) {
							FirebaseCrashlytics.getInstance()
								.setCustomKey("Signature failure MD5 Upload image name", imageFile)
							FirebaseCrashlytics.getInstance().setCustomKey(
								"Signature failure MD5 Upload image path",
								deliveryFlowViewModel.imageDirectoryPath.toString()
							)
							FirebaseCrashlytics.getInstance().recordException(md5Error)
							null
						}
						// The name needs at least five "_" parts. "g_s_c_b_123.jpg" becomes
						// "g/s/c/b-123.jpg". Fewer parts throw, and the catch below skips that
						// image.
						val pieces = imageFile.split("_")
						val group = pieces[0]
						val sal = pieces[1]
						val city = pieces[2]
						val idBox = pieces[3]
						val timestamp = pieces[4]
						// deliveryEndInfo is changed before each serialization, so every queued
						// upload carries the current md5.
						deliveryEndInfo.md5 = md5
						deliveryEndInfo.evidenceName = "foto_fachada"
						val applicationContext = activity.applicationContext
						if (applicationContext != null)
							UploadImageEnqueueWorker.uploadImageEnqueue(
								applicationContext,
								file.absolutePath,
								"$group/$sal/$city/$idBox-$timestamp",
								gson.toJson(deliveryEndInfo),
								forceupload = false
							)
					} catch (e: Exception) {
						FirebaseCrashlytics.getInstance()
							.setCustomKey("Failure upload image - file name", imageFile)
						FirebaseCrashlytics.getInstance().recordException(e)
					}
				}
			}
		}

		try {
			// A sync worker is queued only when offline and the remote flag is on.
			if (!isConnected(context) && remote.getBoolean(RemoteConfigKeys.periodicClearSqlite)) {
				val applicationContext = activity.applicationContext
				if (applicationContext != null)  SyncEvidencesWorker.addRequest(applicationContext)
			}
		} catch (e: Exception) {
			crashlythics().recordException(e)
		}
		// Set even if some uploads failed to queue; failures were only logged.
		deliveryFlowViewModel.processCompleted = true

		resetDeliveryAlarm()
	}

	/**
	 * Stores the device wall-clock time of the last finished delivery.
	 */
	private fun resetDeliveryAlarm() {
		val c: Calendar = Calendar.getInstance()
		val preferences = context.getSharedPreferences(
			"last_delivery",
			Context.MODE_PRIVATE
		)
		val prefsEditor = preferences.edit()
		prefsEditor.putLong("last_finished_delivery", c.timeInMillis)
		prefsEditor.apply()
	}

	private fun moveCache(
		devPath: String,
		element: Delivery
	) {

		val type = DeliveryType(devPath)
		val newType = DeliveryType("insucesso")

		val devList = DeliveryRepository.deliveriesCache[type]

		// A type with no cached list is skipped. If the "insucesso" list is missing, the delivery
		// is removed and not added anywhere.
		if (devList != null) {
			devList.remove(element)
		}
		val newList = DeliveryRepository.deliveriesCache[newType]

		if (newList != null) {
			newList.add(element)
		}
	}

	@Suppress("DEPRECATION")
	private fun isConnected(context: Context): Boolean {
		val connectivityManager =
			context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val isConnected: Boolean
		// From API 23, counts Wi-Fi, cellular, Ethernet or Bluetooth transports as connected; any
		// other transport reports offline. Older versions use the deprecated NetworkInfo.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
			val networkCapabilities =
				connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
			isConnected = when {
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
				else -> false
			}
		} else {
			val activeNetwork: NetworkInfo = connectivityManager.activeNetworkInfo ?: return false
			isConnected = activeNetwork.isConnected
		}
		return isConnected
	}
}
