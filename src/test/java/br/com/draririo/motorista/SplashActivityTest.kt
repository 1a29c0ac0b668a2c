package br.com.draririo.motorista

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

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
