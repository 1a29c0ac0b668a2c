// Local stand-in for play-services-maps' Polyline and PolylineOptions (not their code), which no
// registry here serves: a line of points on the GoogleMap stand-in with its colour, width and
// visibility.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Polyline internal constructor(
    private val map: GoogleMap,
    val points: List<LatLng>,
    val color: Int,
    val width: Float,
    var isVisible: Boolean
) {
    fun remove() {
        map.polylines.remove(this)
    }
}

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()
    internal var color = 0xff000000.toInt()
    internal var width = 10f
    internal var visible = true

    fun visible(visible: Boolean) = apply { this.visible = visible }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
}
