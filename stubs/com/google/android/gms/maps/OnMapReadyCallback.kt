// Local stand-in for play-services-maps' OnMapReadyCallback (not its code), which no registry here
// serves: told when a SupportMapFragment's map is ready.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
