/*
 * Tests the driver documents area: the CRLV year rule in `UserDocumentsViewModel`, the status text
 * in the expandable list adapter, and two full flows in `UserDocumentsActivity`. One flow sends
 * the RNTRC and ANTT photo and ends back on the documents list. The other saves an edited vehicle
 * with a punctuated CPF. Each test signs in after installing splits. Teardown clears the
 * edit-permission repository and the local store, signs out and drains the looper.
 */
package br.com.draririo.motorista.documents

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.documents.viewmodels.UserDocumentsViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.UserProfileFieldsEnableEditRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DocumentItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ExpandableListView
import android.widget.RadioButton
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class UserDocumentsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read from the real clock, so the seeded renavam years stay relative to whatever year the
     * tests run in.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun setUp() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun tearDown() {
        UserProfileFieldsEnableEditRepository.clean()
        FirebaseFirestore.clearLocalStore()
        FirebaseAuth.getInstance().signOut()
        idle()
    }

    @Test
    fun aCrlvOfAPastYearIsRejectedAndTheCurrentOneIsValid() {
        // Vehicle 1 is registered for last year and vehicle 2 for this year, and editing the CRLV
        // is enabled through the settings document.
        AppHost.seed("""{
            "Drivers/{uid}": {"id": "{uid}", "cpf": "123.456.789-01", "registration": {"vehicles": {"status": "válido", "value": [
                {"id": 1, "status": "válido", "value": {"licensePlate": "ABC1D23", "cpfCnpj": "12345678901", "renavamYear": "${year - 1}", "categoryRent": true}},
                {"id": 2, "status": "válido", "value": {"licensePlate": "XYZ9K88", "cpfCnpj": "12345678901", "renavamYear": "$year", "categoryRent": true}}]}}},
            "Settings/userProfileFieldsEnableEdit": {"fields": ["edit_crlv"]}}""")
        UserProfileFieldsEnableEditRepository.init()
        val viewModel = UserDocumentsViewModel()
        viewModel.initDriverListener()
        shadowOf(Looper.getMainLooper()).idle()

        // The returned pair is destructured in vehicle order: the first result belongs to vehicle
        // 1, the second to vehicle 2.
        val (past, current) = viewModel.validateCRLVRequirements()
        assertEquals("ABC1D23", past.vehicleLicensePlate)
        assertEquals(1, past.idVehicle)
        assertEquals(DocumentStatusEnum.REJECTED, past.vehicleValidated)
        // A past-year CRLV marks both its validation state and its send state as rejected.
        assertEquals(DocumentStatusEnum.REJECTED, past.send)
        assertEquals(DocumentStatusEnum.VALID, current.vehicleValidated)
    }

    @Test
    fun theListShowsEachDocumentWithItsStatus() {
        val header = DocumentItem("CRLV - ABC1D23", DocumentStatusEnum.REJECTED.value)
        // Each header maps to its child rows through the hash map. Here one rejected CRLV header
        // has one valid child row.
        val adapter = UserDocumentsExpandableListAdapter(app, listOf(header),
            hashMapOf(header to listOf(DocumentItem("Enviar novamente", DocumentStatusEnum.VALID.value))))
        val parent = FrameLayout(app)

        // Views are built with no view to recycle, using a plain FrameLayout as parent.
        val group = adapter.getGroupView(0, false, null, parent)
        assertEquals("Recusado", group.findViewById<TextView>(R.id.item_status)!!.text.toString())
        val row = adapter.getChildView(0, 0, true, null, parent)
        assertEquals("Válido", row.findViewById<TextView>(R.id.item_status)!!.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.item_status)!!.visibility)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAnttIsSentFromTheDocumentsScreenAfterItsRntrc() {
        val uid = FirebaseAuth.getInstance().uid
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}", "cpf": "52998224725", "icsApproved": true, "registration": {"status": "FINISHED",
            "vehicles": {"status": "válido", "value": [{"status": "válido",
                "value": {"licensePlate": "ABC1D23", "vehicleCategory": "Car", "cpfCnpj": "52998224725", "isOwn": true}}]}}}}""")
        // The drawer's documents entry starts the screen with a plain intent.
        val controller = Robolectric.buildActivity(UserDocumentsActivity::class.java, Intent(app, UserDocumentsActivity::class.java)).setup()
        val activity = controller.get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.user_documents_fragment) as NavHostFragment
        val list = host.requireView().findViewById<View>(R.id.user_documents_list).findViewById<ExpandableListView>(R.id.expandable_list_view)
        val adapter = list.expandableListAdapter
        val antt = (0 until adapter.groupCount).single { (adapter.getGroup(it) as DocumentItem).text == "ANTT" }
        adapter.getChildView(antt, 0, false, null, list).findViewById<View>(R.id.documents_list_item).performClick()
        idle()
        assertEquals(R.id.updateRntrcHubFragment, host.navController.currentDestination?.id)

        val rntrc = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The RNTRC is typed as nine digits. The same string is expected later in
        // `registration.rntrc`.
        rntrc.findViewById<TextView>(R.id.input).text = "012345678"
        rntrc.findViewById<View>(R.id.next).performClick()
        idle()
        assertEquals(R.id.updateAnttRequestHubFragment, host.navController.currentDestination?.id)
        // Taking the ANTT picture starts a camera activity for a result, which is answered below.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.hub_btn_take_cnh_picture).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        val dir = File(app.filesDir, "photos").apply { mkdirs() }
        // A real 4x4 JPEG is written so the upload has valid image bytes to send.
        File(dir, "antt.jpeg").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // The folder path ends with "/" and the name is separate. The stored object is named
        // "antt.jpg" even though the file is "antt.jpeg".
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", dir.absolutePath + "/").putExtra("fileName", "antt.jpeg"))
        // Polls for up to about 3 s until the upload and the registration write take navigation
        // back to the documents list.
        repeat(300) { if (host.navController.currentDestination?.id != R.id.userDocumentsFragment) { idle(); Thread.sleep(10) } }
        assertEquals(R.id.userDocumentsFragment, host.navController.currentDestination?.id)

        val stored = FirebaseStorage.getInstance().reference.child("signup/$uid/antt.jpg").downloadUrl
        // The download URL task only succeeds if the object exists, so this confirms the upload
        // happened.
        repeat(300) { if (!stored.isComplete) { idle(); Thread.sleep(10) } }
        assertTrue(stored.isSuccessful)
        val registration = FirebaseFirestore.getInstance().document("Drivers/$uid").get().result.get("registration") as Map<*, *>
        assertEquals(mapOf("value" to "012345678", "status" to "válido"), registration["rntrc"])
        // The ANTT entry holds a valid status and an image link that points at the uploaded
        // storage path for this uid.
        assertEquals(mapOf("status" to "válido", "imageLink" to "gs://storage.example/signup/$uid/antt.jpg"), registration["antt"])
        controller.pause().stop().destroy()
    }

    @Test
    fun anEditedOwnVehicleWithAPunctuatedCpfIsSaved() {
        val uid = FirebaseAuth.getInstance().uid
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}", "cpf": "52998224725", "icsApproved": true, "registration": {"status": "FINISHED",
            "cpf": {"status": "válido", "value": "52998224725"}, "vehicles": {"status": "válido", "value": [{"id": 1, "status": "válido", "value": {"licensePlate": "ABC1D23",
                "vehicleCategory": "Car", "category": "PARTICULAR", "model": "Uno", "brand": "Fiat", "color": "Branco",
                "yearManifacturing": "2020", "yearModel": "2020", "renavamYear": "$year", "renavam": "12345678901",
                "chassi": "9BWZZZ377VT004251", "ownerName": "Ana Souza", "cpfCnpj": "52998224725", "isOwn": true}}]}}}}""")
        val controller = Robolectric.buildActivity(UserDocumentsActivity::class.java, Intent(app, UserDocumentsActivity::class.java)).setup()
        idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.user_documents_fragment) as NavHostFragment
        // A valid CRLV offers no send row, so the edit screen is opened as that row would open it.
        controller.get().registration.selectedVehicleDocument.value = 1
        host.navController.navigate(R.id.action_userDocumentsFragment_to_updateEditCrlvFragment)
        idle()
        assertEquals(R.id.updateEditCrlvFragment, host.navController.currentDestination?.id)

        val edit = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        edit.findViewById<RadioButton>(R.id.radio_own).isChecked = true
        // The owner's CPF is typed with dots and a dash, unlike the plain digits in the seed.
        edit.findViewById<TextView>(R.id.vehicle_cpf_cnpj_text).text = "529.982.247-25"
        edit.findViewById<View>(R.id.crlv_next).performClick()
        // Waits for up to about 3 s for the save to finish and return to the documents list.
        repeat(300) { if (host.navController.currentDestination?.id != R.id.userDocumentsFragment) { idle(); Thread.sleep(10) } }
        assertEquals(R.id.userDocumentsFragment, host.navController.currentDestination?.id)

        val registration = FirebaseFirestore.getInstance().document("Drivers/$uid").get().result.get("registration") as Map<*, *>
        val vehicle = ((registration["vehicles"] as Map<*, *>)["value"] as List<*>).single() as Map<*, *>
        assertEquals("válido", vehicle["status"])
        // The punctuated CPF is stored exactly as typed, and the own-vehicle flag is kept.
        assertEquals(listOf("529.982.247-25", true), listOf("cpfCnpj", "isOwn").map { (vehicle["value"] as Map<*, *>)[it] })
        controller.pause().stop().destroy()
    }
}
