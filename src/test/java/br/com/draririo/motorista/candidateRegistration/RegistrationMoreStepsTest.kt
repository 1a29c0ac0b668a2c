/*
 * Robolectric tests that drive the driver registration activity and the user profile activity
 * against seeded Firestore documents and feature flags. Each test seeds data through open() or
 * profile(), builds the activity and waits for the navigation controller to reach an expected
 * destination. It then clicks views and checks the started intents, the objects in Firebase
 * Storage and the registration map read back from the signed-in driver's document. The tests share
 * the controller, host and closeProfile fields, and profile tests point host at the profile's own
 * NavHostFragment so current() and view() follow that graph. Polling through waitFor is how every
 * asynchronous Firestore, Storage or navigation result is awaited.
 */
package br.com.draririo.motorista.candidateRegistration

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.home.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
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
import org.robolectric.annotation.Config
import java.io.File

/** The RG steps, the help button, the e-mail edit and the status choices of the registration. */
@RunWith(AppTestRunner::class)
class RegistrationMoreStepsTest {
    /**
     * Application context, used for the photos directory under filesDir and for reading string
     * resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable because the profile tests never build a RegistrationActivity; teardown only runs on
     * it when a test has set it.
     */
    private var controller: ActivityController<RegistrationActivity>? = null
    /**
     * Set either by open() or by assigning the result of profile(); current() and view() both read
     * it, so neither may run before one of those.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun install() {
        // Runs before every test, so each one starts signed in and uid resolves to a driver id for
        // the Drivers/$uid reads.
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun signOut() {
        // The safe calls skip the lifecycle teardown entirely when no registration activity was
        // built.
        controller?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Runs every task queued on the main looper up to the current clock time, which delivers
     * posted UI work and listener callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks done up to 300 times; each false check idles the looper and sleeps 10 ms, so the wait
     * lasts roughly three seconds at most. It returns silently on timeout, so every caller asserts
     * afterwards to get a readable failure; once done is true, the remaining iterations only
     * re-evaluate it.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (!done()) { idle(); Thread.sleep(10) } }
    }

    /**
     * Null until the graph has a current destination; compared against destination ids from R.
     */
    private fun current() = host.navController.currentDestination?.id

    /**
     * Searches the NavHostFragment's view tree, which holds the current destination's views; the
     * result type is whatever the caller names, unchecked.
     */
    private fun <T : View> view(id: Int): T = host.requireView().findViewById(id)

    /**
     * A getter, so it is re-read from FirebaseAuth on every access instead of being fixed when the
     * test starts.
     */
    private val uid get() = FirebaseAuth.getInstance().uid


    /**
     * Builds one JSON seed: extra is spliced before the fixed entries, so it must end with a
     * comma, and a non-empty registration is appended after alias with a leading comma. With
     * registration "" the driver's registration holds just registerType, email and alias, and
     * steps becomes the SELF_EMPLOYED step array.
     */
    private fun open(registration: String, steps: String, expected: Int, extra: String = "") {
        AppHost.seed("""{$extra "Settings/refusedCount": {"value": "3"},
            "Settings/RegisterTypeFlow/steps/SELF_EMPLOYED": {"id": "SELF_EMPLOYED", "steps": [$steps]},
            "Drivers/{uid}": {"id": "{uid}", "registration": {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"},
                "email": {"value": "driver@example.com", "status": "válido"}, "alias": {"value": "Ana", "status": "válido"}
                ${if (registration.isEmpty()) "" else ", $registration"}}}}""")
        // setup() takes the activity through create, start, resume and visible before the host is
        // looked up.
        controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        host = controller!!.get().supportFragmentManager.findFragmentById(R.id.registration_container) as NavHostFragment
        // Waits, then asserts, so a timeout reports both the expected and the actual destination.
        waitFor { current() == expected }
        assertEquals(expected, current())
    }

    /**
     * Re-read on every call, which is why waitFor lambdas can poll it; the cast fails if the
     * document has no registration map.
     */
    private fun registration(): Map<*, *> = FirebaseFirestore.getInstance()
        .document("Drivers/$uid").get().result.get("registration") as Map<*, *>

