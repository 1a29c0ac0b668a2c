// Local stand-in for play-services-maps' CameraPosition (not its code), which no registry here
// serves: where the map's camera points and its zoom.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
