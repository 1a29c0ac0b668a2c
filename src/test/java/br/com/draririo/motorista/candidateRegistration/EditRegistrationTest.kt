/*
 * Tests the licence edit form in two settings: inside the registration flow, and hosted alone by
 * TestActivity. fill types field values into the form; callers can override any field, and it
 * picks position 25 in the form's three spinners by calling each spinner's listener. Every
 * activity a test builds adds a teardown to closers, and @After runs those before signing out and
 * clearing Firestore. The flow test seeds a licence refused at the refusal limit, accepts the
 * dialog, fills the form and waits for the save and the next step. The other two tests check the
 * age and expiry rules on the standalone form.
 */
package br.com.draririo.motorista.candidateRegistration

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.TestActivity
import br.com.draririo.motorista.home.R
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The licence edit screen: the registration's edit step and the rules on its fields. */
@RunWith(AppTestRunner::class)
class EditRegistrationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time. Its entries
     * destroy the activities built in that test before the user and store are cleared.
     */
    private val closers = mutableListOf<() -> Unit>()

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun signOut() {
        closers.forEach { it() }
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Tries done up to 300 times, idling and sleeping 10 ms after each false result, which is
        // about three seconds plus idle time. It returns quietly on timeout, and the assertion
        // that follows reports the failure.
        repeat(300) { if (!done()) { idle(); Thread.sleep(10) } }
    }

    /**
     * 86,400,000 ms per day. The Long literal keeps the product from overflowing Int: for 17 * 365
     * = 6205 days it is about 5.4e11.
     */
    private fun daysAgo(days: Int) = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(Date(System.currentTimeMillis() - days * 86_400_000L))

    private fun pick(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        // Calls the listener directly so the selection takes effect now instead of on a later
        // layout pass. The view argument is null, and the id equals the position.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
    }

    /** Fills the licence form of [root] with a valid licence, then applies [changes]. */
    private fun fill(root: View, changes: Map<Int, String> = emptyMap()) {
        // changes is added last, so its entries replace the defaults for the same ids while the
        // other fields keep valid values.
        val values = mapOf(
            R.id.name_input_text to "ANA SOUZA", R.id.mother_name_input_text to "MARIA SOUZA",
            R.id.birth_day_input_text to "01/01/1990", R.id.expiration_date_input_text to "01/01/2035",
            R.id.category_input_text to "AB", R.id.registration_number_input_text to "12345678134",
            R.id.registration_secury_number_input_text to "12345678901", R.id.first_license_date_input_text to "01/01/2010",
            R.id.cnh_cpf_text_input to "529.982.247-25", R.id.cnh_rg_text_input to "123456789",
            R.id.cnh_issued_date_text_input to "01/01/2020", R.id.cnh_local_nascimento_input to "SÃO PAULO"
        ) + changes
        // Every id must exist under root; otherwise setText is called on null and throws.
        values.forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }
        // The first two spinners sit inside included layouts that share the input_spinner id, so
        // each is found through its container. The third has its own id.
        pick(root.findViewById<View>(R.id.view_uf_local_nascimento).findViewById(R.id.input_spinner), 25)
        pick(root.findViewById<View>(R.id.container_rg_uf_input).findViewById(R.id.input_spinner), 25)
        pick(root.findViewById(R.id.cnh_uf_input_spinner), 25)
    }

    /** TestActivity hosts the edit screen on its own. */
    private fun editScreen(): View {
        // setup() runs the activity to resumed. The idle lets the edit fragment in
        // new_login_container create its view before it is returned.
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        closers.add { controller.pause().stop().destroy() }
        idle()
        return controller.get().supportFragmentManager.findFragmentById(R.id.new_login_container)!!.requireView()
    }

    @Test
    fun refusedLicenceAtTheRefusalLimitIsTypedInTheEditScreenAndSaved() {
        // Settings/refusedCount "3" and the licence's own refusedCount "3" put it at the limit.
        // The seeded flow is CNH then PHONE, and the type, email and alias are already valid.
        AppHost.seed("""{"Settings/refusedCount": {"value": "3"},
            "Settings/RegisterTypeFlow/steps/SELF_EMPLOYED": {"id": "SELF_EMPLOYED", "steps": [{"id": "CNH"}, {"id": "PHONE"}]},
            "Drivers/{uid}": {"id": "{uid}", "registration": {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"},
                "email": {"value": "driver@example.com", "status": "válido"}, "alias": {"value": "Ana", "status": "válido"},
                "cnh": {"status": "recusado", "refusedCount": "3"}}}}""")
        val controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        closers.add { controller.pause().stop().destroy() }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.registration_container) as NavHostFragment
        var dialog: DialogFragment? = null
        // Waits until the DefaultInfoDialog is added and has a view, since the stepper shows it
        // only after reading the driver.
        waitFor {
            dialog = controller.get().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment?
            dialog?.view != null
        }
        assertEquals(app.getString(R.string.cnh_incomplete_data_content_dialog),
            dialog!!.requireView().findViewById<TextView>(R.id.default_info_content).text.toString())
        // OK on that dialog must lead to the edit step, editCNHFragment2.
        dialog!!.requireView().findViewById<View>(R.id.default_info_ok).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.editCNHFragment2 }
        assertEquals(R.id.editCNHFragment2, host.navController.currentDestination?.id)

        idle()
        // The nav host's primary navigation fragment is the one shown for the current destination.
        val edit = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fill(edit)
        edit.findViewById<View>(R.id.next).performClick()
        val driver = FirebaseFirestore.getInstance().document("Drivers/" + FirebaseAuth.getInstance().uid)
        // Reads the driver document until the licence status turns válido, then checks that the
        // typed registration number was stored under cnh.value.
        waitFor { ((driver.get().result.get("registration") as Map<*, *>)["cnh"] as Map<*, *>)["status"] == "válido" }
        val cnh = (driver.get().result.get("registration") as Map<*, *>)["cnh"] as Map<*, *>
        assertEquals("válido", cnh["status"])
        assertEquals("12345678134", (cnh["value"] as Map<*, *>)["registrationNumber"])
        // After the save, the flow moves on to PHONE, the next seeded step.
        waitFor { host.navController.currentDestination?.id == R.id.phoneFragment }
        assertEquals(R.id.phoneFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun driverUnder18IsRefused() {
        val screen = editScreen()
        // 17 * 365 days back is a few days short of 17 full years, so the birth date is well under
        // 18.
        fill(screen, mapOf(R.id.birth_day_input_text to daysAgo(17 * 365)))
        screen.findViewById<View>(R.id.next).performClick()
        // The refusal appears as the error of the birth-date TextInputLayout, not as a dialog.
        assertEquals(app.getString(R.string.birth_date_invalid), screen.findViewById<TextInputLayout>(R.id.birth_day_input).error)
    }

    @Test
    fun licenceExpiredOver30DaysIsRefusedAndWithin30DaysAsksForConfirmation() {
        val screen = editScreen()
        // Expired 40 days ago is past the 30-day margin, so the field shows an error. 10 days ago,
        // below, opens a confirmation dialog instead.
        fill(screen, mapOf(R.id.expiration_date_input_text to daysAgo(40)))
        screen.findViewById<View>(R.id.next).performClick()
        assertEquals(app.getString(R.string.cnh_expiration_date_expired),
            screen.findViewById<TextInputLayout>(R.id.expiration_date_input).error)

        // A second TestActivity is built; the first stays open until @After closes both.
        val again = editScreen()
        fill(again, mapOf(R.id.expiration_date_input_text to daysAgo(10)))
        again.findViewById<View>(R.id.next).performClick()
        // The dialog is shown by posted work, so the looper is idled before the latest dialog is
        // read.
        idle()
        assertEquals(app.getString(R.string.cnh_expiration_date_expired_30_days),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.expiration_date_dialog_message).text.toString())
    }
}
