// Local stand-in for CameraX's UseCase (androidx.camera:camera-core is not served here): a use
// case knows the camera that ProcessCameraProvider bound it to, if any.
package androidx.camera.core

abstract class UseCase {
    var boundCamera: CameraSelector? = null
        internal set
}
