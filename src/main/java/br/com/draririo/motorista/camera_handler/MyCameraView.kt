package br.com.draririo.motorista.camera_handler

import android.content.Context
import android.util.AttributeSet
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.engine.CameraEngine

/**
 * The only constructor needs `attrs`, so this view is meant to be inflated from layout XML.
 */
class MyCameraView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : CameraView(context, attrs) {

    /**
     * The requested `engine` is ignored, so this view always uses `MyCameraEngine`.
     */
    override fun instantiateCameraEngine(engine: Engine, callback: CameraEngine.Callback): CameraEngine {
        return MyCameraEngine(callback)
    }

}
