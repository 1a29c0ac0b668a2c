// Local stand-in for play-services-maps' CameraPosition (not served here).
package com.google.android.gms.maps.model

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
