/*
 * Robolectric tests that drive MainActivity through the HomeHarness helpers against seeded
 * Firestore documents, covering barcode and voice search of the journal, tap logging, pre-CAF and
 * refused-CAF dialogs, ticket badges and allocation, forced image upload, the waiting line and the
 * CAF-based delivered list. Each test first changes documents or remote flags, then starts the
 * activity, acts on views and polls with waitFor until the screen or the database shows the
 * expected state. Tests that set remote flags or static state undo it in a finally block, so the
 * reset runs even when an assertion fails.
 */
package br.com.draririo.motorista.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.availability.AvailabilityActivity
import br.com.draririo.motorista.handDecodedCode
import br.com.draririo.motorista.home.menu.ExpandableListAdapter
import br.com.draririo.motorista.home.menu.MenuAdapter
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home's tools and background duties, from the start as in MainActivityTest (home_seed.json). */
@RunWith(AppTestRunner::class)
class MainActivityToolsTest : HomeHarness() {
    /**
     * Creates a fresh view holder from the list's adapter and binds it at the given position
     * without any layout pass, so the returned item view is detached from the RecyclerView; it
     * suits reading texts and clicking child buttons.
     */
    private fun card(main: MainActivity, position: Int): View {
        val rcv = list(main)
        return rcv.adapter!!.createViewHolder(rcv, 0).also { rcv.adapter!!.bindViewHolder(it, position) }.itemView
    }

    /**
     * Fails with a cast error when no dialog has been shown yet or when the latest one is not an
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Reads the title from the dialog's custom layout; the !! fails when the latest dialog does
     * not contain that view.
     */
    private fun dialogTitle() = latestDialog().findViewById<TextView>(R.id.message_title_id)!!.text.toString()

    @Test
    fun aScannedCodeAndASpokenPhraseSearchTheJournal() {
        // Camera access is granted before the activity starts, so the scanner button is exercised
        // with the permission already allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val main = start()
        main.binding.home.barcodeScannerButton.performClick()
        idle()
        val scanner = latestDialog().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)!!
        scanner.handDecodedCode("0012BR0000002")   // longer codes are searched by their last 9 characters
        idle()
        // The 13-character scan loses its first 4 characters, leaving "BR0000002" as the search
        // text.
        assertEquals("BR0000002", main.binding.home.search.query.toString())
        // Advances the main looper's clock by 600 ms, so search work posted with a delay up to
        // that long runs before the journal is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        waitFor { ids(main) == listOf("R1-2") }
        // After a successful read the scanner dialog is expected to be closed.
        assertTrue(!latestDialog().isShowing)

