/*
 * Checks which activity SplashActivity starts next under different conditions: a new user,
 * remote-config defaults, a signed-in user, a rooted device, and home authentication turned off.
 * Each test builds the splash through its whole lifecycle and drains the main looper. It then
 * reads the class name of the next started intent. The last test checks that app start alone has
 * already enqueued the evidence sync work.
 */
package br.com.draririo.motorista

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import br.com.draririo.motorista.root.RootActivity
import br.com.draririo.motorista.work.SyncEvidencesWorker
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.robolectric.shadows.ShadowBuild

@RunWith(AppTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun install() = AppHost.installSplits(app)

    /**
     * Signs out after each test so a sign-in made by one test cannot change where the splash goes
     * in the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs what the splash posted to the main looper, so any activity it starts after that
        // work is recorded before nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    /**
     * Gives null when the splash started nothing. The default argument builds a fresh splash, so a
     * test that also checks the splash itself passes its own.
     */
    private fun nextScreen(splash: SplashActivity = startSplash()) =
        shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun newUserGoesToWelcome() {
        assertEquals("br.com.draririo.motorista.authentication.login.Welcome", nextScreen())
    }

    @Test
    fun newUserGoesToNewLoginWithoutTheNewRegisterFlow() {
        // The defaults are set before the splash is built. With use_home_authentication on and
        // new_register_flow off, a new user lands on NewLogin instead of Welcome.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("use_home_authentication" to true, "new_register_flow" to false)
        )
        assertEquals("br.com.draririo.motorista.authentication.login.NewLogin", nextScreen())
    }

    @Test
    fun signedInUserGoesToInitialization() {
        AppHost.signIn()
        // Lets the sign-in callbacks finish before the splash reads the auth state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("br.com.draririo.motorista.initialization.InitializationActivity", nextScreen())
    }

    @Test
    fun rootedDeviceGoesToRootScreenAndKeepsTheSplash() {
        // The test-keys build tag makes the splash treat the device as rooted. It opens
        // RootActivity and does not finish itself.
        ShadowBuild.setTags("test-keys")
        val splash = startSplash()
        assertEquals(RootActivity::class.java.name, nextScreen(splash))
        assertFalse(splash.isFinishing)
    }

    @Test
    fun loginModuleIsNotInstalledSoNothingOpens() {
        // With home authentication off, the splash starts nothing and finishes.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("use_home_authentication" to false))
        val splash = startSplash()
        assertNull(nextScreen(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun appStartSchedulesEvidenceSync() {
        // No splash is started here, so the one ENQUEUED entry under the worker's simple-name tag
        // comes from app start alone. A second enqueue would give two entries and fail.
        val work = WorkManager.getInstance(app)
            .getWorkInfosByTag(SyncEvidencesWorker::class.java.simpleName).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
