package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DriverAvailabilitySetting
import io.reactivex.subjects.BehaviorSubject

object DriverAvailabilitySettingRepository {
    /**
     * Cache para rastrear o estado de disposição dos motoristas
     */
    var driverAvailabilitySettingCache: DriverAvailabilitySetting = DriverAvailabilitySetting()
        set(value) {
            field = value
            driverAvailabilitySettingObservable.onNext(value)
        }

    val driverAvailabilitySettingObservable =
        BehaviorSubject.createDefault(driverAvailabilitySettingCache)

    /**
     * If the document is missing or fails to map, the cache keeps its current value. It is never
     * reset to a default here.
     */
    fun init() {
        FirebaseUtils
            .getWithBase()
            .getDocument("Settings", "driverAvailabilitySetting") { driverAvailabilitySetting ->
                driverAvailabilitySetting?.toObject(DriverAvailabilitySetting::class.java)?.let {
                    driverAvailabilitySettingCache = it
                }
            }
    }

    fun clean() {
        // Resetting to a default instance rather than null means subscribers always receive a
        // usable object.
        driverAvailabilitySettingCache = DriverAvailabilitySetting()
    }

}
