/*
 * Checks which step RegistrationActivity's nav host opens for a seeded driver, plus what some
 * steps save and start. stepFor seeds the data, builds the activity, idles and returns the current
 * destination, keeping host and controller for the rest of the test. driver builds a seed for a
 * valid SELF_EMPLOYED driver with an email; the caller supplies the remaining registration fields
 * and the Settings step list. Saved values are read back through registration().
 */
package br.com.draririo.motorista.candidateRegistration

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import br.com.draririo.motorista.candidateRegistration.fragment.NameHubFragment
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.phoneValidation.PhoneInformationActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RegistrationActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    /** Closes the screen, so its stepper no longer routes when a later test seeds the driver. */
    @After
    fun signOut() {
        controller?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private lateinit var host: NavHostFragment
    private var controller: ActivityController<RegistrationActivity>? = null

    /** The step the stepper opened for the driver seeded in Drivers/{uid}. */
    private fun stepFor(seed: String): Int? {
        // The data is seeded before the activity is built, so the stepper finds the driver on its
        // first read.
        AppHost.seed(seed)
        controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        val activity = controller!!.get()
        idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.registration_container) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    /**
     * The cast throws if the driver document has no registration map.
     */
    private fun registration(): Map<*, *> = FirebaseFirestore.getInstance()
        .document("Drivers/" + FirebaseAuth.getInstance().uid).get().result.get("registration") as Map<*, *>

    /** A driver of the valid self-employed type, with the flow's steps set in Settings. */
    private fun driver(registration: String, steps: String = """"ALIAS"}, {"id": "SECONDARY_EMAIL"}, {"id": "PHONE""") = """{
        "Settings/RegisterTypeFlow/steps/SELF_EMPLOYED": {"id": "SELF_EMPLOYED",
            "steps": [{"id": $steps"}]},
        "Drivers/{uid}": {"id": "{uid}", "registration": {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"},
            "email": {"value": "driver@example.com", "status": "válido"}, $registration}}}"""

    @Test
    fun newDriverIsAskedForTheRegisterType() {
        // A driver document holding only its id gets the register type step.
        assertEquals(R.id.selectTypeCandidateFragment2, stepFor("""{"Drivers/{uid}": {"id": "{uid}"}}"""))
    }

    @Test
    fun validTypeWithoutStepSettingsStartsTheSelfEmployedDefaultsWithTheName() {
        // A valid type with no Settings step list still opens the name step first.
        assertEquals(R.id.nameHubFragment2, stepFor("""{"Drivers/{uid}": {"id": "{uid}", "registration":
            {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"}}}}"""))
    }

    @Test
    fun nameIsSavedAsTheAliasAndTheFlowMovesToTheContactEmail() {
        // The default steps text sits between {"id": and "}, which gives [{"id": "ALIAS"}, {"id":
        // "SECONDARY_EMAIL"}, {"id": "PHONE"}]. With alias pending, the first step is the name.
        assertEquals(R.id.nameHubFragment2, stepFor(driver(""""alias": {"status": "pendente"}""")))
        val name = host.childFragmentManager.primaryNavigationFragment as NameHubFragment
        name.binding.input.setText("Ana Souza")
        name.binding.next.performClick()
        idle()
        // The alias is stored as a two-key map with status válido, and the flow moves to the
        // contact email step.
        assertEquals(mapOf("value" to "Ana Souza", "status" to "válido"), registration()["alias"])
        assertEquals(R.id.emailRegistrationFragment3, host.navController.currentDestination?.id)
    }

    @Test
    fun sameEmailAsContactMovesToPhoneVerification() {
        // With alias already valid, the first pending step is the contact email.
        assertEquals(R.id.emailRegistrationFragment3, stepFor(driver(""""alias": {"value": "Ana", "status": "válido"}""")))
        // This option stores the account email as email_contact instead of asking for another one.
        host.requireView().findViewById<View>(R.id.same_email_contact).performClick()
        idle()
        assertEquals(mapOf("value" to "driver@example.com", "status" to "válido"), registration()["email_contact"])
        assertEquals(R.id.phoneFragment, host.navController.currentDestination?.id)
        // The phone step starts PhoneInformationActivity. nextStartedActivity removes it from the
        // shadow's queue, and the int extra must be 66, not the default 0.
        val phone = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(PhoneInformationActivity::class.java.name, phone.component?.className)
        assertEquals(66, phone.getIntExtra("verificationType", 0))
    }

    @Test
    fun refusedLicenceBelowTheRefusalLimitAsksForANewPhoto() {
        // A limit of 3 against the licence's own count of 1 puts it below the limit. The stepper
        // stays on steperFragment and asks for a new photo, instead of opening the edit form as it
        // does at the limit.
        AppHost.seed("""{"Settings/refusedCount": {"value": "3"}}""")
        assertEquals(R.id.steperFragment, stepFor(driver(""""alias": {"value": "Ana", "status": "válido"},
            "cnh": {"status": "recusado", "refusedCount": "1"}""", """"ALIAS"}, {"id": "CNH""")))
        val dialog = host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment
        assertEquals(app.getString(R.string.cnh_incomplete_data_content_new_photo_dialog),
            dialog.requireView().findViewById<TextView>(R.id.default_info_content).text.toString())
    }

    @Test
    fun signedOutCandidateChoosesTheTypeThenSignsInWithGoogleForTheEmail() {
        // Signed out before stepFor, so the screen starts with no user and "{}" seeds nothing.
        FirebaseAuth.getInstance().signOut()
        assertEquals(R.id.selectTypeCandidateFragment2, stepFor("{}"))
        val hint = host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment
        // Closing the type hint moves straight to the email step.
        hint.requireView().findViewById<View>(R.id.default_list_ok).performClick()
        idle()
        assertEquals(R.id.emailRegistrationFragment3, host.navController.currentDestination?.id)
        // Without a signed-in user, the email step starts FirebaseUI's sign-in, whose entry
        // activity is KickoffActivity.
        host.requireView().findViewById<View>(R.id.btn_next_email_registration).performClick()
        assertEquals("com.firebase.ui.auth.KickoffActivity",
            shadowOf(host.requireActivity()).nextStartedActivity.component?.className)
    }
}
