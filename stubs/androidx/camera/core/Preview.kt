// Local stand-in for CameraX's Preview (androidx.camera:camera-core is not served here): holds its
// target resolution and rotation and the surface provider it would draw on; no camera runs under
// Robolectric, so no frames are drawn.
package androidx.camera.core

import android.util.Size

class Preview private constructor(val targetResolution: Size?, val targetRotation: Int) : UseCase() {
    interface SurfaceProvider

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        private var targetResolution: Size? = null
        private var targetRotation = 0

        fun setTargetResolution(resolution: Size) = apply { targetResolution = resolution }
        fun setTargetRotation(rotation: Int) = apply { targetRotation = rotation }
        fun build() = Preview(targetResolution, targetRotation)
    }
}
