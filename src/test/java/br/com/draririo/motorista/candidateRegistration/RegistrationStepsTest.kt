/*
 * Drives the later candidate-registration steps through RegistrationActivity under Robolectric,
 * against Firestore data seeded for each test. Each test calls open, which seeds a self-employed
 * driver with a step list, builds the activity and waits until the navigation host reaches the
 * destination the stepper should pick. The test then types into and clicks the destination's
 * views, and polls the driver's saved registration map until the expected status appears. install
 * signs in before every test. signOut tears down the activity, any local HTTP server, the auth
 * session and the local Firestore store, so no seeded or written document carries over to the next
 * test.
 */
package br.com.draririo.motorista.candidateRegistration

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.InetSocketAddress

/** The registration steps after the typed ones: work areas, CEP and address, confirmation and status. */
@RunWith(AppTestRunner::class)
class RegistrationStepsTest {
    /**
     * The Robolectric application, handed to AppHost.installSplits before every test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable so that teardown skips the lifecycle calls when a test fails before open has built
     * the activity.
     */
    private var controller: ActivityController<RegistrationActivity>? = null
    /**
     * Only the address-service test sets this, and teardown stops it so port 8089 is free for the
     * next run.
     */
    private var server: HttpServer? = null
    /**
     * Set by open; current() and view() throw UninitializedPropertyAccessException if a test calls
     * them before open.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun signOut() {
        // The ?. chain walks the activity through pause, stop and destroy, and does nothing when
        // open never ran.
        controller?.pause()?.stop()?.destroy()
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server?.stop(0)
        FirebaseAuth.getInstance().signOut()
        // Removes the locally persisted documents, so that one test's seeds and writes are not
        // read by the next test.
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Runs every task queued on Robolectric's paused main looper; Firestore and navigation
     * callbacks posted to the main thread run only when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Polls at most 300 times, idling and then sleeping 10 ms each time, which is about 3
        // seconds in all. repeat does not stop early, so once done() is true the remaining rounds
        // only re-check it. A timeout never fails here, so callers assert afterwards to get a
        // readable failure.
        repeat(300) { if (!done()) { idle(); Thread.sleep(10) } }
    }

    /**
     * Null while the navigation graph has no current destination yet.
     */
    private fun current() = host.navController.currentDestination?.id

    /**
     * Searches the host fragment's view tree, which holds the current destination's views; the
     * unchecked generic cast fails only where the result is used as T.
     */
    private fun <T : View> view(id: Int): T = host.requireView().findViewById(id)

    /** Opens the registration of a self-employed driver whose flow has [steps], waiting for the step the stepper opens. */
    private fun open(registration: String, steps: String, expected: Int, extra: String = "") {
        // extra is spliced in right after the opening brace, so it must end with a comma, as the
        // Ceps and Settings seeds passed by callers do. registration is spliced after the email
        // field, so it must start with a field and carry no leading comma.
        AppHost.seed("""{$extra
            "Settings/RegisterTypeFlow/steps/SELF_EMPLOYED": {"id": "SELF_EMPLOYED", "steps": [$steps]},
            "Drivers/{uid}": {"id": "{uid}", "registration": {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"},
                "email": {"value": "driver@example.com", "status": "válido"}, $registration}}}""")
        // setup() takes the activity through create, start and resume before the navigation host
        // is looked up.
        controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        host = controller!!.get().supportFragmentManager.findFragmentById(R.id.registration_container) as NavHostFragment
        // The stepper may choose its destination asynchronously, so the test waits for it; the
        // assertEquals that follows reports the actual destination if the wait timed out.
        waitFor { current() == expected }
        assertEquals(expected, current())
    }

    /**
     * Reads Drivers/<uid> through Task.result and casts its registration field; a missing field
     * makes the non-null cast throw, so callers cast the entries they poll as nullable maps.
     */
    private fun registration(): Map<*, *> = FirebaseFirestore.getInstance()
        .document("Drivers/" + FirebaseAuth.getInstance().uid).get().result.get("registration") as Map<*, *>

