// Local stand-in for play-services-location's FusedLocationProviderClient (not its code), which
// no registry here serves: a request listens to the platform LocationManager (the GPS provider for
// high accuracy, else the network provider) and hands each location to its callback as a
// LocationResult, up to the request's number of updates. As in the library, requests are kept by
// callback: a new request for a callback replaces its earlier one.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient(context: Context) {
    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper?
    ): Task<Void> {
        removeLocationUpdates(callback)
        val provider = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY)
            LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val listener = object : LocationListener {
            var updates = 0
            override fun onLocationChanged(location: Location) {
                if (++updates >= request.numUpdates) removeLocationUpdates(callback)
                callback.onLocationResult(LocationResult(listOf(location)))
            }
        }
        synchronized(requests) { requests[callback] = locationManager to listener }
        locationManager.requestLocationUpdates(
            provider, request.interval, 0f, listener, looper ?: Looper.myLooper()
        )
        return Tasks.forResult(null)
    }

    /** The newest fix the platform providers hold (GPS first), or null when there is none. */
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() = Tasks.forResult(
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        )

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(requests) { requests.remove(callback) }?.let { (manager, listener) ->
            manager.removeUpdates(listener)
        }
        return Tasks.forResult(null)
    }

    private companion object {
        val requests = HashMap<LocationCallback, Pair<LocationManager, LocationListener>>()
    }
}
