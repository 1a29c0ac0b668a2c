/*
 * Covers the registration's licence, selfie, address and vehicle steps against seeded Firestore
 * data and Firebase Storage. open seeds a SELF_EMPLOYED driver with a valid email and alias, a
 * refusal limit of 3 and the given steps. It then builds RegistrationActivity and waits for the
 * nav host to reach the expected step. Photo steps pair takePhoto, which taps the photo button,
 * with answerCamera, which checks that the camera module was started and returns a JPEG as its
 * result; the JPEG's EXIF description varies the image checks. Outcomes are read through
 * registration() for Firestore, stored() for Storage objects and dialogText() for the
 * DefaultInfoDialog message.
 */
package br.com.draririo.motorista.candidateRegistration

import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The document, photo and vehicle steps of the registration. */
@RunWith(AppTestRunner::class)
class RegistrationDocumentsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<RegistrationActivity>? = null
    private lateinit var host: NavHostFragment

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun signOut() {
        controller?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives up quietly after 300 tries of 10 ms plus an idle; the caller's next assertion reports
     * a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (!done()) { idle(); Thread.sleep(10) } }
    }

    /**
     * Null while the nav host has no destination yet.
     */
    private fun current() = host.navController.currentDestination?.id

    /**
     * Returns whatever view type the caller asks for, with no check; a wrong type fails where the
     * result is used.
     */
    private fun <T : View> view(id: Int): T = host.requireView().findViewById(id)

    /**
     * Read on each use, so it reflects the current sign-in.
     */
    private val uid get() = FirebaseAuth.getInstance().uid

    /**
     * registration is placed right after alias, so it must be one or more fields with no leading
     * comma. extra goes first inside the object, so a non-empty value must end with a comma.
     */
    private fun open(registration: String, steps: String, expected: Int, extra: String = "") {
        AppHost.seed("""{$extra "Settings/refusedCount": {"value": "3"},
            "Settings/RegisterTypeFlow/steps/SELF_EMPLOYED": {"id": "SELF_EMPLOYED", "steps": [$steps]},
            "Drivers/{uid}": {"id": "{uid}", "registration": {"registerType": {"value": "SELF_EMPLOYED", "status": "válido"},
                "email": {"value": "driver@example.com", "status": "válido"}, "alias": {"value": "Ana", "status": "válido"},
                $registration}}}""")
        controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        host = controller!!.get().supportFragmentManager.findFragmentById(R.id.registration_container) as NavHostFragment
        // Waits for the stepper to route, then asserts, so a failure shows the destination
        // actually reached.
        waitFor { current() == expected }
        assertEquals(expected, current())
    }

    private fun registration(): Map<*, *> = FirebaseFirestore.getInstance()
        .document("Drivers/$uid").get().result.get("registration") as Map<*, *>

    /**
     * Asks Storage for the object's download URL. The result is false if the lookup fails or has
     * not finished within the wait.
     */
    private fun stored(path: String): Boolean {
        val task = FirebaseStorage.getInstance().reference.child(path).downloadUrl
        waitFor { task.isComplete }
        return task.isSuccessful
    }

    /** Answers the camera module with a JPEG whose description says what it shows (see the ML Kit stand-in). */
    /** Taps the screen's photo button a while after any earlier tap (the button ignores taps within a second). */
    private fun takePhoto() {
        // Two seconds of looper time clears the one-second window even when takePhoto runs twice
        // in a row.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        view<View>(R.id.hub_btn_take_cnh_picture).performClick()
    }

    private fun answerCamera(description: String?, width: Int = 1000, height: Int = 800) {
        val activity = host.requireActivity()
        // Removes the pending camera request and requires it to target the camera module, so every
        // answer needs a tap before it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ModuleHelper.CAMERA.className, started.intent.component?.className)
        val dir = File(app.filesDir, "photos").apply { mkdirs() }
        val photo = File(dir, "shot.jpg")
        // A blank 1000x800 bitmap by default, saved as JPEG at quality 80.
        photo.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // With null, the JPEG carries no description tag.
        description?.let { ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, it); saveAttributes() } }
        // The result gives the directory with a trailing slash and the file name separately, as
        // the camera screens return them.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", dir.absolutePath + "/").putExtra("fileName", "shot.jpg"))
        idle()
    }

    private fun dialogText(): String? {
        var text: String? = null
        waitFor {
            // Reads the dialog's message once its view exists. The result stays null if no dialog
            // appears within the wait.
            text = (host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment?)
                ?.view?.findViewById<TextView>(R.id.default_info_content)?.text?.toString()
            text != null
        }
        return text
    }

    @Test
    fun selfieWithOneLargeSmilingFaceIsUploadedAndSavedAsValid() {
        // Selfie pending, with steps SELFIE then PHONE, opens the selfie step.
        open(""""selfie": {"status": "pendente"}""", """{"id": "SELFIE"}, {"id": "PHONE"}""", R.id.selfieWithDocumentHubFragment2)
        takePhoto()
        // One face box plus a Smile label, the case the test name calls one large smiling face.
        answerCamera("face:100,100,700,700;label:Smile")
        waitFor { (registration()["selfie"] as Map<*, *>?)?.get("status") == "válido" }
        assertEquals("válido", (registration()["selfie"] as Map<*, *>)["status"])
        // Besides the válido status, the photo must be in Storage at signup/<uid>/selfie.jpg.
        assertTrue(stored("signup/$uid/selfie.jpg"))
    }

    @Test
    fun selfieIsRefusedWithoutAFaceWithASmallFaceOrWithAHat() {
        open(""""selfie": {"status": "pendente"}""", """{"id": "SELFIE"}, {"id": "PHONE"}""", R.id.selfieWithDocumentHubFragment2)
        // No description leads to no face found. The 0,0,300,300 box gives the small-face message.
        // A Hat label added to a good face gives the hat message, and a face with no Smile label
        // gives the mouth message.
        val cases = listOf(
            null to R.string.no_face_found,
            "face:0,0,300,300;label:Smile" to R.string.small_face_found,
            "face:100,100,700,700;label:Smile;label:Hat" to R.string.hat,
            "face:100,100,700,700" to R.string.mouth,
        )
        // Each round takes a new photo and dismisses the dialog, so the next dialogText reads the
        // next refusal's message.
        for ((description, message) in cases) {
            takePhoto()
            answerCamera(description)
            assertEquals(app.getString(message), dialogText())
            (host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment).dismissNow()
        }
        // After every refusal, the step stays open and the selfie stays pendente.
        assertEquals(R.id.selfieWithDocumentHubFragment2, current())
        assertEquals("pendente", (registration()["selfie"] as Map<*, *>)["status"])
    }

    @Test
    fun pickedLicencePdfIsUploadedToStorage() {
        open(""""cnh": {"status": "pendente"}""", """{"id": "CNH"}, {"id": "PHONE"}""", R.id.driversLicenceHubFragment2)
        // The secondary action opens the system picker for a PDF instead of the camera.
        view<View>(R.id.hub_btn_secundary_action).performClick()
        val activity = host.requireActivity()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals("application/pdf", pick.intent.type)
        // The document a file picker hands back: its name and content through the content resolver.
        val picked = Uri.parse("content://com.android.providers.downloads.documents/document/7")
        // The cursor answers only the DISPLAY_NAME column, at index 0, with cnh.pdf; every other
        // column is -1. The upload is named from this.
        shadowOf(app.contentResolver).setCursor(picked, object : org.robolectric.fakes.BaseCursor() {
            override fun getColumnIndex(columnName: String) = if (columnName == android.provider.OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "cnh.pdf"
            override fun close() {}
        })
        // These bytes are what the screen reads from the picked document.
        shadowOf(app.contentResolver).registerInputStream(picked, "%PDF-1.4 licence".byteInputStream())
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The PDF lands at signup/<uid>/cnh.pdf.
        waitFor { stored("signup/$uid/cnh.pdf") }
        assertTrue(stored("signup/$uid/cnh.pdf"))
    }

    @Test
    fun proofOfAddressPhotoIsUploadedAndLinkedToTheAddress() {
        // An address that is already valid, with a postal code and number; only the proof photo is
        // missing.
        open(""""address": {"status": "válido", "value": {"postalCode": "01310100", "number": "1000"}}""",
            """{"id": "PROOF_ADDRESS"}, {"id": "PHONE"}""", R.id.proofAddressHubFragment2)
        takePhoto()
        // A photo with no description is enough for this step.
        answerCamera(null)
        waitFor { (registration()["address"] as Map<*, *>)["imageLink"] != null }
        val address = registration()["address"] as Map<*, *>
        // The link points at signup/<uid>/address.jpg, and the stored number is still 1000, so the
        // link is added without replacing the address value.
        assertTrue(address["imageLink"].toString().endsWith("signup/$uid/address.jpg"))
        assertEquals("1000", (address["value"] as Map<*, *>)["number"])
        assertTrue(stored("signup/$uid/address.jpg"))
        // Once the proof is saved, the stepper moves on to PHONE.
        waitFor { current() == R.id.phoneFragment }
        assertEquals(R.id.phoneFragment, current())
    }

    @Test
    fun licencePhotoIsCheckedForTheTextOfBothSides() {
        open(""""cnh": {"status": "pendente"}""", """{"id": "CNH"}, {"id": "PHONE"}""", R.id.driversLicenceHubFragment2)
        // Front only: the back is missing.
        takePhoto()
        // This text alone gets the back-side-missing message.
        answerCamera("text:NOME ANA SOUZA;text:VALIDADE 01/01/2030")
        assertEquals(app.getString(R.string.cnh_back_missing), dialogText())
        (host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment).dismissNow()
        // No readable text.
        takePhoto()
        // A photo with no text gets the reading-error message instead.
        answerCamera(null)
        assertEquals(app.getString(R.string.exception_cnh_reading), dialogText())
        (host.requireActivity().supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment).dismissNow()
        // Both sides: the photo goes to Storage.
        takePhoto()
        // With these two lines the check passes and the photo is stored as cnh.jpg.
        answerCamera("text:NOME ANA SOUZA;text:LOCAL SAO PAULO EMISSAO")
        waitFor { stored("signup/$uid/cnh.jpg") }
        assertTrue(stored("signup/$uid/cnh.jpg"))
    }

    @Test
    fun licenceStillVerifyingAfterTheOcrTimeoutIsRefused() {
        // sendedAt is in seconds since the epoch. 1000 s ago is past the 600 s OcrTimeout seeded
        // next, so the licence counts as timed out.
        val sent = System.currentTimeMillis() / 1000 - 1000
        AppHost.seed("""{"Settings/OcrTimeout": {"value": 600}}""")
        // Only PHONE is listed, so the stepper opens the phone step while the licence is still
        // being verified.
        open(""""cnh": {"status": "verificando", "sendedAt": "$sent"}""", """{"id": "PHONE"}""", R.id.phoneFragment)
        // The check runs every 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        waitFor { (registration()["cnh"] as Map<*, *>)["status"] == "recusado" }
        assertEquals("recusado", (registration()["cnh"] as Map<*, *>)["status"])
    }

    /**
     * A valid CPF and licence for the vehicle tests; the motorcycle test replaces its birth and
     * first-licence dates.
     */
    private val validCnh = """"cpf": {"value": "52998224725", "status": "válido"},
        "cnh": {"status": "válido", "value": {"birthDate": "01/01/1990", "firstLicenseDate": "01/01/2010",
        "expirationDate": "01/01/2035", "category": "AB", "securityNumber": "12345678901"}}"""

    @Test
    fun carChosenFromTheCategoriesGetsItsCrlvPhotoUploaded() {
        // The vehicle step opens the vehicle list, which shows the categories dialog under the tag
        // fragment_alert.
        open(validCnh, """{"id": "VEHICLE"}, {"id": "PHONE"}""", R.id.registerVehiclesLoadingFragment)
        var categories: DialogFragment? = null
        waitFor {
            categories = host.requireActivity().supportFragmentManager.findFragmentByTag("fragment_alert") as DialogFragment?
            categories != null
        }
        // Choosing a car leads to the CRLV photo step.
        categories!!.dialog!!.findViewById<View>(R.id.btn_car).performClick()
        waitFor { current() == R.id.crlvHubFragment3 }
        assertEquals(R.id.crlvHubFragment3, current())
        takePhoto()
        answerCamera(null)
        // The first vehicle's CRLV is stored as crlv0.jpg, and vehicles.value then holds one entry
        // of type Car.
        waitFor { stored("signup/$uid/crlv0.jpg") }
        assertTrue(stored("signup/$uid/crlv0.jpg"))
        val vehicles = registration()["vehicles"] as Map<*, *>
        assertEquals("Car", ((vehicles["value"] as List<*>).single() as Map<*, *>).let { (it["value"] as Map<*, *>)["vehicleType"] })
    }

    @Test
    fun validVehicleIsEditedWithACheckedPlateAndOwnerNumberAndSaved() {
        // One vehicle that is already valid, inside a vehicles entry with status verificando, so
        // the list screen opens with a row to edit.
        open(validCnh + """, "vehicles": {"status": "verificando", "value": [{"id": 0, "status": "válido", "value": {
            "vehicleType": "Car", "vehicleCategory": "Car", "category": "PARTICULAR", "model": "GOL", "brand": "VW",
            "color": "PRATA", "licensePlate": "ABC1234", "yearManifacturing": "2015", "yearModel": "2016",
            "ownerName": "ANA SOUZA", "renavam": "12345678901", "chassi": "9BWZZZ377VT004251", "cpfCnpj": "52998224725",
            "renavamYear": "2024"}}]}""", """{"id": "VEHICLE"}, {"id": "PHONE"}""", R.id.registerVehiclesLoadingFragment)
        // Clicking the first row opens the edit form for that vehicle.
        val row = view<android.view.ViewGroup>(R.id.vehicles_loading_list).getChildAt(0)
        row.performClick()
        waitFor { current() == R.id.editCrlvFragment3 }
        assertEquals(R.id.editCrlvFragment3, current())
        // Idles so the form is filled from the stored vehicle before it is read.
        idle()
        val plate = view<android.widget.EditText>(R.id.license_plate_text)
        assertEquals("ABC1234", plate.text.toString())
        val uf = view<View>(R.id.view_uf_crlv).findViewById<android.widget.Spinner>(R.id.input_spinner)
        uf.setSelection(25)
        // The state spinner is set and its listener called directly, as fill does for the licence
        // form.
        uf.onItemSelectedListener!!.onItemSelected(uf, null, 25, 25)

        // AB-12 fails the plate check, and the error is set on the plate field.
        plate.setText("AB-12")
        view<View>(R.id.crlv_next).performClick()
        assertEquals(app.getString(R.string.invalid_plate), plate.error)

        // ABC1D23 passes the plate check, so the next errors come from the owner's number.
        plate.setText("ABC1D23")
        // The owner's number is checked by its digits: an invalid CPF is refused; a valid CNPJ
        // passes (and is then refused as not the driver's own CPF); the driver's valid CPF saves.
        val owner = view<android.widget.EditText>(R.id.vehicle_cpf_cnpj_text)
        // Differs from the driver's CPF only in its last digit.
        owner.setText("52998224724")
        view<View>(R.id.crlv_next).performClick()
        assertEquals(app.getString(R.string.cpf_cnpj_invalid), owner.error)
        owner.setText("11222333000181")
        view<View>(R.id.crlv_next).performClick()
        assertEquals(app.getString(R.string.invalid_cpf_for_own_vehicle), owner.error)
        owner.setText("52998224725")
        view<View>(R.id.crlv_next).performClick()
        // Each call reads the document again and maps every vehicle to its value map.
        val saved = { ((registration()["vehicles"] as Map<*, *>)["value"] as List<*>).map { (it as Map<*, *>)["value"] as Map<*, *> } }
        waitFor { saved().any { it["licensePlate"] == "ABC1D23" } }
        // Still exactly one vehicle, now with the new plate instead of ABC1234.
        assertEquals(listOf("ABC1D23"), saved().map { it["licensePlate"] })
        assertEquals("válido", (registration()["vehicles"] as Map<*, *>)["status"])
        // All vehicles valid: the vehicle list hands over to the stepper, which opens the next step.
        waitFor { current() == R.id.phoneFragment }
        assertEquals(R.id.phoneFragment, current())
    }

    @Test
    fun motorcycleNeedsADriverOf21WithTwoYearsOfLicence() {
        // Later birth and first-licence dates make the driver fail the motorcycle's age and
        // licence-time rules.
        open(validCnh.replace("01/01/1990", "01/01/2006").replace("01/01/2010", "01/01/2024"),
            """{"id": "VEHICLE"}, {"id": "PHONE"}""", R.id.registerVehiclesLoadingFragment)
        var categories: DialogFragment? = null
        waitFor {
            categories = host.requireActivity().supportFragmentManager.findFragmentByTag("fragment_alert") as DialogFragment?
            categories != null
        }
        categories!!.dialog!!.findViewById<View>(R.id.btn_moto).performClick()
        idle()
        // Choosing moto keeps the list step and adds a DefaultListDialog, instead of moving to the
        // CRLV step.
        assertEquals(R.id.registerVehiclesLoadingFragment, current())
        assertNotNull(host.requireActivity().supportFragmentManager.fragments.firstOrNull {
            it is br.com.draririo.motorista.dialogs.DefaultListDialog })
    }

    @Test
    fun theCategoriesDialogsAreBuiltAgainWhenTheirScreenIsRecreated() {
        // The listeners do nothing; the test only checks that each dialog is rebuilt and closes.
        val listener = object : br.com.draririo.motorista.dialogs.VehicleCategoriesDialog.ClickListener {
            override fun onClickCar() {}
            override fun onClickUtil() {}
            override fun onClickVan() {}
            override fun onClickMoto() {}
        }
        val oldListener = object : br.com.draririo.motorista.dialogs.VehicleCategoriesDialogOld.ClickListener {
            override fun onClickCar() {}
            override fun onClickUtil() {}
            override fun onClickVan() {}
            override fun onClickMoto() {}
        }
        // Runs the same checks on both categories dialogs, each hosted by its own bare
        // AppCompatActivity.
        for (dialog in listOf(
            br.com.draririo.motorista.dialogs.VehicleCategoriesDialog(listener, RegistrationViewModel()),
            br.com.draririo.motorista.dialogs.VehicleCategoriesDialogOld(oldListener)
        )) {
            val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
            dialog.showNow(screen.get().supportFragmentManager, "fragment_alert")
            // Recreating the activity makes the fragment manager restore the dialog under the same
            // tag. The restored dialog is a new instance, not the one built with a listener above.
            screen.recreate()
            idle()
            val categories = screen.get().supportFragmentManager.findFragmentByTag("fragment_alert") as DialogFragment
            // A car click on the restored dialog must close it, so the tag then finds nothing.
            categories.dialog!!.findViewById<View>(R.id.btn_car).performClick()
            idle()
            assertTrue(screen.get().supportFragmentManager.findFragmentByTag("fragment_alert") == null)
            // Each host is destroyed before the next dialog gets a new one.
            screen.pause().stop().destroy()
        }
    }
}
