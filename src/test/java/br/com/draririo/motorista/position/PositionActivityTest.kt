/*
 * Tests the two position screens, launched through intents by module class name. Each test feeds
 * GPS fixes through the shadow LocationManager and checks the signal views and the result handed
 * back. fix always moves the main looper forward one second before it simulates a location, so
 * every fix also advances the screen's timers. A screen that succeeds finishes with RESULT_OK and
 * carries latitude, longitude and accuracy as string extras. Tests that depend on remote config or
 * position messages set them up before building the activity, and clear resets the message
 * repository and the local Firestore store after each test.
 */
package br.com.draririo.motorista.position

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.storage_from_firebase.PositionMessagesRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(AppTestRunner::class)
class PositionActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * The shadow is taken once and shared by fix and by the provider switches in the tests.
     */
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun install() {
        AppHost.installSplits(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun clear() {
        PositionMessagesRepository.clean()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Runs only the tasks already due and leaves the clock alone. Time moves only through fix and
     * the explicit idleFor calls.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The screen class is named as a string through ModuleHelper's className, resolved inside the
     * app's package.
     */
    private fun intent(module: ModuleHelper) = Intent().setClassName(app.packageName, module.className)

    /** A GPS fix as the device reports it a second later; the default limits are 60, 100, 150, 200, 500 m. */
    private fun fix(accuracy: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
        // carries the current time on both scales.
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -23.55
            longitude = -46.63
            this.accuracy = accuracy
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    private fun newPosition() =
        Robolectric.buildActivity(NewPositionActivity::class.java, intent(ModuleHelper.NEWPOSITION)).setup().get()

    /**
     * Accuracy comes back as the Float's string form, so 40f is expected as "40.0" and 300f as
     * "300.0".
     */
    private fun assertResult(activity: Activity, accuracy: String) {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("-23.55", result.getStringExtra("latitude"))
        assertEquals("-46.63", result.getStringExtra("longitude"))
        assertEquals(accuracy, result.getStringExtra("accuracy"))
    }

    @Test
    fun newPositionShowsTheSignalAndReturnsTheFirstFixWithinTheFirstLimit() {
        val activity = newPosition()
        // 300 m is past the first limit of 60 m, so the screen stays open and shows a signal word.
        // The 40 m fix that follows falls inside that limit and ends the screen.
        fix(300f)
        assertFalse(activity.isFinishing)
        assertEquals("Boa", activity.activityPositionBinding.textSignal.text.toString())
        fix(40f)
        assertResult(activity, "40.0")
    }

    @Test
    fun newPositionOffersTheContinueButtonAfterTimeToEndAndShowsTheLinkOfItsMessages() {
        // Position messages load only after Firebase is set up, the seed is written and the
        // repository is initialised. The idle lets that load finish before the screen reads the
        // link.
        FirebaseUtils.getWithBase(app)
        AppHost.seed("""{"Settings/PositionMessages": {"linkShowMore": "https://example.com/gps"}}""")
        PositionMessagesRepository.init()
        idle()
        val activity = newPosition()
        val binding = activity.activityPositionBinding
        binding.bntMoreInformation.performClick()
        assertEquals("https://example.com/gps", shadowOf(activity).nextStartedActivity.dataString)

        // After this fix the button is still hidden. The one second inside fix plus the nine
        // seconds below puts the looper clock about ten seconds past the first fix, and by then
        // the button shows.
        fix(300f)
        assertEquals(View.INVISIBLE, binding.bntPosition.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(View.VISIBLE, binding.bntPosition.visibility)
        // The click goes to the inner view with id button inside the custom bntPosition control,
        // not to the control itself. The result carries the last fix's accuracy, 300 m.
        binding.bntPosition.findViewById<View>(br.com.draririo.motorista.core_ui.R.id.button).performClick()
        assertResult(activity, "300.0")
    }

    @Test
    fun airplaneModeShowsItsWarningAndAsksForNoLocation() {
        ShadowSettings.setAirplaneMode(true)
        val activity = newPosition()
        // With airplane mode on, even a 40 m fix, which is inside the first limit, does not finish
        // the screen.
        fix(40f)
        assertFalse(activity.isFinishing)
        // Polls up to 50 times, sleeping 20 ms and running due tasks each time, so the snackbar
        // has about a second of real time to appear.
        repeat(50) {
            if (activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) == null) { Thread.sleep(20); idle() }
        }
        val warning = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.airplane_mode_on), warning.text.toString())
        // The snackbar's action is what closes the screen.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun positionPollsTheLocationAndReturnsTheFixWithinTheFirstLimit() {
        val activity = Robolectric.buildActivity(PositionActivity::class.java, intent(ModuleHelper.POSITION))
            .setup().get()
        // The screen asks for a fix every second from its own thread.
        val deadline = System.currentTimeMillis() + 5000
        // Each pass sleeps 200 ms of real time for the screen's thread and feeds another 40 m fix.
        // The loop stops once the screen finishes or after five seconds.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            fix(40f)
        }
        assertResult(activity, "40.0")
        // The screen's thread has to end once the screen finishes. join waits up to two seconds
        // before the liveness check.
        activity.thread!!.join(2000)
        assertFalse(activity.thread!!.isAlive)
    }

    @Test
    fun decliningToTurnOnLocationClosesThePositionScreen() {
        // With both the GPS and network providers off, the screen asks in an alert to turn
        // location on, and the negative button declines.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = Robolectric.buildActivity(PositionActivity::class.java, intent(ModuleHelper.POSITION))
            .setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        activity.thread!!.interrupt()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun antennaBarsAndMessageFollowTheAccuracyAgainstTheLargestLimit() {
        // These remote config defaults select the antenna layout and set time_to_end_position to
        // 10 before the screen reads them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("position_layout" to true, "time_to_end_position" to 10))
        val activity = newPosition()
        val haste = activity.activityPositionAntenaBinding.include3
        // 250 m measured against the largest limit of 500 m leaves barra4 plain and gives barra2
        // and barra0 a color filter.
        fix(250f)
        assertEquals(listOf(false, true, true), listOf(haste.barra4, haste.barra2, haste.barra0).map { it.colorFilter != null })
        assertEquals("Excelente", haste.antennaTextSignal.text.toString())
        // 900 m is past every limit, so no bar is colored and the screen still stays open.
        fix(900f)
        assertEquals(listOf(false, false, false), listOf(haste.barra4, haste.barra2, haste.barra0).map { it.colorFilter != null })
        assertEquals("Sem sinal", haste.antennaTextSignal.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun positionShowsItsTitleAndBarsOnTheMapLayoutAndItsBackArrowCancels() {
        val activity = Robolectric.buildActivity(PositionActivity::class.java, intent(ModuleHelper.POSITION))
            .setup().get()
        assertEquals(activity.getString(R.string.info_name_toolbar), activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val bars = listOf(R.id.barra_00, R.id.barra_20, R.id.barra_40, R.id.barra_60, R.id.barra_80).map { activity.findViewById<ImageView>(it) }
        val deadline = System.currentTimeMillis() + 5000
        // Keeps feeding 300 m fixes until the lowest bar is colored, for up to five seconds,
        // because PositionActivity takes its fixes on its own thread.
        while (bars[0].colorFilter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            fix(300f)
        }
        // 300 m lies between the last two limits, 200 and 500: one bar.
        assertEquals(listOf(true, false, false, false, false), bars.map { it.colorFilter != null })
        // The back arrow on this screen cancels instead of returning a fix.
        activity.findViewById<View>(R.id.img_return_del_list).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun newPositionShowsItsTitleToolbarAndBarsOnTheMapLayoutAndItsBackArrowCloses() {
        val activity = newPosition()
        assertEquals(activity.getString(R.string.info_name_toolbar), activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The toolbar root must have some top padding above zero.
        assertTrue(activity.findViewById<View>(R.id.toolbar_position_root).paddingTop > 0)
        fix(300f)
        // 300 m against the largest limit, 500, colors the two best bars.
        val bars = listOf(R.id.barra_80, R.id.barra_60, R.id.barra_40, R.id.barra_20, R.id.barra_00).map { activity.findViewById<ImageView>(it) }
        assertEquals(listOf(false, false, false, true, true), bars.map { it.colorFilter != null })
        activity.findViewById<View>(R.id.img_return_del_list).performClick()
        assertTrue(activity.isFinishing)
    }
}
