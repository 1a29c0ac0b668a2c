package br.com.draririo.gpslib

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.util.Log

/**
 * Built directly with a context and never started; system services come from mContext.
 */
class GPSTracker(context: Context) : Service(), LocationListener {

    /**
     * Updates are requested at most every 15 000 ms and after 10 m of movement.
     */
    val MIN_TIME_FOR_UPDATE: Long = 1000 * 15
    val MIN_DISTACE_FOR_UPDATE = 10.0

    //Declaring some flags
    var isGPSEnabled = false
    var isNetworkEnabled = false
    var canGetLocation = false

    // location variables
    var location: Location? = null
    var latitude = 0.0
    var longitude = 0.0

    var mContext: Context = context


    // Declaring a Location Manager
    var locationManager: LocationManager? = null


    @SuppressLint("MissingPermission")
    fun getGPSLocation(): Location? {
        try {
            locationManager =
                mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            locationManager?.let {
                isGPSEnabled = it.isProviderEnabled(LocationManager.GPS_PROVIDER)
                isNetworkEnabled = it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // Network is tried first; GPS is consulted only if network left location null.
                if (isGPSEnabled || isNetworkEnabled) {
                    this.canGetLocation = true
                    if (isNetworkEnabled) {
                        // Delivery on the main looper means the calling thread needs no Looper of
                        // its own.
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_FOR_UPDATE,
                            MIN_DISTACE_FOR_UPDATE.toFloat(),
                            this,
                            Looper.getMainLooper()
                        )
                        Log.d("Network", "Network")
                        if (locationManager != null) {
                            // Null when the provider has no cached fix; the coordinates then keep
                            // their previous values.
                            location =
                                locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                            }
                        }
                    }

                    //Checking whether the GPS service is enabled or not
                    //If it is enabled we can get the latitude and longitude
                    if (isGPSEnabled) {
                        if (location == null) {
                            locationManager!!.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_FOR_UPDATE,
                                MIN_DISTACE_FOR_UPDATE.toFloat(),
                                this,
                                Looper.getMainLooper()
                            )
                            Log.d("GPS Enabled", "GPS Enabled")
                            if (locationManager != null) {
                                location =
                                    locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                if (location != null) {
                                    latitude = location!!.latitude
                                    longitude = location!!.longitude
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns the cached fix, not a fresh one; listener updates never change it.
        return location
    }

    fun stopUsingGPS() {
        // Only removes listeners this instance registered.
        locationManager?.removeUpdates(this@GPSTracker)
    }

    override fun onBind(intent: Intent?): IBinder

    = TODO("not implemented")

    /**
     * Only logs; latitude, longitude and location are not updated here.
     */
    override fun onLocationChanged(location: Location) {
        location.let {
            Log.d("GPS", "GPS changed Location\nLatitude : ${it.latitude}\nLongitude : ${it.longitude}")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {   }
}
