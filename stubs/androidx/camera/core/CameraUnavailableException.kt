// Local stand-in for CameraX's CameraUnavailableException (androidx.camera:camera-core is not
// served here).
package androidx.camera.core

class CameraUnavailableException(message: String? = null) : Exception(message)
