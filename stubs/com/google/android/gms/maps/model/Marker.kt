// Local stand-in for play-services-maps' Marker and MarkerOptions (not their code), which no
// registry here serves: a point on the GoogleMap stand-in with its title, icon, tag and visibility.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(
    private val map: GoogleMap,
    val position: LatLng,
    val title: String?,
    val icon: BitmapDescriptor?
) {
    var tag: Any? = null
    var isVisible = true

    fun remove() {
        map.markers.remove(this)
    }
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}
