package br.com.draririo.gpslib

import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GpsSignal

import com.google.firebase.auth.FirebaseAuth

class GpsDataService {
    var rawDriver: Driver? = null
    private val firebase: FirebaseUtils by lazy { FirebaseUtils.getWithBase() }

    private val fireAuth = FirebaseAuth.getInstance()
    var canSendGpsData = false

    /**
     * Keeps the driver state current: sending is allowed only once the emitted driver carries an
     * id, and a null driver turns it off again.
     */
    init {
        DriverRepository.driverObservable.subscribe { driver ->
            canSendGpsData = driver?.id != null
            rawDriver = driver
        }
    }

    fun sendGpsSignal(gpsSignal: GpsSignal) {
        // Copies only the location and stamps it with the route currently cached, not whatever
        // route id the incoming signal had.
        val gps = GpsSignal(gpsSignal.location, RouteRepository.routeCache.id)
        firebase.createItem("/Drivers/${getDriverId()}/locations", gps) {
        }
    }

    private fun getDriverLogin(): String? {
        // Emails without the suffix are returned unchanged.
        return fireAuth.currentUser?.email?.removeSuffix("@drivers.example")
    }

    private fun getDriverId(): String? {
        return fireAuth.currentUser?.uid
    }
}