        main.binding.home.recordVoice.performClick()
        // Consumes the recorded start-for-result, so the next call sees only later launches.
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        // Two candidate phrases come back from the recognizer; the journal is then expected to
        // narrow to R1-3 alone.
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("augusta", "agosto")))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        waitFor { ids(main) == listOf("R1-3") }
    }

    @Test
    fun aTapIsWrittenToTheDriversLogsWhenLoggingIsOn() {
        // Logging needs both the remote flag and the driver's logsEnabled field set to true.
        AppHost.flags("can_log_to_firestore" to true)
        db.document("Drivers/$uid").update("logsEnabled", true)
        try {
            start().binding.home.recordVoice.performClick()
            // Five minutes of looper time lets any delayed log write run before the Logs
            // subcollection is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5))
            val logs = db.collection("Drivers/$uid/Logs").get().result.documents
            // Matches against each log's whole data map printed as text, so the tap name may sit
            // in any field.
            assertTrue(logs.any { it.data.toString().contains("button_voice_search_main_act") })
        } finally {
            AppHost.flags()
        }
    }

    @Test
    fun unreadPreCafsShowTheDialogAndBadgeAndARefusedNewCafOffersItsFix() {
        db.document("Drivers/$uid").update(mapOf("cafOwner" to true, "createCaf" to true))
        // A single unread pre-CAF with total 5: the dialog title carries the 5, while the badge
        // below counts one document.
        db.document("Routes/route1/preCafs/p1").set(mapOf("id" to "p1", "readed" to false, "total" to 5))
        idle()
        val main = start()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTitle() == "Você tem 5 entregas para receber" }
        // The badge state lives on the lateral menu's expandable list adapter.
        val badge = main.binding.lateralMenuLayout.scndTransferExpndListview.expandableListAdapter as ExpandableListAdapter
        assertEquals(1, badge.preCafQuantity)
        assertTrue(badge.hasNewPreCaf)
        // Confirming the dialog is expected to open SecondaryTransferActivity for a result.
        latestDialog().findViewById<View>(R.id.id_button_ok)!!.performClick()
        idle()
        assertEquals(br.com.draririo.motorista.secondaryTransfer.SecondaryTransferActivity::class.java.name,
            shadowOf(main).nextStartedActivityForResult.intent.component!!.className)

        // A new CAF carrying an error message triggers a dialog whose text prefixes that message
        // with "Problema na nova CAF: ".
        db.document("Routes/route1/newCafs/n1").set(mapOf("id" to "n1", "errorMessage" to mapOf("mensagem" to "placa inválida")))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true &&
            latestDialog().findViewById<TextView>(R.id.message_content_id)!!.text.toString() == "Problema na nova CAF: placa inválida" }
        latestDialog().findViewById<View>(R.id.id_button_ok)!!.performClick()
        idle()

        // The new-CAF entry of a refused CAF asks first: removing it opens the scanner for a fresh one.
        val settings = main.binding.lateralMenuLayout.scndTransferExpndListview
        // The group must be expanded, or getFlatListPosition finds no flat position for its
        // children.
        settings.expandGroup(0)
        val adapter = settings.expandableListAdapter
        assertEquals("Nova CAF", adapter.getChild(0, 2))
        // Converts the packed (group 0, child 2) position into the list's flat index, which
        // performItemClick expects.
        val flat = settings.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 2))
        settings.performItemClick(adapter.getChildView(0, 2, true, null, settings), flat, adapter.getChildId(0, 2))
        idle()
        // The first action button picks removal of the refused CAF.
        latestDialog().findViewById<View>(R.id.id_button_action_1)!!.performClick()
        // Waits until the refused CAF document n1 has been deleted.
        waitFor { !db.document("Routes/route1/newCafs/n1").get().result.exists() }
        val scan = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(br.com.draririo.motorista.secondaryTransfer.barcodeScanner.BarcodeScannerActivity::class.java.name,
            scan.component!!.className)
        assertEquals("", scan.getStringExtra("newCafId"))
    }

    @Test
    fun aCardCountsItsUnreadTicketsAndSetsItsAllocationAndADeliveredCardIsRepublished() {
        // With ticket notifications on, an unread count of 12 is expected to appear capped as "+9"
        // on the card.
        db.document("Drivers/$uid").update("enableTicketNotification", true)
        db.document("Routes/route1/deliveries/R1-1").update("notificationQuantity", 12)
        // A published delivery under Cafs/R1, shown later in the delivered list.
        db.document("Cafs/R1/deliveries/R1-4").set(mapOf("id" to "R1-4", "published" to true))
        idle()
        val main = start()
        val first = card(main, 0)
        assertEquals("+9", first.findViewById<TextView>(R.id.alert_didnt_read).text.toString())
        first.findViewById<View>(R.id.ticket_button).performClick()
        // A plain start, not a start for result, is expected for the ticket screen.
        val ticket = shadowOf(main).nextStartedActivity
        assertEquals(br.com.draririo.motorista.ticketNotification.TicketActivity::class.java.name, ticket.component!!.className)
        assertEquals("R1-1", ticket.getStringExtra("awb_id"))

        first.findViewById<View>(R.id.vehicle_allocation_icon_image).performClick()
        idle()
        // The allocation picker is a child fragment of the journal screen, found by its tag.
        val allocation = screen(main).childFragmentManager.findFragmentByTag("button_open_allocation_journal_frag")!!
        // Choosing the back selector is expected to write "back" into the delivery's allocation
        // field.
        allocation.requireView().findViewById<View>(R.id.selector_back).performClick()
        waitFor { db.document("Routes/route1/deliveries/R1-1").get().result.getString("allocation") == "back" }

        // Opening a delivered card publishes it again.
        openEntry(main, "Entregues")
        waitFor { ids(main) == listOf("R1-4") }
        card(main, 0).findViewById<View>(R.id.expand_button).performClick()
        // Expanding the delivered card is expected to flip its published field from true to false.
        waitFor { db.document("Cafs/R1/deliveries/R1-4").get().result.getBoolean("published") == false }
    }

    @Test
    fun pendingImagesOpenTheForcedUploadAndAnUnloadedCacheRestartsTheInitialization() {
        // Fine and coarse location plus an enabled location service make the GPS check report
        // "Ativo".
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val main = start()
        // The GPS check ran through DeviceCheck once the location permission was there.
        val check = MainActivity::class.java.getDeclaredField("deviceCheck").apply { isAccessible = true }.get(main)
        assertEquals("Ativo", (check as br.com.draririo.device_checker.DeviceCheck).gpsActive)

        // A pending image is written into the app's private directory before forceUpload is set on
        // the driver.
        val image = java.io.File(app.getDir("motoristaTex", 0), "route1_R1-1_done_R1-1_123.jpg").apply { writeText("jpg") }
        db.document("Drivers/$uid").update("forceUpload", true)
        // peekNextStartedActivity looks without consuming, so the following call still returns the
        // same intent.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val upload = shadowOf(main).nextStartedActivity
        assertEquals("br.com.draririo.motorista.deliverytypes.ForceUploadRemainImagesActivity", upload.component!!.className)
        // With no upload work queued, the screen sends the saved image and clears forceUpload.
        val forced = Robolectric.buildActivity(br.com.draririo.motorista.deliverytypes.ForceUploadRemainImagesActivity::class.java, upload).setup().get()
        // The clickable view is the button inside the SyncAllBtn layout, whose ids come from two
        // different R classes.
        forced.findViewById<View>(br.com.draririo.motorista.deliverytypes.R.id.SyncAllBtn).findViewById<View>(br.com.draririo.motorista.R.id.button).performClick()
        waitFor { db.document("Drivers/$uid").get().result.getBoolean("forceUpload") == false }
        assertTrue(!image.exists())

        // isFinished is static and is cleared here to present an unloaded cache, then set back in
        // finally for later tests.
        DatabaseRepository.isFinished = false
        try {
            openEntry(main, "Entregues")
            assertEquals(InitializationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            // MainActivity is expected to finish itself after handing over to
            // InitializationActivity.
            assertTrue(main.isFinishing)
        } finally {
            DatabaseRepository.isFinished = true
        }
    }

    @Test
    fun aDriverAlreadyInLineSeesTheirPlaceAsTheBaseMovesTheLine() {
        // A base-side record with the driver in the waiting line at position 3.
        AppHost.seed("""{"BasesByCode/SP2/Drivers/52998224725": {"id": "52998224725", "checkin": "fila de espera", "queuePosition": 3}}""")
        // With the driver marked unavailable, the menu is expected to offer "Entrar na fila".
        db.document("Drivers/$uid").update("available", "indisponível")
        idle()
        val main = start()
        waitFor { "Entrar na fila" in (main.binding.lateralMenuLayout.menuOptionsId.adapter as MenuAdapter).listMenu.map { it.text } }
        openEntry(main, "Entrar na fila")
        val queue = Robolectric.buildActivity(AvailabilityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = queue.supportFragmentManager.fragments[0]
        // Returns null until an InQueueFragment is the first child and has a view, so waitFor
        // keeps polling until the line screen is shown.
        fun place() = (host.childFragmentManager.fragments.firstOrNull() as? br.com.draririo.motorista.availability.InQueueFragment)
            ?.view?.findViewById<TextView>(R.id.in_queue_position)?.text?.toString()
        waitFor { place() == "3" }
        assertEquals("Na fila", queue.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())

        // Changing the base document alone is expected to update the shown place from 3 to 2.
        db.document("BasesByCode/SP2/Drivers/52998224725").update("queuePosition", 2)
        waitFor { place() == "2" }
    }


    @Test
    fun theNewConcludedListShowsTheRoutesCafsAndACafsConcludedDeliveries() {
        // One CAF on the route with total 2 and two deliveries of different status; only C1 is
        // expected in the CAF's list.
        AppHost.seed("""{
            "Routes/route1/cafs/CAF1": {"id": "CAF1", "total": 2},
            "Cafs/CAF1/deliveries/C1": {"id": "C1", "barcode": "BR0000091", "type": "entregas", "order": 1, "status": "concluida"},
            "Cafs/CAF1/deliveries/C2": {"id": "C2", "barcode": "BR0000092", "type": "entregas", "order": 2, "status": "insucesso"}
        }""")
        // The remote flag swaps the delivered entry to a CAF list backed by CafListAdapter.
        AppHost.flags("enable_new_concluded_fragment" to true)
        try {
            val main = start()
            openEntry(main, "Entregues")
            waitFor { list(main).adapter is br.com.draririo.motorista.home.navigation.newDelivered.CafListAdapter }
            val cafs = list(main).adapter as br.com.draririo.motorista.home.navigation.newDelivered.CafListAdapter
            waitFor { cafs.itemCount == 1 }
            assertEquals(listOf("CAF1" to 2), cafs.items.map { it.id to it.total })
            // The CAF's row as the list lays it out (its click reads the row's adapter position).
            val rows = list(main)
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            // A measure and layout pass attaches real view holders, so
            // findViewHolderForAdapterPosition returns one with a valid adapter position, unlike
            // the detached holders from card().
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitFor { ids(main) == listOf("C1") }
        } finally {
            AppHost.flags()
        }
    }
}
