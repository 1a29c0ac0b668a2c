package br.com.draririo.motorista.utils

import android.widget.TextView
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Base of the flows checked against the electric fence: follows the GPS while the screen is
 * started and hands each fix to the flow through setupLiveDataGpsValue.
 */
abstract class BaseElectricFenceActivity : BaseActivity() {

    enum class OperationType { SUCCESS, FAILURE, BLOCK }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                // Geolocation takes longitude first, then latitude.
                setupLiveDataGpsValue(Geolocation(it.longitude, it.latitude), it.accuracy)
                handleChangeSignalGps()
            }
        }
    }

    abstract fun handleChangeSignalGps()

    abstract fun setupLiveDataGpsValue(point: Geolocation, accuracy: Float)

    override fun onStart() {
        super.onStart()
        val request = LocationRequest()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request.interval = 600
        request.fastestInterval = 500
        fusedLocationClient.requestLocationUpdates(request, locationCallback, null)
    }

    override fun onStop() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onStop()
    }

    /**
     * With location off, asks for it; the flow ends when the driver refuses.
     */
    fun checkGps() {
        val deviceCheck = DeviceCheck(this)
        if (!deviceCheck.locationVerify()) {
            deviceCheck.gpsCheck(false) { canceled -> if (canceled) finish() }
        }
    }

    /**
     * The message for an accuracy in metres: the lower the distance against the largest
     * parameter, the better the message. Null when there are no messages.
     */
    fun changeSignalProgress(distance: Float, accuracyParams: List<Int>, positionMessage: List<String>): String? {
        if (positionMessage.isEmpty()) return null
        val index = ((distance / (accuracyParams.maxOrNull() ?: 500)) * (positionMessage.size - 1)).toInt()
            .coerceAtMost(positionMessage.size - 1)
        return if (index in positionMessage.indices) positionMessage[index] else positionMessage[0]
    }

    fun changeSignalProgressView(textView: TextView, infoMessage: String) {
        textView.text = infoMessage
    }
}
