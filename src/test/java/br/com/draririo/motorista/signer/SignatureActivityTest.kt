/*
 * Tests the signature screen with splits installed and a user signed in. One test checks that the
 * GPS indicator animates until a fix arrives and then shows text for it. The other draws a stroke
 * on the canvas, confirms it in the dialog, and checks the PNG file whose path comes back in the
 * result. Touches are dispatched straight to the canvas view, and clear only signs out after each
 * test.
 */
package br.com.draririo.motorista.signer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AppTestRunner::class)
class SignatureActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun setUp() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun clear() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds each event with both down time and event time set to now and a meta state of 0.
     * ACTION_DOWN, MOVE and UP in sequence make one stroke.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** The screen's GPS indicator animates and a fix's accuracy shows as its signal text. */
    @Test
    fun theShownGpsIndicatorFollowsTheFixes() {
        // The permission and the location setting are in place before setup, so both already hold
        // when the screen starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(
            SignatureActivity::class.java, Intent(app, SignatureActivity::class.java)
        ).setup().get()
        idle()
        val icon = activity.findViewById<android.widget.ImageView>(R.id.gps_signal_signature_info)
        assertTrue((icon.drawable as android.graphics.drawable.Animatable).isRunning)

        // A 10 m fix. The check below only needs non-empty text, not any particular wording.
        shadowOf(locations).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = -23.55; longitude = -46.63; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
        idle()
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.gps_text_sign).text.isNotEmpty())
    }

    /** A drawn signature, confirmed in the dialog, is saved as a PNG and its path handed back. */
    @Test
    fun aConfirmedSignatureReturnsItsPngPath() {
        val activity = Robolectric.buildActivity(
            SignatureActivity::class.java, Intent(app, SignatureActivity::class.java)
        ).setup().get()
        idle()
        val ok = activity.findViewById<View>(R.id.btn_signature_complete)
        // Confirm stays disabled until something is drawn, and one stroke from (10, 10) to (60,
        // 40) is enough to enable it.
        assertFalse(ok.isEnabled)

        val canvas = activity.findViewById<View>(R.id.sign_canvas)
        touch(canvas, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(canvas, MotionEvent.ACTION_MOVE, 60f, 40f)
        touch(canvas, MotionEvent.ACTION_UP, 60f, 40f)
        assertTrue(ok.isEnabled)

        ok.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        // The path and name extras are joined exactly as they stand, so the path extra must end
        // with a separator for this file to exist.
        val file = File(result.getStringExtra("retImagePathFromSignature") + result.getStringExtra("retImageNameFromSignature"))
        assertEquals("png", result.getStringExtra("signature_file_extension"))
        // Compares the first four bytes with the start of the PNG signature, so the check rests on
        // the file's contents rather than on its name or the extension extra.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
            file.readBytes().copyOf(4))
        assertTrue(activity.isFinishing)
    }
}
