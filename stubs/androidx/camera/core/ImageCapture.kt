// Local stand-in for CameraX's ImageCapture (androidx.camera:camera-core is not served here). No
// camera opens under Robolectric, so a capture on a bound ImageCapture takes a plain frame that
// this stand-in makes itself: a bitmap of the target resolution (640x480 when none is set), saved
// as a JPEG into the output file with the EXIF orientation of an upright phone's sensor (90° for
// the back lens, 270° for the front one), then reported to onImageSaved on the given executor.
// Unbound, a capture reports onError, as the library does.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor(
    val targetResolution: Size?,
    val targetRotation: Int,
    val captureMode: Int
) : UseCase() {

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val camera = boundCamera
        if (camera == null) {
            executor.execute { callback.onError(ImageCaptureException("Not bound to a valid Camera")) }
            return
        }
        try {
            val size = targetResolution ?: Size(640, 480)
            val frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            frame.eraseColor(Color.GRAY)
            FileOutputStream(options.file).use { frame.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            ExifInterface(options.file.absolutePath).apply {
                setAttribute(
                    ExifInterface.TAG_ORIENTATION,
                    if (camera.lensFacing == CameraSelector.LENS_FACING_FRONT)
                        ExifInterface.ORIENTATION_ROTATE_270.toString()
                    else ExifInterface.ORIENTATION_ROTATE_90.toString()
                )
                saveAttributes()
            }
            executor.execute { callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file))) }
        } catch (e: Exception) {
            executor.execute { callback.onError(ImageCaptureException(e.message, e)) }
        }
    }

    class Builder {
        private var targetResolution: Size? = null
        private var targetRotation = 0
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY

        fun setTargetResolution(resolution: Size) = apply { targetResolution = resolution }
        fun setTargetRotation(rotation: Int) = apply { targetRotation = rotation }
        fun setCaptureMode(mode: Int) = apply { captureMode = mode }
        fun build() = ImageCapture(targetResolution, targetRotation, captureMode)
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
    }
}
