/*
 * Drives TexWayActivity under Robolectric through the routed plan's statuses, using data seeded
 * from texway_seed.json. INITIALIZED shows the pending list, EDITING the editor, and READY and
 * IN_PROGRESS the in-progress screen. open writes the status to Routed/routed1, loads the plan
 * into TexWayRepository as the home screen does, and only then builds the activity. Assertions
 * read the Firestore documents, the nav destination, shared preferences and the intents and
 * services Robolectric records. TexWayRepository keeps its plan between tests, so forgetPlan
 * resets it both before and after each one. waitFor polls because snapshots and coroutines finish
 * asynchronously.
 */
package br.com.draririo.motorista.texWay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.location.Address
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.floatingGuide.FloatingGuideService
import br.com.draririo.motorista.texWay.model.MarkerInfo
import br.com.draririo.motorista.texWay.repository.TexWayRepository
import br.com.draririo.motorista.texWay.work.TexWayWaitingWorker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(AppTestRunner::class)
class TexWayActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Set only by open; clear checks isInitialized before tearing the activity down.
     */
    private lateinit var controller: ActivityController<TexWayActivity>

    @Before
    fun start() {
        // The FirebaseUtils singleton is cleared by reflection and rebuilt with this test's
        // application.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/texway_seed.json")!!.readText())
        forgetPlan()
    }

    /** The repository keeps the plan for the app's life; each test starts from, and leaves, a plan not yet read. */
    private fun forgetPlan() {
        // Loading in both values marks the plan as not yet read; items is private, so it is
        // emptied by reflection on the repository object.
        TexWayRepository.routeData.value = Result.Loading
        TexWayRepository.routeItemsData.value = Result.Loading
        TexWayRepository::class.java.getDeclaredField("items").apply { isAccessible = true }
            .set(TexWayRepository, mutableListOf<Any>())
    }

    @After
    fun clear() {
        // The activity's lifecycle is ended before sign-out and the store wipe.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
        forgetPlan()
    }

    /**
     * Advances the paused looper's clock by the given seconds and runs everything due; with 0 it
     * runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds of idle plus a 10 ms sleep, about 3 s of wall time, before the final
        // assert, so a condition that is never met fails instead of hanging.
        repeat(300) { if (!done()) { idle(); Thread.sleep(10) } }
        assertTrue(done())
    }

    /** TexWayActivity as the drawer's TexWay entry starts it. */
    private fun open(status: String): TexWayActivity {
        db.document("Routed/routed1").update("status", status)
        // Only an IN_PROGRESS plan gets a startTime here; starting a READY plan writes one itself,
        // as aReadyRouteIsStartedAtThisTime checks.
        if (status == "IN_PROGRESS") db.document("Routed/routed1").update("startTime", Timestamp.now())
        // MainActivity's home starts following the plan (DeliveryViewModel.getTexWayRoutedStatusEnable).
        runBlocking { TexWayRepository.getRoutedData() }
        // Waits until the repository holds the new status, so the activity built next opens on the
        // matching screen.
        waitFor { (TexWayRepository.routeData.value as? Result.Success)?.data?.status == status }
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(TexWayActivity::class.java, Intent(app, TexWayActivity::class.java)).setup()
        idle()
        return controller.get()
    }

    /**
     * The nav host's current destination id tells which plan screen the activity chose.
     */
    private fun TexWayActivity.screen() = findNavController(R.id.tex_way_fragment).currentDestination?.id

    @Test
    fun theRoutedPlanIsShownWithItsStopsAndTotals() {
        val activity = open("INITIALIZED")
        waitFor { activity.screen() == R.id.texWayPendingRoutedFragment &&
            activity.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The three stops are listed in their seeded order by AWB.
        assertEquals(listOf("AWB: AWB0000001", "AWB: AWB0000002", "AWB: AWB0000003"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() })
        // The summary joins duration, stop count and distance from the seeded plan: 1h10, 3
        // Paradas, 10 KM.
        assertEquals("1h10 3 Paradas - 10 KM", activity.findViewById<TextView>(R.id.path_info_text).text.toString())
    }

    private fun Activity.click(id: Int) {
        // Each click is followed by idle, so navigation and writes it posts have run before the
        // caller checks.
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun TexWayActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    /** The in-progress list holds the three stops; the sheet shows the first (the next stop). */
    private fun TexWayActivity.stopsShown() =
        list(R.id.texway_inprogress_recyclerview).let { it.adapter?.itemCount == 3 && it.childCount > 0 }

    /** The driver pans the map until its centre is on the point. */
    private fun TexWayActivity.panTo(lat: Double, lng: Double) {
        var map: GoogleMap? = null
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle()
        // Centring the camera on the point is what the following confirm click saves.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15f))
    }

    private fun routed() = db.document("Routed/routed1").get().result
    /**
     * Reads one delivery's order field from the plan's deliveries subcollection.
     */
    private fun order(id: String) = db.document("Routed/routed1/deliveries/$id").get().result.get("order")

    @Test
    fun stopsDraggedIntoANewOrderAreSavedAndThePlanWaitsForTheCheck() {
        val activity = open("INITIALIZED")
        waitFor { activity.screen() == R.id.texWayPendingRoutedFragment }
        activity.click(R.id.edit_button)
        waitFor { activity.screen() == R.id.texWayEditRoutedFragment &&
            activity.list(R.id.texway_edit_recycler_view).adapter?.itemCount == 3 }

        // The first stop dragged down past the other two, one row at a time as ItemTouchHelper moves it.
        val list = activity.list(R.id.texway_edit_recycler_view)
        // The edit list's first item decoration is the ItemTouchHelper; its private callback is
        // taken by reflection so onMove can be called as a drag would call it.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        // Moves d1 from position 0 to 1 and then from 1 to 2, each step swapping it with the next
        // row.
        for (p in 0 until 2) {
            // The sheet shows the stops it has room for; laid out taller, the list holds all three rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            callback.onMove(list, list.findViewHolderForAdapterPosition(p)!!, list.findViewHolderForAdapterPosition(p + 1)!!)
            idle()
        }
        activity.click(R.id.manual_edit_button)
        // Saving by hand sets WAITING_MANUALY_SEND and numbers orders from 1: d2 and d3 become 1
        // and 2 and d1, moved last, becomes 3.
        waitFor { routed().getString("status") == "WAITING_MANUALY_SEND" }
        assertEquals(listOf<Any?>(3L, 1L, 2L), listOf("d1", "d2", "d3").map(::order))

        // The activity then returns to the initialize screen after enqueueing
        // TexWayWaitingWorker's unique work, which cancelRequest removes again.
        waitFor { activity.screen() == R.id.texWayInitializeFragment }
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TexWayWaitingWorker.NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, queued.last().state)
        TexWayWaitingWorker.cancelRequest(app)
    }

    @Test
    fun aStopWithoutLocationIsPlacedWhereTheMapIsCentred() {
        // d4 has a street address but no geolocation.
        AppHost.seed("""{"Routed/routed1/deliveries/d4": {"id": "d4", "barcode": "AWB0000004", "order": 4,
            "status": "entregar", "expecteddelivery": {"address": {"street": "Rua Sem Mapa", "number": "4", "neighborhood": "Centro"}}}}""")
        val activity = open("INITIALIZED")
        waitFor { activity.screen() == R.id.texWayPendingRoutedFragment &&
            activity.list(R.id.recyclerview).adapter?.itemCount == 4 }
        // Stops without a location come first and can't be optimized yet.
        val first = activity.list(R.id.recyclerview).getChildAt(0)
        // The first row asks for the address to be placed on the map, and the optimize button
        // stays disabled while such a stop exists.
        assertEquals("Adicione o endereço no mapa", first.findViewById<TextView>(R.id.subtitleTextView).text.toString())
        assertTrue(!activity.findViewById<View>(R.id.pending_address_button)!!.isEnabled)

        first.findViewById<View>(R.id.add_manual_location).performClick()
        idle()
        // The prompt repeats street, number and neighbourhood, with the street shown as "Rua sem
        // mapa" rather than the stored "Rua Sem Mapa".
        assertEquals("Mova o mapa até o local de Rua sem mapa, 4, Centro",
            activity.findViewById<TextView>(R.id.texway_add_geolocation_text)!!.text.toString())
        activity.panTo(-23.5540, -46.6340)
        activity.click(R.id.button_tex_confirmar)
        waitFor { db.document("Routed/routed1/deliveries/d4").get().result.get("expecteddelivery.address.geolocation") != null }
        // Confirming saves the map centre under expecteddelivery.address.geolocation as a map with
        // lat and long keys.
        val geolocation = db.document("Routed/routed1/deliveries/d4").get().result.get("expecteddelivery.address.geolocation") as Map<*, *>
        assertEquals(-23.5540, geolocation["lat"])
        assertEquals(-46.6340, geolocation["long"])
    }

    @Test
    fun theChosenStartAndEndPointsAreSavedForOptimization() {
        // EDITING opens straight on the editor; each point is picked by panning the map and then
        // confirming.
        val activity = open("EDITING")
        waitFor { activity.screen() == R.id.texWayEditRoutedFragment }
        activity.click(R.id.edit_button_startlocation)
        activity.panTo(-23.5400, -46.6200)
        activity.click(R.id.button_tex_confirmar)
        // The start point's subtitle becomes the no-address text, the same one getStringAddress
        // gives for null, before the end point is picked.
        waitFor { activity.findViewById<TextView>(R.id.street_subtitle_startlocation)!!.text.toString() == "Local não identificado" }
        activity.click(R.id.edit_button_endlocation)
        activity.panTo(-23.5700, -46.6500)
        activity.click(R.id.button_tex_confirmar)
        idle()

        activity.click(R.id.save_edit_button)
        // Saving with both points sets WAITING_MANUALY_OTIMIZATION and stores each point as a
        // lat/long map.
        waitFor { routed().getString("status") == "WAITING_MANUALY_OTIMIZATION" }
        assertEquals(mapOf("lat" to -23.5400, "long" to -46.6200), routed().get("startlocation"))
        assertEquals(mapOf("lat" to -23.5700, "long" to -46.6500), routed().get("endlocation"))
        TexWayWaitingWorker.cancelRequest(app)
    }

    @Test
    fun aPickedPointShowsItsCityAndState() {
        val activity = open("EDITING")
        val address = Address(Locale("pt", "BR")).apply {
            subAdminArea = "Campinas"
            adminArea = "São Paulo"
        }
        // getStringAddress joins subAdminArea and adminArea with a comma; null gives the fixed
        // fallback text.
        assertEquals("Campinas, São Paulo", activity.getStringAddress(address))
        assertEquals("Local não identificado", activity.getStringAddress(null))
    }

    @Test
    fun aReadyRouteIsStartedAtThisTime() {
        val activity = open("READY")
        waitFor { activity.screen() == R.id.texWayInProgressRoutedFragment }
        // READY opens on the in-progress screen, with the summary reading "paradas" in lower case
        // here.
        assertEquals("1h10 3 paradas - 10 KM", activity.findViewById<TextView>(R.id.path_info_text)!!.text.toString())
        activity.click(R.id.in_progress_start_button)
        // Starting writes IN_PROGRESS and a startTime, then hides the start button and shows the
        // start time.
        waitFor { routed().getString("status") == "IN_PROGRESS" }
        assertTrue(routed().get("startTime") != null)
        waitFor { activity.findViewById<View>(R.id.in_progress_start_button)!!.visibility == View.GONE }
        assertTrue(activity.findViewById<TextView>(R.id.texway_start_time)!!.text.startsWith("Rota iniciada às "))
    }

    @Test
    fun theTappedStopOpensMapsOrWazeWithTheFloatingGuide() {
        // With overlay permission granted, the floating guide can be started together with
        // navigation.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open("IN_PROGRESS")
        waitFor { activity.stopsShown() }
        // The second stop is tapped, which puts the buttons on its row; laid out taller, the list holds its rows.
        val list = activity.list(R.id.texway_inprogress_recyclerview)
        // Lays the list out at 1080 by 1920 before each lookup, so the second row exists as a
        // child.
        fun secondRow(): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(1)
        }
        // The first click selects the second stop, which puts the start button on its row; the
        // second click starts navigation.
        secondRow().performClick()
        idle()
        secondRow().findViewById<View>(R.id.start_button).performClick()
        idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val maps = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The chooser wraps a maps navigation intent to the second stop's point, -23.552,-46.632.
        assertEquals("google.navigation:q=-23.552,-46.632" to "com.google.android.apps.maps", maps.data.toString() to maps.`package`)
        // The only initial intent is a Waze link to the same point.
        val waze = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals("https://waze.com/ul?ll=-23.552,-46.632&navigate=yes" to "com.waze", waze.data.toString() to waze.`package`)
        val guide = shadowOf(activity).nextStartedService
        // The guide service receives the stop's AWB, and the activity finishes.
        assertEquals(FloatingGuideService::class.java.name, guide.component!!.className)
        assertEquals("AWB0000002", guide.getStringExtra("awb_number"))
        assertTrue(activity.isFinishing)
        val prefs = app.getSharedPreferences("texway_delivery", Context.MODE_PRIVATE)
        // Preferences keep the stop's street as searchDelivery and texWayTour false, the read
        // default being true.
        assertEquals("Avenida Brasil 200" to false, prefs.getString("searchDelivery", null) to prefs.getBoolean("texWayTour", true))
    }

    @Test
    fun withoutOverlayPermissionTheWindowModeIsAskedAndNothingOpens() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open("IN_PROGRESS")
        waitFor { activity.stopsShown() }
        // Without overlay permission, the start button shows DefaultInfoDialog instead; no
        // activity is started and the screen stays open.
        activity.list(R.id.texway_inprogress_recyclerview).getChildAt(0).findViewById<View>(R.id.start_button).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DefaultInfoDialog") != null)
    }

    @Test
    fun theOverlayPermissionGrantedInSettingsOpensTheGuide() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open("IN_PROGRESS")
        waitFor { activity.stopsShown() }
        activity.list(R.id.texway_inprogress_recyclerview).getChildAt(0).findViewById<View>(R.id.start_button).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.default_option_top).performClick()
        idle()
        // The dialog's top option opens the overlay permission settings for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        ShadowSettings.setCanDrawOverlays(true)
        // Permission is granted before the result comes back, and even RESULT_CANCELED then starts
        // navigation to the first stop, -23.551,-46.631, along with the guide.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        val maps = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("google.navigation:q=-23.551,-46.631", maps.data.toString())
        assertEquals(FloatingGuideService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
    }

    @Test
    fun deliveringTheNextStopHandsItsAddressAndTheTourBackToTheList() {
        val activity = open("IN_PROGRESS")
        waitFor { activity.stopsShown() }
        // do_delivery on the first row ends the activity with RESULT_OK.
        activity.list(R.id.texway_inprogress_recyclerview).getChildAt(0).findViewById<View>(R.id.do_delivery).performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val prefs = app.getSharedPreferences("texway_delivery", Context.MODE_PRIVATE)
        // That stop's street is stored and texWayTour is true; since the read default is false,
        // the true must have been written.
        assertEquals("Rua das Flores 10" to true, prefs.getString("searchDelivery", null) to prefs.getBoolean("texWayTour", false))
    }

    @Test
    fun theNextStopsMarkerOpensNavigationToItsOwnPoint() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open("IN_PROGRESS")
        waitFor { activity.stopsShown() }
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle()
        // The marker tagged with MarkerInfo order 2 is tapped; its dialog's top option navigates
        // to the same point as the second listed stop, -23.552,-46.632.
        val marker = map!!.markers.single { (it.tag as? MarkerInfo)?.order == 2 }
        map!!.clickMarker(marker)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DefaultInfoDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.default_option_top).performClick()
        idle()
        val maps = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("google.navigation:q=-23.552,-46.632", maps.data.toString())
    }
}
