/*
 * Drives CameraHandlerActivity through a capture, with camera permission granted in advance. The
 * test taps the capture button and hands a generated frame to the preview through TestCamera. It
 * waits for the confirm button to appear, confirms, and checks the result intent. frame builds a
 * gray JPEG carrying a 90° EXIF orientation tag, and the test requires that tag to reach the saved
 * photo. The photo must be a file whose parent directory is named app_motoristaTex.
 */
package br.com.draririo.motorista.camera_handler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.exifinterface.media.ExifInterface
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.ModuleHelper
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.TestCamera
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CameraHandlerActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun install() {
        AppHost.installSplits(app)
        // Granted before any activity is built, so the camera screen finds the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A 480x640 JPEG frame as the phone's back camera writes it, turned 90°. */
    private fun frame(): ByteArray {
        // ExifInterface writes tags into a file, so the JPEG is written to a temp file, tagged
        // there and then read back as bytes.
        val file = File.createTempFile("frame", ".jpg")
        // 480 wide by 640 high, the same size later passed to takeFrame.
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file.path).apply {
            // Only the tag says the frame is rotated; the pixels are left as they are. This lets
            // the test tell whether the saved photo keeps the tag.
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        return file.readBytes()
    }

    @Test
    fun takenPictureIsConfirmedAndSavedWithItsOrientation() {
        // Only the component is set from ModuleHelper.CAMERA; the intent carries no extras.
        val intent = Intent().setClassName(app.packageName, ModuleHelper.CAMERA.className)
        val camera: Activity = Robolectric.buildActivity(CameraHandlerActivity::class.java, intent).setup().get()
        val preview = camera.findViewById<CameraView>(R.id.camera_preview)

        camera.findViewById<View>(R.id.img_takepic_cam).performClick()
        TestCamera.takeFrame(preview, frame(), 480, 640)
        // The preview bitmap is decoded on CameraView's worker thread.
        val confirm = camera.findViewById<View>(R.id.img_confirm_cam)
        // Polls for up to five seconds, sleeping 50 ms and idling the main looper on each round,
        // so work the worker thread posts back can run. On timeout the loop just ends, and the
        // next assertion fails.
        val deadline = System.currentTimeMillis() + 5000
        while (confirm.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.cam_img_preview).visibility)
        camera.findViewById<View>(R.id.img_confirm_cam).performClick()

        // filePath and fileName are joined by plain concatenation, so filePath must already end
        // with a separator.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val result = shadowOf(camera).resultIntent
        val photo = File(result.getStringExtra("filePath") + result.getStringExtra("fileName"))
        assertTrue(photo.path, photo.isFile && photo.parentFile!!.name == "app_motoristaTex")
        // getAttributeInt returns the default 0 when the tag is missing, which fails against
        // ROTATE_90.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface(photo.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
    }
}
