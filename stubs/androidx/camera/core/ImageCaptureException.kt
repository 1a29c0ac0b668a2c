// Local stand-in for CameraX's ImageCaptureException (androidx.camera:camera-core is not served
// here).
package androidx.camera.core

class ImageCaptureException(message: String?, cause: Throwable? = null) : Exception(message, cause)
