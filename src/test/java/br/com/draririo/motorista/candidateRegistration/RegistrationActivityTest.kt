package br.com.draririo.motorista.candidateRegistration

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RegistrationActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The step the stepper opened for the driver seeded in Drivers/{uid}. */
    private fun stepFor(seed: String): Int? {
        AppHost.seed(seed)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.registration_container) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    @Test
    fun newDriverIsAskedForTheRegisterType() {
        assertEquals(R.id.selectTypeCandidateFragment2, stepFor("""{"Drivers/{uid}": {"id": "{uid}"}}"""))
    }

    @Test
    fun validTypeWithoutStepSettingsStartsTheSelfEmployedDefaultsWithTheName() {
        assertEquals(R.id.nameHubFragment2, stepFor("""{"Drivers/{uid}": {"id": "{uid}", "registration":
            {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"}}}}"""))
    }
}
