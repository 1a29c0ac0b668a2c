/*
 * Walks OnboardingActivity through its navigation graph for a driver in ONBOARDING, with the step
 * list and the registration contents seeded per test. start seeds the data and opens the activity,
 * awaitStep polls the NavHostFragment until the expected destination shows, and view and choose
 * work on the screen of the current destination. After acting on a screen, each test reads the
 * driver's registration map back from Firestore to check what was saved, or checks the final
 * status and approval. clear tears the activity down through the stored controller, and
 * statusAfterTheWalk calls clear and signs in again so that two walks can run in one test.
 */
package br.com.draririo.motorista.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.fragments.pis.PisFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.AutoCompleteTextView
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

@RunWith(AppTestRunner::class)
class OnboardingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable so clear can end the activity's lifecycle once and skip that step when it is called
     * again.
     */
    private var controller: ActivityController<OnboardingActivity>? = null
    /**
     * Set by start; every helper that reads destinations or views needs start to have run first.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun clear() {
        // Pauses, stops and destroys the activity, then drops the controller, so the @After clear
        // that follows statusAfterTheWalk does nothing here.
        controller?.pause()?.stop()?.destroy()
        controller = null
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until the onboarding graph shows the destination [id]. */
    private fun awaitStep(id: Int) {
        // Runs up to 300 rounds of idle plus a 10 ms sleep while the destination differs, about
        // three seconds of waiting; rounds after a match do nothing.
        repeat(300) {
            if (host.navController.currentDestination?.id != id) { idle(); Thread.sleep(10) }
        }
        // Compares resource names rather than ids so a failure shows both destinations in readable
        // form.
        assertEquals(app.resources.getResourceName(id),
            host.navController.currentDestination?.id?.let { app.resources.getResourceName(it) })
    }

    /**
     * Returns the driver's registration map; the cast throws if the field is missing.
     */
    private fun registration(): Map<*, *> = FirebaseFirestore.getInstance()
        .document("Drivers/" + FirebaseAuth.getInstance().uid).get().result.get("registration") as Map<*, *>

    /** Starts onboarding as InitializationActivity does, for a driver in ONBOARDING with [fields] in the registration. */
    private fun start(fields: String, steps: String = "",
                      vehicle: String = """"licensePlate": "ABC1D23", "vehicleCategory": "Car", "cpfCnpj": "52998224725", "isOwn": true""") {
        // fields is placed right after the vehicles entry, so it must be empty or begin with a
        // comma, as every caller's does. steps goes inside the steps array of the AGREGADO
        // settings document, and an empty string gives no steps. The single seeded vehicle holds
        // the text of vehicle, which by default is an owned car.
        AppHost.seed("""{
            "Settings/OnboardingTypeFlow/steps/AGREGADO": {"id": "AGREGADO", "steps": [$steps]},
            "Drivers/{uid}": {"id": "{uid}", "cpf": "52998224725", "icsApproved": false, "registration": {"status": "ONBOARDING",
                "vehicles": {"status": "válido", "value": [{"status": "válido",
                    "value": {$vehicle}}]}
                $fields}}}""")
        controller = Robolectric.buildActivity(OnboardingActivity::class.java,
            Intent(app, OnboardingActivity::class.java)).setup()
        idle()
        // The NavHostFragment in onboarding_registration_container holds the graph that awaitStep,
        // view and choose read.
        host = controller!!.get().supportFragmentManager
            .findFragmentById(R.id.onboarding_registration_container) as NavHostFragment
    }

    @Test
    fun stepperShowsTheRequiredDocumentsThenEachPendingStepUntilTheLastIsAbstained() {
        start("", """{"id": "DOCUMENTS_LIST", "required": true}, {"id": "PIS", "required": true}, {"id": "RNTRC", "required": false}""")
        awaitStep(R.id.require_user_documents_fragment)
        val list = host.requireView().findViewById<RecyclerView>(R.id.documents_rv)
        // Measuring and laying out the list in a large box binds its rows before they are counted.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(4, list.adapter!!.itemCount)
        host.requireView().findViewById<View>(R.id.documents_rv_button_confirm).performClick()
        awaitStep(R.id.pis_fragment)
        val pis = host.childFragmentManager.primaryNavigationFragment as PisFragment
        // The eleven digits typed here are saved as the pis value with status válido once Next is
        // pressed.
        pis.requireView().findViewById<TextView>(R.id.input).text = "12345678901"
        pis.requireView().findViewById<View>(R.id.next).performClick()
        awaitStep(R.id.rntrcHubFragment)
        assertEquals(mapOf("value" to "12345678901", "status" to "válido"), registration()["pis"])
        // RNTRC is not required here: the driver abstains from it and the walk ends.
        view(R.id.abstain_data).performClick()
        // Abstaining from the last step returns to the stepper, and the activity keeps running.
        awaitStep(R.id.onboarding_stepper_fragment)
        assertEquals(mapOf("status" to "absteve"), registration()["rntrc"])
        assertFalse(controller!!.get().isFinishing)
    }

    @Test
    fun withoutStepsInItsSettingsAMotorcyclistFollowsTheMotofreteDefaults() {
        // A MOTOFRETE settings document without a steps field makes a motorcycle driver fall back
        // to defaults: bank data, PIS and the Motofrete course in that order, with the financial
        // step opening first after the confirm.
        AppHost.seed("""{"Settings/OnboardingTypeFlow/steps/MOTOFRETE": {"id": "MOTOFRETE"}}""")
        start("", vehicle = """"licensePlate": "MOT0A12", "vehicleCategory": "Motorcycle", "cpfCnpj": "52998224725", "isOwn": true""")
        awaitStep(R.id.require_user_documents_fragment)
        val list = host.requireView().findViewById<RecyclerView>(R.id.documents_rv)
        // childCount counts only the rows laid out, so the tall layout box keeps all three on
        // screen.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Dados bancários", "Número do PIS", "Certificado de curso Motofrete"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_required_document).text.toString() })
        host.requireView().findViewById<View>(R.id.documents_rv_button_confirm).performClick()
        awaitStep(R.id.financial_data_fragment)
    }

    /** The driver's registration status once the walk has passed the next-to-last step. */
    private fun statusAfterTheWalk(fields: String): Any? {
        // PIS, RNTRC and ANTT are all required, and fields supplies their saved states.
        start(fields, """{"id": "PIS", "required": true}, {"id": "RNTRC", "required": true}, {"id": "ANTT", "required": true}""")
        // Polls up to 300 rounds while the status is still ONBOARDING; after that, the walk must
        // also have set icsApproved to true.
        repeat(300) { if (registration()["status"] == "ONBOARDING") { idle(); Thread.sleep(10) } }
        val driver = FirebaseFirestore.getInstance().document("Drivers/" + FirebaseAuth.getInstance().uid).get().result
        assertEquals(true, driver.getBoolean("icsApproved"))
        val status = registration()["status"]
        // clear and signIn leave no activity, an empty store and a new account, so the next call
        // starts a walk of its own.
        clear()
        AppHost.signIn()
        return status
    }

    @Test
    fun allOnboardingDocumentsValidFinishesTheRegistrationAndAnAbstainedOnePartlyFinishesIt() {
        // valid begins with a comma, as start needs, and marks every step except pis as válido, so
        // the two walks differ only in pis.
        val valid = """, "rntrc": {"status": "válido"}, "antt": {"status": "válido"}, "financialData": {"status": "válido"},
            "tacCourse": {"status": "válido"}"""
        assertEquals("FINISHED", statusAfterTheWalk("""$valid, "pis": {"status": "válido", "value": "12345678901"}"""))
        // An abstained pis turns the result into PARTIAL_FINISHED instead of FINISHED.
        assertEquals("PARTIAL_FINISHED", statusAfterTheWalk("""$valid, "pis": {"status": "absteve"}"""))
    }

    /**
     * Looks up an id in the view of the current destination's fragment and throws if either is
     * missing.
     */
    private fun view(id: Int): View = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)!!

    /**
     * Opens the drop-down, moves its selection to position and performs the completion, which puts
     * that entry in the field as a tap would; an idle after each step lets it settle.
     */
    private fun choose(id: Int, position: Int) = (view(id) as AutoCompleteTextView).run {
        showDropDown(); idle()
        listSelection = position
        performCompletion(); idle()
    }

    @Test
    fun financialDataIsSavedWithTheChosenBankAndAccountType() {
        AppHost.seed("""{"Banks/1": {"id": 1, "bankNumber": 1, "bankName": "Banco do Brasil"},
            "Banks/2": {"id": 2, "bankNumber": 341, "bankName": "Itaú"},
            "Settings/AccountType": {"type": [{"description": "Conta corrente", "value": "CC"}, {"description": "Poupança", "value": "CP"}]}}""")
        start("", """{"id": "FINANCIAL_DATA", "required": true}, {"id": "PIS", "required": true}""")
        awaitStep(R.id.financial_data_fragment)
        // Entering the financial step shows a DefaultInfoDialog on the activity.
        assertNotNull(host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DefaultInfoDialog?)
        // As the saved value shows, position 0 of the bank list is the bank numbered 341, and
        // position 1 of the account types is CP.
        choose(R.id.bank_name_text, 0)
        choose(R.id.account_type_text, 1)
        (view(R.id.agency_input_text) as TextView).text = "1234"
        (view(R.id.current_account_input_text) as TextView).text = "56789"
        (view(R.id.digit_current_account_input_text) as TextView).text = "0"
        view(R.id.next).performClick()
        awaitStep(R.id.pis_fragment)
        val saved = registration()["financialData"] as Map<*, *>
        assertEquals("válido", saved["status"])
        val account = saved["value"] as Map<*, *>
        // The agency digit is never typed, so it is saved as an empty string; bankNumber comes
        // back as a Number and is compared as an Int.
        assertEquals(listOf("Itaú", 341, "CP", "1234", "", "56789", "0"),
            listOf(account["bankName"], (account["bankNumber"] as Number).toInt(), account["accountType"], account["agency"],
                account["digitAgency"], account["currentAccount"], account["digitCurrentAccount"]))
    }

    @Test
    fun aSavedBankNoLongerListedLeavesTheBankToChooseAgain() {
        AppHost.seed("""{"Banks/2": {"id": 2, "bankNumber": 341, "bankName": "Itaú"},
            "Settings/AccountType": {"type": [{"description": "Conta corrente", "value": "CC"}]}}""")
        start(""", "financialData": {"status": "pendente", "value": {"bankNumber": 999, "accountType": "XX"}}""",
            """{"id": "FINANCIAL_DATA", "required": true}, {"id": "PIS", "required": true}""")
        awaitStep(R.id.financial_data_fragment)
        // The saved bankNumber 999 and accountType XX match no seeded entry, so both fields are
        // left empty for the driver to choose again.
        assertEquals("", (view(R.id.bank_name_text) as TextView).text.toString())
        assertEquals("", (view(R.id.account_type_text) as TextView).text.toString())
    }

    @Test
    fun thirdPartyVehicleAuthorizationOffersItsTemplateAndUploadsThePhoto() {
        val uid = FirebaseAuth.getInstance().uid
        // The vehicle is not owned, so the third-party authorization step applies, and the
        // existing authorization for another plate must be kept.
        start(""", "thirdPartyVehicleAuthorizations": {"value": [{"value": "OLD1A11", "status": "válido"}]}""",
            """{"id": "THIRD_PARTY_AUTHORIZATION", "required": true}""",
            """"licensePlate": "XYZ9K88", "vehicleCategory": "Car", "cpfCnpj": "11144477735", "isOwn": false""")
        awaitStep(R.id.third_party_vehicle_authorization)
        // Exactly one of the two description lines names the plate.
        assertEquals(1, listOf(R.id.hub_input_description_top, R.id.hub_input_description_left)
            .count { (view(it) as TextView).text.contains("XYZ9K88") })

        view(R.id.hub_btn_icon_secundary_action).performClick()
        // The secondary action enqueues the template download, which is the newest DownloadManager
        // request.
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals("http://127.0.0.1:8089/documents/thirdparty_authorization.pdf",
            shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())

        view(R.id.hub_btn_take_cnh_picture).performClick()
        val activity = host.requireActivity()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // Writes a small JPEG where the camera result points: filePath is a directory ending in a
        // slash, and fileName names the file inside it.
        val dir = File(app.filesDir, "photos").apply { mkdirs() }
        File(dir, "photo.jpeg").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", dir.absolutePath + "/").putExtra("fileName", "photo.jpeg"))
        awaitStep(R.id.onboarding_stepper_fragment)

        // The upload is stored under the user's signup folder with a name built from the plate;
        // polling downloadUrl until it completes shows whether that object exists.
        val stored = FirebaseStorage.getInstance().reference.child("signup/$uid/autorizacao-terceiro-XYZ9K88.jpg").downloadUrl
        repeat(300) { if (!stored.isComplete) { idle(); Thread.sleep(10) } }
        assertTrue(stored.isSuccessful)
        val authorizations = (registration()["thirdPartyVehicleAuthorizations"] as Map<*, *>)["value"] as List<*>
        // The new authorization is added after the old one, with status válido and a link to the
        // uploaded image.
        assertEquals(listOf(mapOf("value" to "OLD1A11", "status" to "válido"), mapOf("value" to "XYZ9K88", "status" to "válido",
            "imageLink" to "gs://app-bucket.example/signup/$uid/autorizacao-terceiro-XYZ9K88.jpg")), authorizations)
    }
}
