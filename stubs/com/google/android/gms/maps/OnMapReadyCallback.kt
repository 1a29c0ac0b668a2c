// Local stand-in for play-services-maps (not served here): the callback that gets the map.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
