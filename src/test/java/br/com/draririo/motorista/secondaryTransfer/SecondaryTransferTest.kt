/*
 * Tests the secondary-transfer flows against the route seeded from secondary_transfer_seed.json.
 * The flows are receiving a pre-CAF through the scanner, tracking deliveries from the dashboard,
 * and creating or editing a new CAF. Setup resets the static fireUtil field, installs splits,
 * grants the camera, signs in, seeds the data, stamps the pre-CAFs' start times and then
 * initialises DatabaseRepository. Scanner tests go through the same BarcodeScannerActivity with
 * different intent extras, feed codes to its view with handDecodedCode, and read the results back
 * from the local Firestore store.
 */
package br.com.draririo.motorista.secondaryTransfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.handDecodedCode
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.secondaryTransfer.barcodeScanner.BarcodeScannerActivity
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SecondaryTransferTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * This is a getter, so each use fetches the Firestore instance again, including after
     * clearLocalStore runs in clear.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * The seeded route's document path. Every pre-CAF and new-CAF path below is built on it.
     */
    private val route = "Routes/11122233344"

    @Before
    fun start() {
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/secondary_transfer_seed.json")!!.readText())
        // The pre-CAF lists are ordered by startTime, a timestamp the JSON seed can't hold.
        db.document("$route/preCafs/CAF0001").update("startTime", Timestamp.now())
        db.document("$route/preCafs/CAF0002").update("startTime", Timestamp.now())
        // Runs after the seed and both timestamps are written, so its first reads already see
        // them.
        DatabaseRepository.init()
        idle()
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Returns the activity together with its scanner view, so a test can feed codes to the view
     * and check the activity's result.
     */
    private fun scanner(intent: Intent): Pair<BarcodeScannerActivity, DecoratedBarcodeView> {
        val activity = Robolectric.buildActivity(BarcodeScannerActivity::class.java, intent).setup().get()
        idle()
        return activity to activity.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner_scnd_transfer)!!
    }

    /** From the transfer screen (one unread pre-CAF opens at once) to the scanner it starts. */
    private fun receiveIntent(): Intent {
        val transfer = Robolectric.buildActivity(SecondaryTransferActivity::class.java).setup().get()
        idle(1)
        // The seeded route shows 2 as its pre-delivery count.
        assertEquals("2", transfer.binding.preDeliveriesCount.text)
        // The receive button lives in the navigation host's current fragment, which is reached
        // through the child fragment manager's primary navigation fragment.
        val host = transfer.supportFragmentManager.findFragmentById(R.id.fragment_secondary_transfer) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.lt_btn_receive_caf)!!.performClick()
        // The intent the transfer screen started. Tests pass it to scanner so the scanner opens
        // exactly as launched.
        return shadowOf(transfer).nextStartedActivity
    }

    @Test
    fun receivingThePreCafMarksItReadAndConfirmed() {
        val (activity, view) = scanner(receiveIntent())
        view.handDecodedCode("CAF0001")
        // Five seconds of looper time give the writes and the result time to complete.
        idle(5)
        val preCaf = db.document("$route/preCafs/CAF0001").get().result
        assertEquals(true, preCaf.getBoolean("readed"))
        assertNotNull(preCaf.get("confirmedAt"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("CAF0001", shadowOf(activity).resultIntent.getStringExtra(BARCODE_READED))
    }

    @Test
    fun anotherCodeShowsTheWrongCodeDialogAndReadsNothing() {
        val (activity, view) = scanner(receiveIntent())
        // CAF0002 is not the pre-CAF the receive flow opened, so the scan is refused.
        view.handDecodedCode("CAF0002")
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            activity.getString(R.string.secondary_transfer_wrong_precaf_code_clicked),
            dialog.findViewById<TextView>(R.id.dlg_register_unsuccess_text)!!.text.toString()
        )
        // The field reads false rather than null, so it is present in the seed and stays
        // untouched.
        assertEquals(false, db.document("$route/preCafs/CAF0001").get().result.getBoolean("readed"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun trackingFindsTheDriverOfAScannedDeliveryAndListsHisDeliveries() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idle(1)
        // The dashboard header counts 6 for the seeded data, and its tracking card starts
        // MonitoringActivity.
        assertEquals("6", dashboard.findViewById<TextView>(R.id.dashboard_header_count)!!.text.toString())
        dashboard.findViewById<View>(R.id.dashboard_item_cardview_td)!!.performClick()
        val monitoring = Robolectric.buildActivity(MonitoringActivity::class.java,
            shadowOf(dashboard).nextStartedActivity).setup().get()
        idle(1)
        val rows = monitoring.findViewById<RecyclerView>(R.id.delivery_owners_rv)!!
        assertEquals(2, rows.adapter!!.itemCount)

        monitoring.binding.monitoringScannerButton.performClick()
        // The scanned BR0AWB0000003 appears in the search as WB0000003, and the list narrows from
        // 2 rows to 1.
        ShadowDialog.getLatestDialog().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)!!
            .handDecodedCode("BR0AWB0000003")
        idle(2)
        assertEquals("WB0000003", monitoring.binding.monitoringSearch.query.toString())
        assertEquals(1, rows.adapter!!.itemCount)

        // Measuring and laying out the list creates its row views, so getChildAt(0) returns a row
        // to click.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        rows.getChildAt(0).performClick()
        idle(2)
        // After the row click, the title joins the driver's name with the CAF id and the list
        // still holds one row.
        assertEquals("Carlos Souza - CAF CAF0002", monitoring.binding.stTittleBarTvMonitoring.text.toString())
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun typedSearchOnTheDashboardOpensTrackingWithTheQuery() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idle(1)
        // Typing without submitting starts nothing within one second but opens tracking by four,
        // so the search waits between one and four seconds of looper time.
        dashboard.findViewById<SearchView>(R.id.search_dashboard)!!.setQuery("Carlos", false)
        idle(1)
        assertNull(shadowOf(dashboard).nextStartedActivity)
        idle(3)
        assertEquals("Carlos", shadowOf(dashboard).nextStartedActivity.getStringExtra("searchQuery"))
    }

    /** As the menu's new-CAF entry starts it (MainActivity.createNewCafRedirect). */
    private fun createIntent(newCafId: String) = Intent(app, BarcodeScannerActivity::class.java)
        .putExtra(SCAN_BARCODE_FOR, SecTransferReadBarcode.FOR_CREATE_CAF.toString())
        .putExtra("bundle", Bundle())
        .putExtra("newCafId", newCafId)

    /**
     * Opens the plate dialog from the confirm button. The hyphenated ABC-1234 must leave create
     * disabled before the given plate is typed and sent, and five seconds of looper time follow
     * for the writes.
     */
    private fun confirmWithPlate(activity: Activity, plate: String) {
        activity.findViewById<View>(R.id.confirm_new_caf_creation)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val plateText = dialog.findViewById<EditText>(R.id.edit_plate_create_caf_text)!!
        val create = dialog.findViewById<View>(R.id.create_caf_button)!!
        plateText.setText("ABC-1234")
        assertFalse(create.isEnabled)
        plateText.setText(plate)
        create.performClick()
        idle(5)
    }

    @Test
    fun aNewCafIsSentWithTheScannedCodesOnceEachAndThePlate() {
        val (activity, view) = scanner(createIntent(""))
        view.handDecodedCode("AWB0000001")
        idle(3)
        // A code typed by hand joins the list and leaves the field empty for the next one.
        val typed = activity.findViewById<EditText>(R.id.caf_code_input)!!
        typed.setText("AWB0000002")
        activity.findViewById<View>(R.id.confirm_manual_barcode)!!.performClick()
        assertEquals("", typed.text.toString())
        // Scanning AWB0000001 a second time still leaves the count at 2, so a repeated code is
        // dropped.
        view.handDecodedCode("AWB0000001")
        idle(3)
        assertEquals("2", activity.findViewById<TextView>(R.id.textView30)!!.text.toString())
        confirmWithPlate(activity, "XYZ9A87")
        // single() requires exactly one new CAF in the route. The plate is also written to the
        // only driver document.
        val newCaf = db.collection("$route/newCafs").get().result.documents.single()
        assertEquals(listOf("AWB0000001", "AWB0000002"), newCaf.get("awbs"))
        assertEquals("XYZ9A87", newCaf.getString("plate"))
        assertEquals(newCaf.id, newCaf.getString("id"))
        assertEquals("XYZ9A87", db.collection("Drivers").get().result.documents.single().getString("plate"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRefusedCafIsEditedInPlaceAndLosesItsError() {
        // Seeds a refused CAF that holds one AWB and an error map before the scanner opens on it.
        db.document("$route/newCafs/N1").set(mapOf("id" to "N1", "awbs" to listOf("AWB0000005"),
            "errorMessage" to mapOf("mensagem" to "AWB inválida")))
        val (activity, view) = scanner(createIntent("N1"))
        view.handDecodedCode("AWB0000006")
        idle(3)
        confirmWithPlate(activity, "ABC1D23")
        val newCaf = db.document("$route/newCafs/N1").get().result
        // The new AWB is appended after the one already stored, the error map is removed, and
        // edited is set.
        assertEquals(listOf("AWB0000005", "AWB0000006"), newCaf.get("awbs"))
        assertNull(newCaf.get("errorMessage"))
        assertEquals(true, newCaf.getBoolean("edited"))
    }
}