    @Test
    fun workAreaFoundThroughTheAddressServiceIsSavedAsValid() {
        // The device geocoder finds nothing here, so the CEP goes to the address service the setting names.
        var asked = ""
        // Binds to loopback on port 8089; a backlog of 0 lets the system choose its default queue
        // length.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 8089), 0).apply {
            createContext("/location") { exchange ->
                asked = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val answer = """{"addresses": [{"postalcode": "01310-100", "geolocation": {"lat": -23.56, "long": -46.65}}]}"""
                    .toByteArray()
                // The content length is the byte count of the encoded answer, which is what
                // sendResponseHeaders expects.
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        // The step list holds only WORK_AREAS, so the stepper opens workAreaRegion2.
        open(""""alias": {"value": "Ana", "status": "válido"}""", """{"id": "WORK_AREAS"}""", R.id.workAreaRegion2)
        view<EditText>(R.id.input_cep).setText("01310100")
        view<View>(R.id.btn_ok_work_area_selected).performClick()
        // Cast to the concrete fragment so that the test can read its circle, which stays null
        // until the CEP has been placed on the map.
        val region = host.childFragmentManager.primaryNavigationFragment as br.com.draririo.motorista.candidateRegistration.fragment.WorkAreaRegion
        waitFor { region.circle != null }
        // The request body is passed as the assertion message, so a failure shows what was
        // actually sent.
        assertTrue(asked, asked.contains("01310-100"))
        // The circle centre must carry the latitude from the server's answer, -23.56.
        assertEquals(-23.56, region.circle!!.center.latitude, 1e-9)

        view<View>(R.id.btn_confirm_region).performClick()
        waitFor { current() == R.id.workAreaConfirmation2 }
        assertEquals(R.id.workAreaConfirmation2, current())
        // The wait that follows expects this click to end with workAreas saved under status
        // válido.
        view<View>(R.id.btn_search_region_again_registration).performClick()
        waitFor { (registration()["workAreas"] as Map<*, *>?)?.get("status") == "válido" }
        val areas = registration()["workAreas"] as Map<*, *>
        assertEquals("válido", areas["status"])
        // single() fails unless exactly one area was saved.
        val area = (areas["value"] as List<*>).single() as Map<*, *>
        assertEquals(-23.56, (area["centralGeolocation"] as com.google.firebase.firestore.GeoPoint).latitude, 1e-9)
    }

    @Test
    fun areaCountLimitHidesTheIncludeButtonAndRadiusStopsAtTheMaximum() {
        // registration_work_areas_count and work_areas_max_val_radius come from the remote config defaults.
        open(""""alias": {"value": "Ana", "status": "válido"}""", """{"id": "WORK_AREAS"}""", R.id.workAreaRegion2)
        val region = host.childFragmentManager.primaryNavigationFragment!!
        // The maximum radius comes from remote config as a Long; the seek bar's max must equal it.
        val max = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("work_areas_max_val_radius").toInt()
        val seek = view<android.widget.SeekBar>(R.id.seek_bar_zoom_region)
        assertEquals(max, seek.max)
        // Clicks three times more than the maximum, so the progress must clamp. For example, with
        // a max of 10 there are 13 clicks and the progress stays at 10.
        repeat(max + 3) { view<View>(R.id.btn_plus_zoom_work_area).performClick() }
        assertEquals(max, seek.progress)

        // Builds one area per index up to the configured limit, with latitudes -23.0, -24.0 and so
        // on, so that every area is distinct.
        val count = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("registration_work_areas_count").toInt()
        val areas = (0 until count).map { mapOf("locality" to "Área $it", "radius" to 5,
            "centralGeolocation" to com.google.firebase.firestore.GeoPoint(-23.0 - it, -46.0)) }
        (region.activity as RegistrationActivity).registration.workAreas.value =
            br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus<List<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WorkArea>>().apply {
                value = areas.map { br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WorkArea(
                    it["locality"] as String, it["centralGeolocation"] as com.google.firebase.firestore.GeoPoint, 5) }
            }
        // Navigates directly to the confirmation screen, which should list the areas that were
        // just set.
        host.navController.navigate(R.id.workAreaConfirmation2)
        // Lets the confirmation fragment be created and its list filled before the views are read.
        idle()
        assertEquals(count, view<ListView>(R.id.work_area_list_view).adapter.count)
        // With the list at the configured limit, the include button is hidden.
        assertEquals(View.GONE, view<View>(R.id.bt_include_region).visibility)
        // Taking one area off the list brings the include button back.
        val row = view<ListView>(R.id.work_area_list_view).adapter.getView(0, null, view<ListView>(R.id.work_area_list_view))
        row.findViewById<View>(R.id.bt_exclude_region_item).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.bt_include_region).visibility)
    }

    @Test
    fun cepFillsTheAddressWhichIsSavedAsValid() {
        // The extra seed stores the CEP lookup under its digits only, 01310100.
        open(""""alias": {"value": "Ana", "status": "válido"}""", """{"id": "ADDRESS"}""", R.id.cepHubFragment2,
            """"Ceps/01310100": {"uf": "SP", "city": "São Paulo", "neighborhood": "Bela Vista", "street": "Avenida Paulista"},""")
        view<EditText>(R.id.input).setText("01310-100")
        view<View>(R.id.next).performClick()
        waitFor { current() == R.id.addressHubFragment }
        assertEquals(R.id.addressHubFragment, current())
        // The seeded city "São Paulo" is shown upper-cased.
        assertEquals("SÃO PAULO", view<EditText>(R.id.city_input_text).text.toString())
        view<EditText>(R.id.street_input_text).setText("Avenida Paulista")
        view<EditText>(R.id.number_input_text).setText("1000")
        view<View>(R.id.next).performClick()
        waitFor { (registration()["address"] as Map<*, *>?)?.get("status") == "válido" }
        val address = registration()["address"] as Map<*, *>
        assertEquals("válido", address["status"])
        val value = address["value"] as Map<*, *>
        assertEquals(listOf("SÃO PAULO", "BELA VISTA", "1000", "01310100", "SP", "Avenida Paulista"),
            listOf("city", "neighborhood", "number", "postalCode", "state", "street").map { value[it] })
    }

    @Test
    fun unknownCepStaysOnTheStep() {
        open(""""alias": {"value": "Ana", "status": "válido"}""", """{"id": "ADDRESS"}""", R.id.cepHubFragment2)
        // No Ceps document exists for this value.
        view<EditText>(R.id.input).setText("99999-999")
        view<View>(R.id.next).performClick()
        // A wait that never succeeds runs all 300 rounds, about 3 seconds, giving any lookup time
        // to finish before the test checks that the step did not change.
        waitFor { false }
        assertEquals(R.id.cepHubFragment2, current())
    }

    @Test
    fun failedRegistrationShowsItsErrors() {
        // The registration status is FAILURE and carries one error; the screen is expected to show
        // its valor text.
        open(""""alias": {"value": "Ana", "status": "válido"}, "status": "FAILURE",
            "errors": [{"conteudo": "cnh", "valor": "CNH ilegível"}]""", """{"id": "FAILURE_HUB"}""", R.id.failureFragment2)
        // The adapter can be null until the errors are loaded.
        waitFor { view<ListView>(R.id.failure_list).adapter?.count == 1 }
        val list = view<ListView>(R.id.failure_list)
        val row = list.adapter.getView(0, null, list)
        assertEquals("CNH ilegível", row.findViewById<TextView>(R.id.failure_item_text).text.toString())
    }

    @Test
    fun finishedRegistrationShowsItsStatusTextAndLeavesSignedOutForWelcome() {
        // The finished-status text comes from the contentIsFinished field of
        // Settings/registerDisagreementText.
        open(""""alias": {"value": "Ana", "status": "válido"}, "status": "FINISHED"""", """{"id": "REGISTER_STATUS"}""",
            R.id.registerStatusFragment2, """"Settings/registerDisagreementText": {"contentIsFinished": "Cadastro concluído"},""")
        waitFor { view<TextView>(R.id.tv_situation_text_info).text.toString() == "Cadastro concluído" }
        assertEquals("Cadastro concluído", view<TextView>(R.id.tv_situation_text_info).text.toString())
        // The sign-out and the start of Welcome are asserted with no idle after the click, so both
        // must happen synchronously within it.
        view<View>(R.id.btn_register_status).performClick()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(br.com.draririo.motorista.authentication.login.Welcome::class.java.name,
            shadowOf(controller!!.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun confirmedRegistrationOpensTheFinishScreen() {
        // Only checks that a CONFIRMED registration lands on the finish screen when open runs.
        open(""""alias": {"value": "Ana", "status": "válido"}, "status": "CONFIRMED"""", """{"id": "FINISH_HUB"}""",
            R.id.registrationHubFinishFragment2)
    }

    @Test
    fun validatedRegistrationIsConfirmedFromItsSummaryAndFinishes() {
        // A VALIDATED registration with CHECKOUT first opens the summary screen at
        // registerConfirmationFragment2.
        open(""""alias": {"value": "Ana", "status": "válido"}, "status": "VALIDATED",
            "phone": {"value": "+5511999990000", "status": "válido"}""", """{"id": "CHECKOUT"}, {"id": "FINISH_HUB"}""", R.id.registerConfirmationFragment2)
        val cards = view<androidx.recyclerview.widget.RecyclerView>(R.id.confirmation_register_elements)
        waitFor { (cards.adapter?.itemCount ?: 0) > 0 }
        val adapter = cards.adapter as br.com.draririo.motorista.candidateRegistration.fragment.RegistrationConfirmationCardAdapter
        // The last card is the confirm button.
        val footer = adapter.onCreateViewHolder(cards, 0).also { adapter.onBindViewHolder(it, adapter.itemCount - 1) }
        footer.binding.btnConfirmDataRegistration.performClick()
        // The click is expected to write status CONFIRMED first and then to navigate to the
        // FINISH_HUB destination.
        waitFor { registration()["status"] == "CONFIRMED" }
        assertEquals("CONFIRMED", registration()["status"])
        waitFor { current() == R.id.registrationHubFinishFragment2 }
        assertEquals(R.id.registrationHubFinishFragment2, current())
    }
}
