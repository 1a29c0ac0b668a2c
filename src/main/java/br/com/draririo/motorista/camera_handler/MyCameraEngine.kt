package br.com.draririo.motorista.camera_handler

import android.hardware.camera2.CaptureRequest
import com.otaliastudios.cameraview.engine.Camera2Engine
import com.otaliastudios.cameraview.engine.CameraEngine

class MyCameraEngine(callback: CameraEngine.Callback) : Camera2Engine(callback) {

    /**
     * `super` is not called, so the library's default focus setup is replaced by only the
     * zero-shutter-lag capture intent.
     */
    override fun applyDefaultFocus(builder: CaptureRequest.Builder) {
        builder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_ZERO_SHUTTER_LAG)
    }
}
