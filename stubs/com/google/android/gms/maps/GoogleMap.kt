// Local stand-in for play-services-maps' GoogleMap (not served here): keeps the camera and the
// circles drawn on it; nothing is rendered and no gesture moves the camera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

class GoogleMap internal constructor() {
    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    class UiSettings {
        var isZoomGesturesEnabled: Boolean = true
    }

    val uiSettings = UiSettings()
    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val circles = mutableListOf<Circle>()
    private var cameraMoveListener: OnCameraMoveListener? = null

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    fun addCircle(options: CircleOptions): Circle =
        Circle(options.center!!, options.radius) { circles.remove(it) }.also { circles.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom ?: cameraPosition.zoom)
    }
}
