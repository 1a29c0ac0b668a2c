/*
 * Exercises the CameraX screen, which is loaded by reflection from the class name in
 * ModuleHelper.CAMERAX. CAMERA and RECORD_AUDIO are granted, and FileImageDecoderShadow is
 * installed so image views can decode a saved file. open builds the screen with a bundle under
 * BaseActivity.TAG_BUNDLE, whose "settings" entry picks the mode, and then idles. The tests check
 * three things: a delivery capture saved as a 1280x720 JPEG with 90° orientation; the overlay,
 * texts and toolbar colour that each settings value selects; and the rg flow, where the first
 * capture leads back to the camera.
 */
package br.com.draririo.motorista.camera_handler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class CameraXTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun install() {
        AppHost.installSplits(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each pair becomes a String entry in the bundle; with no pairs, the bundle is empty.
     */
    private fun open(vararg extras: Pair<String, String>): Activity {
        val intent = Intent().setClassName(app.packageName, ModuleHelper.CAMERAX.className)
            .putExtra(BaseActivity.TAG_BUNDLE, bundleOf(*extras))
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(ModuleHelper.CAMERAX.className) as Class<Activity>
        // Idles after setup so work the screen posts while starting has run before a test taps
        // anything.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /**
     * Idles after every click so the screen's reaction is visible to the next check.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as not shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun deliveryPhotoIsSavedAsACompressedJpegWithTheCameraOrientation() {
        val camera = open("settings" to "delivery")
        // A capture shows done_layout. The next button then finishes the screen with its result.
        camera.click(R.id.camera_capture_button)
        assertTrue(camera.shown(R.id.done_layout))
        camera.click(R.id.btn_next_from_camera)

        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val result = shadowOf(camera).resultIntent
        // Same result shape as the other camera screen: a directory prefix plus a file name.
        val photo = File(result.getStringExtra("filePath") + result.getStringExtra("fileName"))
        assertTrue(photo.path, photo.isFile)
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface(photo.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        // inJustDecodeBounds reads only the JPEG header and fills outWidth and outHeight without
        // loading pixels; the photo must be 1280 wide by 720 high.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(photo.path, size)
        assertEquals(listOf(1280, 720), listOf(size.outWidth, size.outHeight))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theSettingsExtraChoosesTheOverlay() {
        // Each expected Boolean list follows this order: rg mask, photo mask, licence mask.
        val masks = listOf(R.id.mask_to_rg, R.id.mask_to_photo, R.id.mask_to_licence)
        mapOf(
            "rg" to listOf(true, false, false),
            "selfie" to listOf(false, true, false),
            "licence" to listOf(false, false, true),
            "delivery" to listOf(false, false, false)
        ).forEach { (settings, shown) ->
            assertEquals(settings, shown, masks.map { open("settings" to settings).shown(it) })
        }
        // licence also relabels the retake button.
        assertEquals("Tirar outra foto da CNH", open("settings" to "licence").text(R.id.btn_another))
        // goback sets the toolbar title and paints the toolbar with green_color_cards; the cast
        // needs the background to be a ColorDrawable.
        val goBack = open("settings" to "goback")
        assertEquals("Foto do produto devolvido", goBack.text(R.id.camera_toolbar_title))
        assertEquals(goBack.getColor(R.color.green_color_cards),
            (goBack.findViewById<View>(R.id.include_cam_toolbar).background as ColorDrawable).color)
    }

    @Test
    fun rgKeepsTheFrontAndShowsTheRgMaskForTheBack() {
        // With rgFront set to "1", the rg mask hides after a capture. The next button then keeps
        // the screen open instead of finishing it, shows the mask again and relabels itself
        // Continuar.
        val camera = open("settings" to "rg", "rgFront" to "1")
        camera.click(R.id.camera_capture_button)
        assertFalse(camera.shown(R.id.mask_to_rg))
        camera.click(R.id.btn_next_from_camera)
        assertFalse(camera.isFinishing)
        assertTrue(camera.shown(R.id.mask_to_rg))
        assertEquals("Continuar", camera.text(R.id.btn_next_from_camera))
    }
}
