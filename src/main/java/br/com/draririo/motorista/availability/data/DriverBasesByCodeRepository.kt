package br.com.draririo.motorista.availability.data

import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.availability.enums.CheckInError
import br.com.draririo.motorista.availability.enums.CheckInStatus
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseBaseByCode
import br.com.draririo.motorista.firebase.firebaseBasesByCode
import br.com.draririo.motorista.firebase.firebaseDriverBaseByCode
import br.com.draririo.motorista.firebase.firebaseUid
import br.com.draririo.motorista.firebase.firestore
import br.com.draririo.motorista.home.enum_.DriverAvailability
import br.com.draririo.motorista.storage_from_firebase.DriverAvailabilitySettingRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Base
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.BasesByCodeDriver
import br.com.draririo.motorista.utils.ElectronicFenceUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

object DriverBasesByCodeRepository {
    private const val BASES_BY_CODE_COLLECTION = "BasesByCode"
    private const val BASES_DRIVER_COLLECTION = "Drivers"

    fun getActualCheckIn(
        cpf: String,
        bases: List<String>,
    ): MutableLiveData<Result<DocumentReference>> {
        val checkIn = MutableLiveData<Result<DocumentReference>>(Result.Loading)

        // Blocks the calling thread until a base holds the driver in line or every base code has
        // been looked up, so the LiveData is returned only after the lookups finish.
        runBlocking(Dispatchers.IO) {
            for (code in bases) {
                if (checkIn.value !is Result.Loading) continue
                try {
                    // A failed lookup for one code is logged and the next code is tried.
                    val driverBaseSnapshot = firebaseDriverBaseByCode(code, cpf)
                    if (driverBaseSnapshot.exists()) if (checkIn.value !is Result.Success)
                        // The field is compared through its string form, so a missing field reads
                        // as "null" and never matches.
                        if ("${driverBaseSnapshot["checkin"]}" == CheckInStatus.WAITING_QUEUE.firebaseValue)
                            return@runBlocking checkIn.postValue(Result.Success(driverBaseSnapshot.reference))
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }
            if (checkIn.value !is Result.Success) checkIn.postValue(
                Result.Error(
                    Exception(
                        "Não existe checkins ativos no momento"
                    )
                )
            )
        }
        return checkIn
    }

    /**
     * Elvis binds tighter than '>'. A null distance becomes 10,000,000, and a null setting becomes
     * 0.0. Example: distance 250.0 with setting 300.0 is not exceeded, and a null distance with
     * setting 300.0 is.
     */
    internal fun checkDistanceIsExceded(distance: Double?) = (distance ?: 10000000.0) > DriverAvailabilitySettingRepository.driverAvailabilitySettingCache.distanceCheckin ?: 0.0

    /**
     * Returns null when either geolocation is null or either one cannot be turned into a LatLng.
     */
    internal fun calculeDistance(
        geoPointBase: Geolocation?,
        checkInGeolocation: Geolocation?
    ): Double? {
        return if (checkInGeolocation != null) {
            val latLongDriver = ElectronicFenceUtils.getLatLong(checkInGeolocation)

            if (latLongDriver != null && geoPointBase != null) {
                val latLongBase: LatLng? =
                    ElectronicFenceUtils.getLatLong(geoPointBase)

                if (latLongBase != null) {
                    ElectronicFenceUtils.distanceBetweenTwoPoints(latLongDriver, latLongBase)
                } else null
            } else null
        } else null
    }

    fun cancelCheckIn(
        cpf: String,
        bases: List<String>,
    ): MutableLiveData<Result<Unit>> {
        val checkIn = MutableLiveData<Result<Unit>>(Result.Loading)
        runBlocking(Dispatchers.IO) {
            try {
                // A failure on one base is logged and the remaining bases are still tried. The
                // first such failure is then reported as an error.
                var baseFailure: Exception? = null
                bases.forEach { baseCode ->
                    try {
                        // With merge, the null values are written as nulls, and fields not listed
                        // here are kept.
                        update(cpf, baseCode, mapOf(
                            "checkin" to CheckInStatus.CANCELED.firebaseValue,
                            "queuePosition" to null,
                            "distance" to null,
                            "timestamp" to Timestamp.now()
                        ))
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                        if (baseFailure == null) baseFailure = e
                    }
                }

                // A failed base write, or a failure here, produces Result.Error.
                baseFailure?.let { throw it }
                updateDriverAvailability(DriverAvailability.INACTIVE.value)

                checkIn.postValue(Result.Success(Unit))
            } catch (e: Exception) {
                crashlythics().recordException(e)

                checkIn.postValue(Result.Error(e))
            }
        }
        return checkIn
    }

    fun checkIn(
        cpf: String,
        bases: List<String>,
        checkInObject: BasesByCodeDriver
    ): MutableLiveData<Result<DocumentReference>> {
        val checkIn = MutableLiveData<Result<DocumentReference>>(Result.Loading)
        runBlocking(Dispatchers.IO) {
            bases.forEachIndexed { index, baseCode ->

                if (checkIn.value !is Result.Loading) return@forEachIndexed

                try {
                    val base = firebaseBaseByCode(baseCode).toObject(Base::class.java)

                    // A missing base document gives a Geolocation with null coordinates.
                    checkInObject.distance = calculeDistance(Geolocation(base?.lon, base?.lat), checkInObject.geolocation)

                    // A base farther than the setting's distance is passed over; past the last one the
                    // check-in is refused.
                    if(checkDistanceIsExceded(checkInObject.distance) && index == bases.lastIndex) {
                        if (checkIn.value == null || !checkIn.value!!.succeeded) checkIn.postValue(
                            Result.Error(Exception(CheckInError.TOO_FAR_AWAY.errorCode))
                        )
                        return@runBlocking
                    } else if (checkDistanceIsExceded(checkInObject.distance)) return@forEachIndexed

                    var queuePosition = 1
                    val basesByCodeSnapshot = firebaseBasesByCode(baseCode)

                    // The first returned document sets the new position. Example: if it holds
                    // position 3, this driver gets 4. With no documents the position stays 1.
                    if (!basesByCodeSnapshot.isEmpty || basesByCodeSnapshot.documents.isNotEmpty()) {
                        with(basesByCodeSnapshot.documents[0].toObject(BasesByCodeDriver::class.java)) {
                            if (this?.id == cpf)
                                // If the first document is this driver, its existing reference is
                                // returned and nothing is written. The return leaves runBlocking,
                                // so no further base codes are tried.
                                return@runBlocking checkIn.postValue(
                                    Result.Success(
                                        firestore().document(
                                            "$BASES_BY_CODE_COLLECTION/$baseCode/$BASES_DRIVER_COLLECTION/$cpf"
                                        )
                                    )
                                )

                            queuePosition = (this?.queuePosition ?: 0) + 1
                        }
                    }

                    val data = mapOf(
                        "checkin" to CheckInStatus.WAITING_QUEUE.firebaseValue,
                        "queuePosition" to queuePosition,
                        "distance" to checkInObject.distance,
                        "timestamp" to Timestamp.now()
                    )

                    update(cpf, baseCode, data)

                    try {
                        updateDriverAvailability(DriverAvailability.ACTIVE.value)
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }

                    checkIn.postValue(
                        Result.Success(
                            firestore().document(
                                "$BASES_BY_CODE_COLLECTION/$baseCode/$BASES_DRIVER_COLLECTION/$cpf"
                            )
                        )
                    )

                    // The driver is checked in at only the first base code whose base write succeeds.
                    return@runBlocking
                } catch (e: Exception) {

                    // An exception on this base falls through to the next base code.
                    crashlythics().recordException(e)

                }
            }

            // Reached only when every base code threw before a result was posted.
            if (checkIn.value is Result.Loading) checkIn.postValue(Result.Error(Exception(CheckInError.GENERIC_ERROR.errorCode)))
        }
        return checkIn
    }

    suspend fun updateDriverAvailability(state: String) {
        // This document is keyed by the Firebase uid, not by cpf, and is separate from the
        // per-base documents.
        firestore().document("$BASES_DRIVER_COLLECTION/${firebaseUid()}")
            .set(mapOf("available" to state), SetOptions.merge())
            .await()
    }

    fun updateAvailable(state: String, geolocation: Geolocation) {
        runBlocking(Dispatchers.IO) {
            val driverCpf = DriverRepository.driverCache.cpf
            val driverBases = DriverRepository.driverCache.base
            // Without a cpf or bases nothing is written, including the driver-level availability.
            if (driverCpf.isNullOrEmpty()) return@runBlocking
            if (driverBases.isNullOrEmpty()) return@runBlocking

            driverBases.forEach { base ->
                try {
                    val baseSnapshot = firebaseBaseByCode(base).toObject(Base::class.java)

                    val distance = calculeDistance(Geolocation(baseSnapshot?.lon, baseSnapshot?.lat), geolocation)

                    val data = mapOf(
                        "available" to state,
                        "distance" to distance,
                        "geolocation" to geolocation,
                        "timestamp" to Timestamp.now()
                    )

                    update(driverCpf, base, data)
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }

            // Runs even if every per-base update failed.
            try {
                updateDriverAvailability(state)
            } catch (e: Exception) {
                crashlythics().recordException(e)
            }
        }
    }

    /**
     * Merge keeps the fields of the per-base driver document that are not in map.
     */
    suspend fun update(cpf: String, base: String, map: Map<String, Any?>) =
        firestore().document(
            "$BASES_BY_CODE_COLLECTION/$base/$BASES_DRIVER_COLLECTION/$cpf"
        ).set(map, SetOptions.merge()).await()

    fun firebaseBaseCheckIn(
        reference: DocumentReference,
        listener: EventListener<DocumentSnapshot>? = null
    ): Task<DocumentSnapshot> {
        // The listener, if given, is registered before the one-shot read. The returned Task is not
        // awaited here.
        firestore().document(reference.path).apply {
            if (listener != null) addSnapshotListener(listener)
            return get()
        }
    }

    suspend fun firebaseBaseCheckIn(
        cpf: String,
        base: String,
        listener: EventListener<DocumentSnapshot>? = null
    ): DocumentSnapshot {
        firestore().document(
            "$BASES_BY_CODE_COLLECTION/$base/$BASES_DRIVER_COLLECTION/$cpf"
        ).apply {
            // The listener, if given, is registered before the read. The call then suspends until
            // the single read completes.
            if (listener != null) addSnapshotListener(listener)
            return get().await()
        }
    }
}
