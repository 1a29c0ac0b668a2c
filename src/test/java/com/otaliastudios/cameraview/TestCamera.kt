package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.size.Size

/**
 * The camera's part under Robolectric, where CameraView opens no camera: hands the view's engine
 * a JPEG frame as its picture recorder does when a picture is taken. The rest (the engine's
 * dispatch to the view's listeners) is the library's own.
 */
object TestCamera {
    fun takeFrame(view: CameraView, jpeg: ByteArray, width: Int, height: Int) {
        val engine = CameraView::class.java.getDeclaredField("mCameraEngine")
            .apply { isAccessible = true }.get(view) as CameraEngine
        engine.onPictureResult(PictureResult.Stub().apply {
            data = jpeg
            size = Size(width, height)
            format = PictureFormat.JPEG
            facing = Facing.BACK
        }, null)
    }
}
