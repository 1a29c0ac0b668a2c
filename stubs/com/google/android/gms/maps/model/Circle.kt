// Local stand-in for play-services-maps' Circle and CircleOptions (not served here).
package com.google.android.gms.maps.model

class Circle internal constructor(val center: LatLng, val radius: Double, private val onRemove: (Circle) -> Unit) {
    fun remove() = onRemove(this)
}

class CircleOptions {
    var center: LatLng? = null
        private set
    var radius: Double = 0.0
        private set

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    /**
     * Ignored here; real CircleOptions keeps stroke width and colours.
     */
    fun strokeWidth(width: Float) = this
    fun fillColor(color: Int) = this
    fun strokeColor(color: Int) = this
}
