// Local stand-in for play-services-maps' LatLng (not its code), which no registry here serves: a
// point in degrees, as android-maps-utils' SphericalUtil reads it.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
