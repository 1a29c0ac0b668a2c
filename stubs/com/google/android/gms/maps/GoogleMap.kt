// Local stand-in for play-services-maps' GoogleMap (not its code), which no registry here serves:
// keeps the markers, polylines and circles added to it and the camera position; draws nothing. A
// marker click reaches the listener through clickMarker (the map's touch handling, which has no
// tiles here); no gesture moves the camera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor() {
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    val circles = mutableListOf<Circle>()
    private var markerClickListener: OnMarkerClickListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom ?: cameraPosition.zoom)
    }

    fun addMarker(options: MarkerOptions): Marker? =
        options.position?.let { Marker(this, it, options.title, options.icon).also(markers::add) }

    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline(this, options.points.toList(), options.color, options.width, options.visible).also(polylines::add)

    fun addCircle(options: CircleOptions): Circle =
        Circle(options.center!!, options.radius) { circles.remove(it) }.also { circles.add(it) }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    /** A tap on a marker: the listener's answer, false when none is set. */
    fun clickMarker(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    class UiSettings {
        var isZoomGesturesEnabled = true
    }
}
