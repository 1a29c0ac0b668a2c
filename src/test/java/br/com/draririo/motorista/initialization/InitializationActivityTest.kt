/*
 * Runs InitializationActivity under Robolectric for a driver who is signed in and seeded from
 * seed_login.json, then reads which activity it starts next. Each test first sets the state the
 * activity routes on. That state is the last-login time in the device_info document named by this
 * device's fingerprint, the icsApproved, registration.status and recoveringAccount fields of the
 * driver document, or a loggedInNow flag in the launch intent. Where the activity answers with a
 * DefaultInfoDialog, the test presses one of its buttons and then checks the next screen and
 * whether the user was signed out.
 */
package br.com.draririo.motorista.initialization

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.authentication.login.Welcome
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class InitializationActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * db, uid and fingerprint are getters, so each read sees the current instance and user; uid
     * throws once the user has been signed out.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private val uid get() = FirebaseAuth.getInstance().uid!!
    /**
     * The fingerprint DeviceCheck computes for this app names the device document the activity is
     * expected to write.
     */
    private val fingerprint get() = DeviceCheck(app).fingerprint

    @Before
    fun signIn() {
        // Sets the static fireUtil field back to null before getWithBase, as in the phone tests,
        // so nothing from an earlier test remains.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/seed_login.json")!!.readText())
        idle()
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes the device document with lastTimeLogin set the given number of hours before now and
     * idles, so the write is in the local store before the activity starts; in the tests below, 2
     * hours counts as inside the session and 721 as expired.
     */
    private fun lastLoginHoursAgo(hours: Long) {
        db.document("Drivers/$uid/device_info/$fingerprint").set(
            mapOf("fingerprint" to fingerprint,
                "lastTimeLogin" to Timestamp(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours))))
        )
        idle()
    }

    /**
     * A non-null loggedInNow is wrapped in a Bundle under the extra key bundle; null leaves the
     * intent without that extra.
     */
    private fun start(loggedInNow: Boolean? = null): InitializationActivity {
        val intent = Intent(app, InitializationActivity::class.java)
        loggedInNow?.let { intent.putExtra("bundle", Bundle().apply { putBoolean("loggedInNow", it) }) }
        val activity = Robolectric.buildActivity(InitializationActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Gives the class name of the activity started from this one, or null if none was started.
     */
    private fun next(activity: InitializationActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun approvedDriverWithinTheSessionOpensHomeAndRecordsTheDevice() {
        lastLoginHoursAgo(2)
        val activity = start()
        assertEquals("br.com.draririo.motorista.home.MainActivity", next(activity))
        assertTrue(activity.isFinishing)
        val device = db.document("Drivers/$uid/device_info/$fingerprint").get().result
        assertEquals(fingerprint, device.getString("fingerprint"))
        assertNotNull(device.getString("token"))
        // The analytics values are read from Robolectric's captured log for the FirebaseAnalytics
        // tag; the base and docdriver values come from seed_login.json.
        val analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(analytics.containsAll(listOf("user property base = SP1,SP2", "user property docdriver = 52998224725",
            "user id = $uid", "user property idfbauthentication = $uid")))
    }

    @Test
    fun expiredSessionSignsOutAndGoesBackToWelcome() {
        lastLoginHoursAgo(721)
        val activity = start()
        assertEquals(Welcome::class.java.name, next(activity))
        // The expired login signs the user out and leaves the driver cache without a name; either
        // a null or an empty name passes.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", DriverRepository.driverCache.name ?: "")
    }

    @Test
    fun aLoginJustMadeIsNotCheckedForTimeout() {
        lastLoginHoursAgo(721)
        // The same expired login opens home when loggedInNow is true, so the timeout check is
        // skipped.
        assertEquals("br.com.draririo.motorista.home.MainActivity", next(start(loggedInNow = true)))
    }

    @Test
    fun unapprovedDriverInOnboardingGoesToOnboarding() {
        // update replaces the registration field with a map that holds only the status and leaves
        // the other seeded fields as they are.
        db.document("Drivers/$uid").update(mapOf("icsApproved" to false, "registration" to mapOf("status" to "ONBOARDING")))
        idle()
        assertEquals("br.com.draririo.motorista.onboarding.OnboardingActivity", next(start()))
    }

    /**
     * Throws if no DefaultInfoDialog is showing.
     */
    private fun dialogView(activity: InitializationActivity) =
        activity.supportFragmentManager.findFragmentByTag("DefaultInfoDialog")!!.requireView()

    @Test
    fun driverWithoutRegistrationIsOfferedANewOne() {
        // With approval turned off and the seeded registration unchanged, the dialog reports that
        // no registration was found; its top option signs out and starts RegistrationActivity.
        db.document("Drivers/$uid").update(mapOf("icsApproved" to false))
        idle()
        val activity = start()
        val dialog = dialogView(activity)
        assertEquals(app.getString(R.string.register_not_found), dialog.findViewById<TextView>(R.id.default_option_title)!!.text.toString())
        dialog.findViewById<Button>(R.id.default_option_top)!!.performClick()
        idle()
        assertEquals("br.com.draririo.motorista.candidateRegistration.RegistrationActivity", next(activity))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun incompleteRegistrationCanBeLeftForWelcome() {
        db.document("Drivers/$uid").update(mapOf("icsApproved" to false, "registration" to mapOf("status" to "INCOMPLETE")))
        idle()
        val activity = start()
        // The bottom option of the incomplete-registration dialog signs out and returns to
        // Welcome.
        dialogView(activity).findViewById<Button>(R.id.default_option_bottom)!!.performClick()
        idle()
        assertEquals(Welcome::class.java.name, next(activity))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun driverRecoveringTheAccountCanOnlySignOut() {
        db.document("Drivers/$uid").update(mapOf("recoveringAccount" to true))
        idle()
        val activity = start()
        val dialog = dialogView(activity)
        assertEquals(app.getString(R.string.recovering_register), dialog.findViewById<TextView>(R.id.default_info_title)!!.text.toString())
        // The recovering dialog has a single OK button, which returns to Welcome and finishes this
        // screen.
        dialog.findViewById<Button>(R.id.default_info_ok)!!.performClick()
        idle()
        assertEquals(Welcome::class.java.name, next(activity))
        assertTrue(activity.isFinishing)
    }
}