    /**
     * The download URL succeeding is used as the existence check; an incomplete task after the
     * wait counts as not stored.
     */
    private fun stored(path: String): Boolean {
        val task = FirebaseStorage.getInstance().reference.child(path).downloadUrl
        waitFor { task.isComplete }
        return task.isSuccessful
    }

    /**
     * Writes a blank 400x300 bitmap as a JPEG at quality 80 into filesDir/photos; mkdirs does
     * nothing if the directory exists, and a repeated name overwrites the file.
     */
    private fun photo(name: String): File {
        val dir = File(app.filesDir, "photos").apply { mkdirs() }
        return File(dir, name).apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        }
    }

    // A tall screen: the RG step shows its document picture on top, where a tap opens the camera for both sides.
    @Test
    @Config(qualifiers = "h800dp-xxhdpi")
    fun rgPhotosOfBothSidesAreUploadedAndHelpOpensWhatsApp() {
        AppHost.flags("enable_register_help_button" to true)
        // The extra entries add the rg document type and the support settings that the help button
        // reads.
        open("", """{"id": "CNH_RG"}, {"id": "PHONE"}""", R.id.rgHubFragment, """
            "DocumentTypes/rg": {"id": "rg", "type": "RG", "order": 2},
            "Settings/registrationSupport": {"baseText": "Ajuda: ", "number": "5511988887777",
                "registrationSteps": ["e-mail", "celular", "nome", "áreas", "confirmar áreas", "CNH", "RG"]},""")
        // Help: the step's text goes to WhatsApp with the support number.
        val activity = controller!!.get()
        // The support settings load asynchronously; clicking the button before they arrive would
        // open no help intent.
        waitFor { activity.registration.regSupport != null }
        view<View>(R.id.whatsAppSupport_photo_hub).performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        // The expected text is the seeded baseText followed directly by "RG", and the phone is the
        // seeded support number.
        assertEquals("https://api.whatsapp.com/send?phone=5511988887777&text=Ajuda: RG", help.data.toString())

        // The h800dp qualifier above is what makes the top picture hint visible here.
        assertEquals(View.VISIBLE, view<View>(R.id.hub_picture_hint_logo_top).visibility)
        view<View>(R.id.hub_picture_hint_logo_top).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ModuleHelper.CAMERA.className, started.intent.component?.className)
        // The "settings" value in the bundle equals the id of the seeded DocumentTypes/rg
        // document.
        assertEquals("rg", started.intent.getBundleExtra(br.com.draririo.motorista.BaseActivity.TAG_BUNDLE)?.getString("settings"))
        // The camera hands back both sides joined by ";;".
        val front = photo("front.jpg")
        val back = photo("back.jpg")
        // filePath and fileName are both joined by ";;" and pair up by position: the first
        // directory with front.jpg, the second with back.jpg.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent()
            .putExtra("filePath", front.parent + "/;;" + back.parent + "/").putExtra("fileName", "front.jpg;;back.jpg"))
        // Both the back upload and the status change are awaited because they complete
        // independently.
        waitFor { stored("signup/$uid/rg-back.jpg") && (registration()["rg"] as Map<*, *>?)?.get("status") == "verificando" }
        assertTrue(stored("signup/$uid/rg-front.jpg"))
        assertTrue(stored("signup/$uid/rg-back.jpg"))
        val rg = registration()["rg"] as Map<*, *>
        assertEquals("verificando", rg["status"])
        assertTrue(rg["imageLink"].toString().endsWith("signup/$uid/rg-front.jpg;;gs://storage-bucket.example/signup/$uid/rg-back.jpg"))
    }

    @Test
    fun rgDataTypedInTheEditScreenIsSavedAndTheFlowGoesOn() {
        open("", """{"id": "CNH_RG"}, {"id": "PHONE"}""", R.id.rgHubFragment)
        // The secondary action on the RG hub leads to the typed-data edit screen instead of the
        // camera.
        view<View>(R.id.hub_btn_secundary_action).performClick()
        waitFor { current() == R.id.editRgFragment2 }
        assertEquals(R.id.editRgFragment2, current())
        // Lets the edit fragment finish binding before its fields are filled.
        idle()
        val fields = listOf(R.id.rg_name_input_text to "ANA SOUZA", R.id.rg_number to "123456789",
            R.id.rg_birthday to "01011990", R.id.mother_text to "MARIA SOUZA", R.id.father_text to "JOSE SOUZA",
            R.id.nationality_text to "BRASILEIRA", R.id.dispatcher_text to "SSP", R.id.registration_cpf_text_input to "52998224725")
        // A field left empty is pointed out and nothing is saved.
        fields.dropLast(1).forEach { (id, text) -> view<EditText>(id).setText(text) }
        view<View>(R.id.rg_next).performClick()
        assertEquals(app.getString(R.string.required_field), view<EditText>(R.id.registration_cpf_text_input).error)
        view<EditText>(R.id.registration_cpf_text_input).setText("52998224725")
        view<View>(R.id.rg_next).performClick()
        waitFor { (registration()["rg"] as Map<*, *>?)?.get("status") == "válido" }
        val rg = registration()["rg"] as Map<*, *>
        // The birthday typed as 01011990 comes back as 01/01/1990, so the screen formats it before
        // saving.
        assertEquals(listOf("ANA SOUZA", "123456789", "01/01/1990", "SSP"),
            listOf("name", "number", "birthday", "dispatcher").map { (rg["value"] as Map<*, *>)[it] })
        // The CPF is stored under its own registration key, not inside rg: 52998224725 is saved
        // grouped 3.3.3-2 as 529.982.247-25.
        assertEquals(mapOf("value" to "529.982.247-25", "status" to "válido"), registration()["cpf"])
        // After saving, the flow moves on to PHONE, the next seeded step.
        waitFor { current() == R.id.phoneFragment }
        assertEquals(R.id.phoneFragment, current())
    }

    /**
     * Registration entries shared by the summary tests; it has no leading comma because open()
     * adds one before appending it.
     */
    private val validated = """"status": "VALIDATED", "phone": {"value": "+5511999990000", "status": "válido"},
        "email_contact": {"value": "old@example.com", "status": "válido"}"""

    /** The summary's cards, laid out as the screen shows them. */
    private fun summaryCards(): androidx.recyclerview.widget.RecyclerView {
        // A RecyclerView creates no children until measured and laid out, so the list gets an
        // exact 1080x2000 pass once the adapter has items.
        val cards = view<androidx.recyclerview.widget.RecyclerView>(R.id.confirmation_register_elements)
        waitFor { (cards.adapter?.itemCount ?: 0) > 0 }
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 2000)
        return cards
    }

    /** The summary card with [title], scrolled into view. */
    private fun card(cards: androidx.recyclerview.widget.RecyclerView, title: String) =
        (0 until cards.adapter!!.itemCount).firstNotNullOf { position ->
            cards.scrollToPosition(position)
            // After each scroll the list is laid out again so the target position's child is
            // attached; firstNotNullOf throws if no card carries the title.
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            cards.layout(0, 0, 1080, 2000)
            (0 until cards.childCount).map { cards.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.reg_item_title)?.text?.toString() == title }
        }

    @Test
    fun contactEmailIsEditedFromTheSummary() {
        // The seeded rg is valid and there is no cnh, and the step list starts at CHECKOUT, which
        // is the summary screen.
        open(validated + """, "rg": {"status": "válido", "value": {"name": "ANA SOUZA", "number": "123456789"}}""", """{"id": "CHECKOUT"}, {"id": "FINISH_HUB"}""", R.id.registerConfirmationFragment2)
        val cards = summaryCards()
        // Without a valid CNH the summary shows the RG card in its place.
        val rgCard = card(cards, "RG")
        // The first child of a card's value container is a TextInputLayout whose text holds the
        // value.
        assertEquals("ANA SOUZA", (rgCard.findViewById<android.view.ViewGroup>(R.id.reg_item_values).getChildAt(0)
            as com.google.android.material.textfield.TextInputLayout).editText!!.text.toString())
        val card = card(cards, "Email de Contato")
        val field = card.findViewById<android.view.ViewGroup>(R.id.reg_item_values).getChildAt(0) as com.google.android.material.textfield.TextInputLayout
        assertEquals("old@example.com", field.editText!!.text.toString())
        // The end icon of the e-mail field is the edit action that leads to the e-mail edit
        // screen.
        field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        waitFor { current() == R.id.editEmailSecFragment2 }
        assertEquals(R.id.editEmailSecFragment2, current())
        val email = view<EditText>(R.id.edit_email_input_text)
        assertEquals("old@example.com", email.text.toString())
        // The button follows the typed address.
        email.setText("ana@")
        // A partial address such as "ana@" keeps the next button disabled.
        assertEquals(false, view<View>(R.id.btn_next_edit_email).isEnabled)
        email.setText("ana@example.com")
        view<View>(R.id.btn_next_edit_email).performClick()
        waitFor { (registration()["email_contact"] as Map<*, *>)["value"] == "ana@example.com" }
        assertEquals("ana@example.com", (registration()["email_contact"] as Map<*, *>)["value"])
        // The stepper takes the validated registration back to its summary.
        waitFor { current() == R.id.registerConfirmationFragment2 }
        assertEquals(R.id.registerConfirmationFragment2, current())
    }

    @Test
    fun confirmingAsksToStayAtTheDatabaseAndSavesTheAcceptance() {
        // The flag turns on the consent dialog; the seeded settings give its title and checkbox
        // text.
        AppHost.flags("enable_accept_stay_at_database" to true)
        open(validated, """{"id": "CHECKOUT"}, {"id": "FINISH_HUB"}""", R.id.registerConfirmationFragment2,
            """"Settings/registerAcceptStayAtDatabase": {"tittle": "Banco de cadastros", "text": "Aceito ficar no banco"},""")
        val cards = summaryCards()
        val adapter = cards.adapter as br.com.draririo.motorista.candidateRegistration.fragment.RegistrationConfirmationCardAdapter
        // Builds a holder with view type 0 and binds it to the last position, reaching the confirm
        // button without scrolling the list.
        val footer = adapter.onCreateViewHolder(cards, 0).also { adapter.onBindViewHolder(it, adapter.itemCount - 1) }
        footer.binding.btnConfirmDataRegistration.performClick()
        var dialog: androidx.fragment.app.DialogFragment? = null
        // The dialog is found by its tag in the activity's fragment manager; its view only exists
        // once it has been shown.
        waitFor {
            dialog = host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as androidx.fragment.app.DialogFragment?
            dialog?.view != null
        }
        val box = dialog!!.requireView()
        assertEquals("Aceito ficar no banco", box.findViewById<TextView>(R.id.default_checkbox_text).text.toString())
        // The button waits for the box to be ticked.
        assertEquals(false, box.findViewById<View>(R.id.default_checkbox_ok).isEnabled)
        // Clicking the content row ticks the box, which enables the OK button clicked next.
        box.findViewById<View>(R.id.default_checkbox_content).performClick()
        box.findViewById<View>(R.id.default_checkbox_ok).performClick()
        // A lambda, so each call fetches a fresh snapshot of the driver document.
        val driver = { FirebaseFirestore.getInstance().document("Drivers/$uid").get().result }
        // Both writes are awaited together since they land separately: the acceptance on the
        // driver document and CONFIRMED in its registration.
        waitFor { driver().getBoolean("acceptedStayAtDatabase") == true && registration()["status"] == "CONFIRMED" }
        assertEquals(true, driver().getBoolean("acceptedStayAtDatabase"))
        assertEquals("CONFIRMED", registration()["status"])
        waitFor { current() == R.id.registrationHubFinishFragment2 }
        assertEquals(R.id.registrationHubFinishFragment2, current())
    }

    @Test
    fun disagreementShowsTheRejectionTextAndLeavesSignedOut() {
        // A FAILURE status with a DESACORDO error sends the stepper to the status screen, which
        // shows the seeded disagreement text.
        open(""""status": "FAILURE", "errors": [{"conteudo": "DESACORDO", "valor": "Desacordo"}]""",
            """{"id": "REGISTER_STATUS"}""", R.id.registerStatusFragment2,
            """"Settings/registerDisagreementText": {"content": "Cadastro não aprovado"},""")
        waitFor { view<TextView>(R.id.tv_situation_text_info).text.toString() == "Cadastro não aprovado" }
        assertEquals("Cadastro não aprovado", view<TextView>(R.id.tv_situation_text_info).text.toString())
        // Sign-out happens synchronously on click, so currentUser is already null when checked and
        // the Welcome activity has been started.
        view<View>(R.id.btn_register_status).performClick()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(br.com.draririo.motorista.authentication.login.Welcome::class.java.name,
            shadowOf(controller!!.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun licenceEditScreenShowsWhereAFieldSitsOnTheDocument() {
        AppHost.flags("show_field_in_document" to true)
        // A refused cnh whose refusedCount equals the seeded Settings value leads the stepper to
        // show DefaultInfoDialog first; its OK opens the CNH edit screen.
        open(""""cnh": {"status": "recusado", "refusedCount": "3"}""", """{"id": "CNH"}, {"id": "PHONE"}""", R.id.steperFragment)
        var dialog: androidx.fragment.app.DialogFragment? = null
        waitFor {
            dialog = host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as androidx.fragment.app.DialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.default_info_ok).performClick()
        waitFor { current() == R.id.editCNHFragment2 }
        // Lets the edit screen finish binding so the field-help panel's visibility is final.
        idle()
        val help = view<View>(R.id.help_cnh_field_dialog)
        assertEquals(View.VISIBLE, help.visibility)
        // The name field's help icon masks the document but for the name and slides it into view.
        view<View>(R.id.name_input).findViewById<View>(com.google.android.material.R.id.text_input_start_icon).performClick()
        // Checked right after the click: the mask is a highlightable drawable and the cropped
        // document carries a translate animation.
        assertTrue(help.findViewById<android.widget.ImageView>(R.id.img_mask_field).drawable
            is br.com.draririo.motorista.candidateRegistration.editRegistration.fieldsHelp.HighlightableBitmapDrawable)
        assertTrue(help.findViewById<View>(R.id.img_crop_document).animation is android.view.animation.TranslateAnimation)
    }

    /** An approved driver's profile, whose edit icons open the registration's edit screens. */
    private fun profile(registration: String, fields: String): NavHostFragment {
        // Seeds the editable profile fields, a Ceps document for the new postal code and an
        // approved driver whose registration gets the given entries.
        AppHost.seed("""{"Settings/userProfileFieldsEnableEdit": {"fields": [$fields]},
            "Ceps/04538133": {"uf": "SP", "city": "São Paulo", "neighborhood": "Itaim Bibi", "street": "Avenida Faria Lima"},
            "Drivers/{uid}": {"id": "{uid}", "name": "Ana Souza", "icsApproved": true, "registration": {
                "alias": {"value": "Ana", "status": "válido"}, $registration}}}""")
        // The repository loads the editable-field settings before the activity starts;
        // closeProfile calls clean() on it afterwards.
        br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository.init()
        idle()
        val profile = Robolectric.buildActivity(br.com.draririo.motorista.UserProfileActivity::class.java).setup()
        // Stored so the @After method closes this activity; controller stays null in these tests,
        // so signOut skips activity teardown.
        closeProfile = { profile.pause().stop().destroy(); br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository.clean() }
        // Waits until the activity's registration reports the driver approved, so the profile
        // screen shows its approved-driver controls.
        waitFor { profile.get().registration.icsDriverApproved.value == true }
        // The profile's own NavHostFragment, which the caller assigns to host.
        return profile.get().supportFragmentManager.findFragmentById(R.id.user_profile_fragment) as NavHostFragment
    }

    /**
     * A no-op by default, so tests that never open a profile have nothing to close.
     */
    private var closeProfile: () -> Unit = {}

    @After
    fun closeTheProfile() = closeProfile()

    @Test
    fun profileAddressIsChangedThroughItsCep() {
        // The fields argument is the quoted JSON string that fills the fields array.
        host = profile(""""address": {"status": "válido", "value": {"postalCode": "01310100", "number": "1000",
            "city": "SÃO PAULO", "state": "SP", "neighborhood": "BELA VISTA", "street": "Avenida Paulista"}}""", """"edit_address"""")
        // The primary navigation fragment is the screen currently shown in the profile graph.
        val screen = host.childFragmentManager.primaryNavigationFragment as br.com.draririo.motorista.UserProfileFragment
        waitFor { screen.binding.editAddress.isShown }
        screen.binding.editAddress.performClick()
        waitFor { current() == R.id.editCepHubFragment }
        assertEquals(R.id.editCepHubFragment, current())
        val cep = view<EditText>(R.id.input)
        // The stored postal code 01310100 is shown masked as 01310-100.
        assertEquals("01310-100", cep.text.toString())
        cep.setText("04538133")
        view<View>(R.id.next).performClick()
        waitFor { current() == R.id.addressHubFragment2 }
        // The neighborhood comes from the seeded Ceps document for 04538133, shown in upper case.
        assertEquals("ITAIM BIBI", view<EditText>(R.id.neighborhood_input_text).text.toString())
        view<EditText>(R.id.number_input_text).setText("500")
        view<EditText>(R.id.street_input_text).setText("Avenida Faria Lima")
        view<View>(R.id.next).performClick()
        waitFor { ((registration()["address"] as Map<*, *>)["value"] as Map<*, *>)["postalCode"] == "04538133" }
        val address = (registration()["address"] as Map<*, *>)["value"] as Map<*, *>
        // The saved address combines the new postal code, the typed number and the neighborhood
        // found by the lookup.
        assertEquals(listOf("04538133", "500", "ITAIM BIBI"), listOf("postalCode", "number", "neighborhood").map { address[it] })
        // After saving, the flow returns to the profile screen instead of continuing a sign-up.
        waitFor { current() == R.id.userProfileFragment }
        assertEquals(R.id.userProfileFragment, current())
    }

    @Test
    fun profileListsTheVehiclesAndAddsAnotherThroughItsCrlvPhoto() {
        AppHost.flags("user_profile_add_vehicle" to true)
        // One valid vehicle; the empty fields argument leaves the editable-field list empty.
        host = profile(""""vehicles": {"status": "válido", "value": [{"id": 0, "status": "válido",
            "value": {"vehicleType": "Car", "model": "GOL", "licensePlate": "ABC1234"}}]}""", "")
        val screen = host.childFragmentManager.primaryNavigationFragment as br.com.draririo.motorista.UserProfileFragment
        // The click listener is attached asynchronously, so the test waits for it before clicking.
        waitFor { screen.binding.addNewVehicle.hasOnClickListeners() }
        screen.binding.addNewVehicle.performClick()
        waitFor { current() == R.id.regiteredVehiclesFragment2 }
        assertEquals(R.id.regiteredVehiclesFragment2, current())
        waitFor { host.requireView().findViewById<View>(R.id.vehicles_list) != null }
        val list = view<android.view.ViewGroup>(R.id.vehicles_list)
        // At least two tiles: the seeded vehicle followed by the tile that adds another.
        waitFor { list.childCount >= 2 }
        assertEquals("GOL", list.getChildAt(0).findViewById<TextView>(R.id.registration_vehicle_title).text.toString())
        // The tile after the vehicles adds another: an approved driver goes straight to its CRLV photo.
        list.getChildAt(1).findViewById<View>(R.id.action_vehicle_icon).performClick()
        waitFor { current() == R.id.crlvHubFragment2 }
        assertEquals(R.id.crlvHubFragment2, current())
        // Its photo goes on to the upload and the vehicle check, as in the sign-up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        view<View>(R.id.hub_btn_take_cnh_picture).performClick()
        val activity = host.requireActivity()
        val started = shadowOf(activity).nextStartedActivityForResult
        val shot = photo("crlv.jpg")
        // A single photo, so neither extra is ";;"-joined here.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", shot.parent + "/").putExtra("fileName", "crlv.jpg"))
        waitFor { current() == R.id.registerVehiclesLoadingFragment }
        assertEquals(R.id.registerVehiclesLoadingFragment, current())
        // The new vehicle's photo is stored under a numbered name, crlv1.jpg.
        assertTrue(stored("signup/$uid/crlv1.jpg"))
        val vehicles = (registration()["vehicles"] as Map<*, *>)["value"] as List<*>
        // The list keeps its order: the existing vehicle stays valid and the new one is appended
        // with status verificando.
        assertEquals(listOf("válido", "verificando"), vehicles.map { (it as Map<*, *>)["status"] })
    }
}
