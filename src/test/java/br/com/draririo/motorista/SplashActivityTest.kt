package br.com.draririo.motorista

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: AppInit = ApplicationProvider.getApplicationContext()

    @Before
    fun install() = AppHost.installSplits(app)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun newUserGoesToWelcome() {
        assertEquals("br.com.draririo.motorista.authentication.login.Welcome", nextScreen())
    }

    @Test
    fun signedInUserGoesToInitialization() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("br.com.draririo.motorista.initialization.InitializationActivity", nextScreen())
    }
}
