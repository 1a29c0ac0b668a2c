/*
 * Tests the Welcome screen. It checks how a new driver reaches it from the splash, how the terms
 * checkbox and the location and storage permissions gate registration, and that the
 * already-registered button opens NewLogin for a result. It also checks that an already signed-in
 * driver is sent on to initialization. startFromSplash reuses the exact intent the splash starts,
 * so Welcome gets the same extras as on a device. The other tests build Welcome directly, without
 * an intent.
 */
package br.com.draririo.motorista.authentication.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.SplashActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.initialization.InitializationActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WelcomeTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun install() = AppHost.installSplits(app)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Welcome as the splash opens it for a new driver. */
    private fun startFromSplash(): Welcome {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The type is non-null, so the test fails here if the splash started nothing.
        val intent: Intent = shadowOf(splash).nextStartedActivity
        val welcome = Robolectric.buildActivity(Welcome::class.java, intent).setup().get()
        idle()
        return welcome
    }

    @Test
    fun newDriverRegistersAfterAcceptingTheTermsWithLocationAndStorage() {
        // Both permissions are granted up front. Without them the register click starts nothing,
        // as registerWaitsForThePermissionsToBeGranted shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val welcome = startFromSplash()
        // The version line is the appVersion format string filled in with 1.0.
        assertEquals(app.getString(R.string.appVersion, "1.0"), welcome.binding.appVersion.text.toString())
        // Register stays disabled until the terms checkbox is ticked.
        assertFalse(welcome.binding.btnNewRegister.isEnabled)

        welcome.binding.chkNewTos.performClick()
        welcome.binding.btnNewRegister.performClick()
        assertEquals("br.com.draririo.motorista.candidateRegistration.RegistrationActivity",
            shadowOf(welcome).nextStartedActivity.component?.className)
    }

    @Test
    fun registerWaitsForThePermissionsToBeGranted() {
        val welcome = startFromSplash()
        welcome.binding.chkNewTos.performClick()
        welcome.binding.btnNewRegister.performClick()
        // No permissions were granted, so the click must start nothing yet.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun alreadyRegisteredOpensLoginOnce() {
        val welcome = startFromSplash()
        welcome.binding.btnAlreadyRegistered.performClick()
        val started = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(NewLogin::class.java.name, started.intent.component?.className)
        // NewLogin is started for a result under NEW_LOGIN. The button is then disabled, so a
        // second tap cannot open login again.
        assertEquals(NEW_LOGIN, started.requestCode)
        assertFalse(welcome.binding.btnAlreadyRegistered.isEnabled)
    }

    @Test
    fun alreadyRegisteredOpensLoginWithTheNewRegisterFlowOff() {
        // The same button must open NewLogin with new_register_flow off. Welcome is built directly
        // here, not from the splash.
        AppHost.flags("new_register_flow" to false)
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        welcome.binding.btnAlreadyRegistered.performClick()
        val started = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(NewLogin::class.java.name, started.intent.component?.className)
        assertEquals(NEW_LOGIN, started.requestCode)
    }

    @Test
    fun signedInDriverGoesOnToInitialization() {
        AppHost.signIn()
        idle()
        // When a driver is already signed in, Welcome starts InitializationActivity and finishes
        // itself.
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        assertEquals(InitializationActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        assertTrue(welcome.isFinishing)
    }
}
