package br.com.draririo.gpslib

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

class GPSService {
    /**
     * New tracker per call; null without an enabled provider or cached fix.
     */
    @SuppressLint("MissingPermission", "InlinedApi")
    fun getGeoLocation(context: Context): Location? = GPSTracker(context).getGPSLocation()
}
