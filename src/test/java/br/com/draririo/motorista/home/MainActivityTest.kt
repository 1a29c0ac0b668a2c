/*
 * Robolectric tests of the home screen built on HomeHarness. Each test starts from the seeded
 * route, often after editing Firestore documents first, then drives the journal list, the toolbar,
 * the side drawer and the screens they open. A delivery is selected by binding a list card by hand
 * and clicking its cl_item view. Outcomes are read from the adapter's delivery ids, the next
 * started activity or service, and Firestore documents. Many checks use waitFor, because lists and
 * titles change after asynchronous reads.
 */
package br.com.draririo.motorista.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import java.time.Duration
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.availability.AvailabilityActivity
import br.com.draririo.motorista.cafDetails.CafDetailsActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.floatingGuide.AWB_NUMBER
import br.com.draririo.motorista.floatingGuide.FloatingGuideService
import br.com.draririo.motorista.floatingGuide.START_FROM_FLOATING_GUIDE
import br.com.draririo.motorista.gamification.GamificationMainActivity
import br.com.draririo.motorista.gamification.criteria.CriteriaActivity
import br.com.draririo.motorista.home.confrontation.recyclerView.ConfrontationAdapter
import br.com.draririo.motorista.home.navigation.ConfrontationsFragment
import br.com.draririo.motorista.home.navigation.DeliveredFragment
import br.com.draririo.motorista.home.navigation.JournalFragment
import br.com.draririo.motorista.home.navigation.utils.getDeliveryLocation
import br.com.draririo.motorista.home.totalClube.TotalClubActivity
import br.com.draririo.motorista.notifications.NotificationsActivity
import br.com.draririo.motorista.organizeGoods.OrganizeGoodsActivity
import br.com.draririo.motorista.storage_from_firebase.DriverAvailabilitySettingRepository
import br.com.draririo.motorista.storage_from_firebase.PositionParamRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MainActivityTest : HomeHarness() {
    @Test
    fun theSignedInStartOpensTheJournalWithTheRoutesOpenDeliveriesInOrder() {
        val main = start()
        assertTrue(screen(main) is JournalFragment)
        // R1-4 is missing here; the delivered list later shows it alone.
        assertEquals(listOf("R1-1", "R1-2", "R1-3"), ids(main))
        assertEquals("Roteiro", main.binding.home.texActionbar.deliveryTitle.text.toString())
        // The count is polled with waitFor, like the other values that arrive after the list.
        waitFor { main.binding.home.texActionbar.itemCount.text.toString() == "3" }
    }

    @Test
    fun theToolbarsDrawerButtonOpensTheDrawer() {
        val main = start()
        // The toolbar's only ImageButton child is taken as the drawer button; single fails the
        // test if there are none or several.
        val toolbar = main.binding.home.texActionbar.texToolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        // The drawer slides in over a second; a frame's computeScroll settles it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.binding.mainDrawerLayout.computeScroll()
        idle()
        assertTrue(main.binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun theJournalFollowsTheDriversSortAndTheDeliveryFilterKeepsDeliveriesToMake() {
        // A preference document sorting by NAME, written before start so the journal opens with
        // that order.
        db.document("Drivers/$uid/preferences/p1").set(mapOf("id" to "p1", "routeSortedBy" to "NAME"))
        idle()
        val main = start()
        waitFor { ids(main) == listOf("R1-2", "R1-3", "R1-1") }   // João, Loja Centro, Maria

        val journal = screen(main) as JournalFragment
        val overlay = journal.bindingOverlaySubActionBinding!!
        val fab = journal.requireView().findViewById<View>(R.id.filter_fab)
        // The journal opens with the clear-filter action on the button; once cleared, the button opens the filters.
        fab.performClick()
        idle()
        if (!overlay.root.isAttachedToWindow) { fab.performClick(); idle() }
        // The delivery filter drops R1-3 from the sorted list, and the title changes from the
        // route title to "Entregas".
        overlay.filterDelivery.performClick()
        waitFor { ids(main) == listOf("R1-2", "R1-1") }
        waitFor { main.binding.home.texActionbar.deliveryTitle.text.toString() == "Entregas" }
    }

    @Test
    fun aSelectedDeliveryIsDeliveredThroughTheUnifiedDeliveryFlow() {
        val main = start()
        val rcv = list(main)
        // Binds a fresh holder for position 0, which is R1-1, and clicks its item view as a tap
        // would.
        val card = rcv.adapter!!.createViewHolder(rcv, 0).also { rcv.adapter!!.bindViewHolder(it, 0) }.itemView
        card.findViewById<View>(R.id.cl_item).performClick()
        waitFor { main.deliveryViewModel.selectedCount.value == 1 }
        // The deliver buttons are expected to be visible once one card is selected.
        assertEquals(View.VISIBLE, main.binding.home.buttonsLayout.visibility)

        main.binding.home.buttonDeliver.performClick()
        idle()
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(DeliveryFlowActivity::class.java.name, intent.component!!.className)
        // The checked ids, the operation type "sucesso" and the route id all travel in the extra
        // named "bundle".
        val bundle = intent.getBundleExtra("bundle")!!
        assertEquals(arrayListOf("R1-1"), bundle.getStringArrayList("deliveriesCheckedIds"))
        assertEquals("sucesso", bundle.getString("OperationType"))
        assertEquals("route1", bundle.getString("routeId"))
    }

    @Test
    fun anotherDeliveryAtTheSelectedAddressIsWarnedOfAndFilteredFor() {
        // R1-5 is a second open delivery whose address the filter below is expected to match to
        // R1-1's.
        AppHost.seed("""{"Routes/route1/deliveries/R1-5": {"id": "R1-5", "barcode": "BR0000005", "type": "entregas",
            "order": 5, "status": "entregar", "category": "entrega", "client": {"name": "Rui Lima"},
            "address": {"street": "Rua das Flores", "number": "10", "city": "São Paulo"}}}""")
        val main = start()
        val rcv = list(main)
        val card = rcv.adapter!!.createViewHolder(rcv, 0).also { rcv.adapter!!.bindViewHolder(it, 0) }.itemView
        card.findViewById<View>(R.id.cl_item).performClick()
        waitFor { main.deliveryViewModel.selectedCount.value == 1 }
        main.binding.home.buttonDeliver.performClick()
        idle()
        // Instead of opening the delivery flow, the tap is expected to raise a dialog about the
        // other delivery.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_filter).performClick()
        // Advances the clock 600 ms so delayed work posted after the filter runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        waitFor { ids(main) == listOf("R1-1", "R1-5") }
    }

    @Test
    fun drawerEntriesOpenTheirScreensAndTheDeliveredListShowsConcludedDeliveries() {
        val main = start()
        // Documentos and Entrar na fila are left out of the comparison; the queue entry, for one,
        // is only waited for in the queue test.
        assertEquals(listOf("Entregues", "Roteirizar", "Entregues parcialmente", "Coletadas", "Barradas", "Portal do motorista",
            "Notificações", "Detalhes das CAFs", "Organizar mercadorias", "Pontos e ganhos", "Acareações"),
            entries(main).filter { it != "Documentos" && it != "Entrar na fila" })

        for ((entry, screen) in listOf("Notificações" to NotificationsActivity::class.java,
            "Detalhes das CAFs" to CafDetailsActivity::class.java,
            "Organizar mercadorias" to OrganizeGoodsActivity::class.java,
            "Pontos e ganhos" to GamificationMainActivity::class.java,
            "Roteirizar" to br.com.draririo.motorista.texWay.TexWayActivity::class.java)) {
            openEntry(main, entry)
            // The entry text is the assertion message, naming the entry whose screen was wrong.
            assertEquals(entry, screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // Entregues swaps the nav host's screen for DeliveredFragment rather than starting an
        // activity.
        openEntry(main, "Entregues")
        assertTrue(screen(main) is DeliveredFragment)
        waitFor { ids(main) == listOf("R1-4") }
        waitFor { main.binding.home.texActionbar.deliveryTitle.text.toString() == "Entregues" }
    }

    @Test
    fun onlyTheEntriesWhoseFlagsAreOnAreInTheDrawer() {
        AppHost.flags("enable_partial_concluded" to false, "enable_driver_portal" to false, "score_and_gains" to false,
            "enable_confrontations_driver" to false)
        val main = start()
        // With four flags off, the eleven entries become seven: Entregues parcialmente, Portal do
        // motorista, Pontos e ganhos and Acareações disappear.
        assertEquals(listOf("Entregues", "Roteirizar", "Coletadas", "Barradas", "Notificações", "Detalhes das CAFs", "Organizar mercadorias"),
            entries(main).filter { it != "Documentos" && it != "Entrar na fila" })
    }

    @Test
    fun theConfrontationsEntryListsTheRoutesPendingConfrontations() {
        // c1 is pending with a far deadline and c2 is concluded, so only c1 is expected in the
        // list.
        AppHost.seed("""{
          "Settings/ListStyles/confrontations/DEFAULT": {"id": "DEFAULT", "leftIcon": "IC_POINT_MAP_GRAY"},
          "Routes/route1/confrontations/c1": {"id": "c1", "status": "PENDENTE", "receiverName": "Bia", "deadline": "2999-01-01 10:00"},
          "Routes/route1/confrontations/c2": {"id": "c2", "status": "CONCLUIDA", "receiverName": "Davi", "deadline": "2000-01-02 10:00"}
        }""")
        val main = start()
        openEntry(main, "Acareações")
        assertTrue(screen(main) is ConfrontationsFragment)
        // Confrontations use a different list view, base_main_rcv_list, not the journal's list.
        val rcv = screen(main).requireView().findViewById<RecyclerView>(R.id.base_main_rcv_list)
        waitFor { (rcv.adapter as? ConfrontationAdapter)?.itemCount == 1 }
        // Opening the entry is expected to set the driver's newConfrontations flag to false in
        // Firestore.
        assertEquals(false, db.document("Drivers/$uid").get().result.getBoolean("newConfrontations"))
    }

    @Test
    fun aSecondConfrontationCanBeSelectedNextToTheFirst() {
        // Unlike the previous test, the DEFAULT style here carries isSelectable set to true.
        AppHost.seed("""{
          "Settings/ListStyles/confrontations/DEFAULT": {"id": "DEFAULT", "leftIcon": "IC_POINT_MAP_GRAY", "isSelectable": true},
          "Routes/route1/confrontations/c1": {"id": "c1", "status": "PENDENTE", "receiverName": "Bia", "deadline": "2999-01-01 10:00"},
          "Routes/route1/confrontations/c3": {"id": "c3", "status": "PENDENTE", "receiverName": "Caio", "deadline": "2999-01-02 10:00"}
        }""")
        val main = start()
        openEntry(main, "Acareações")
        val rcv = screen(main).requireView().findViewById<RecyclerView>(R.id.base_main_rcv_list)
        waitFor { (rcv.adapter as? ConfrontationAdapter)?.itemCount == 2 }
        val adapter = rcv.adapter!!
        for (position in 0..1) {
            val card = adapter.createViewHolder(rcv, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            card.findViewById<View>(R.id.cl_item).performClick()
            idle()
        }
        // Both confrontations are expected to be selected in tap order: picking c3 keeps c1.
        assertEquals(listOf("c1", "c3"), main.deliveryViewModel.getSelectedConfrontations().map { it.id })
    }

    @Test
    fun theScoreInTheDrawerHeaderOpensTheScoreCriteria() {
        // update replaces the whole gamingData map with one holding only the score 4.0.
        db.document("Drivers/$uid").update(mapOf("gamingData" to mapOf("score" to 4.0)))
        db.document("Settings/criteriaDescription").set(mapOf("description" to "Como a nota é calculada"))
        db.document("Drivers/$uid/criteria/punctuality").set(mapOf("name" to "Pontualidade", "score" to 4.5))
        idle()
        val main = start()
        main.binding.lateralMenuLayout.drawerHeaderId.driverScore.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CriteriaActivity::class.java.name, intent.component!!.className)

        val criteria = Robolectric.buildActivity(CriteriaActivity::class.java, intent).setup().get()
        val rcv = criteria.findViewById<RecyclerView>(R.id.rcv_criterios)
        waitFor { rcv.adapter?.itemCount == 1 }
        // The stored 4.0 is expected as the text "4.0".
        assertEquals("4.0", criteria.findViewById<android.widget.TextView>(R.id.txt_gamification_score).text.toString())
    }
    @Test
    fun theTextSearchAndTheAllocationFiltersNarrowTheJournal() {
        // R1-1 is placed at the front and R1-2 at the back, while R1-3 gets no allocation.
        db.document("Routes/route1/deliveries/R1-1").update("allocation", "front")
        db.document("Routes/route1/deliveries/R1-2").update("allocation", "back")
        idle()
        val main = start()
        // Only R1-2 is expected to match "paulista".
        main.binding.home.search.setQuery("paulista", false)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        waitFor { ids(main) == listOf("R1-2") }

        // An active position filter keeps only the deliveries placed there that match the text.
        main.binding.home.search.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // Front alone leaves R1-1. Adding back brings in R1-2, so both selectors can be on at once
        // while R1-3 stays out.
        main.binding.home.allocationTypesSelector.selectorFront.performClick()
        waitFor { ids(main) == listOf("R1-1") }
        main.binding.home.allocationTypesSelector.selectorBack.performClick()
        waitFor { ids(main) == listOf("R1-1", "R1-2") }
    }

    @Test
    fun aLocalEndInfoRowGoesOnceTheServerCopyHoldsTheEndInfo() {
        // The server copy of R1-4 already holds end info before start.
        db.document("Routes/route1/deliveries/R1-4").update("deliveryEndInfo", mapOf("appVersion" to "1"))
        idle()
        val main = start()
        // A local end info row with default values is added for R1-4 after start.
        main.databaseHandler.addEndInfo("R1-4", br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo())
        assertTrue("R14" in main.databaseHandler.getAllDeliveryEndInfoId())   // kept without the dash
        openEntry(main, "Entregues")
        waitFor { ids(main) == listOf("R1-4") }
        // Opening the delivered list reads R1-4 with its end info, after which the local row is
        // expected to be deleted.
        waitFor { "R14" !in main.databaseHandler.getAllDeliveryEndInfoId() }
    }

    @Test
    fun aDriverWhoHasNotAcceptedTheTermsIsAskedAndAcceptingRecordsIt() {
        // Set to false before start, so MainActivity is expected to open the terms screen.
        db.document("Drivers/$uid").update("acceptedPolicyTerms", false)
        idle()
        val main = start()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PrivacyPolicyTermsActivity::class.java.name, intent.component!!.className)
        val terms = Robolectric.buildActivity(PrivacyPolicyTermsActivity::class.java, intent).setup().get()
        // Ticking the box is expected to write true to the driver document and finish the screen.
        terms.findViewById<View>(R.id.chk_accept_lgpd).performClick()
        waitFor { db.document("Drivers/$uid").get().result.getBoolean("acceptedPolicyTerms") == true }
        assertTrue(terms.isFinishing)
    }
    @Test
    fun gettingInLineChecksInAtTheNearestBaseAndIsRefusedBeyondTheSettingsDistance() {
        AppHost.seed("""{
          "Settings/driverAvailabilitySetting": {"distanceCheckin": 500.0},
          "BasesByCode/SP1": {"base": "SP1", "lat": -23.5505, "lon": -46.6333},
          "BasesByCode/SP2": {"base": "SP2", "lat": -22.9068, "lon": -43.1729}
        }""")
        db.document("Drivers/$uid").update("available", "indisponível")
        // The settings caches outlive a test: load this test's check-in distance and accuracy steps.
        DriverAvailabilitySettingRepository.init()
        PositionParamRepository.init()
        // Waits until both caches hold this test's values before home starts.
        waitFor { DriverAvailabilitySettingRepository.driverAvailabilitySettingCache.distanceCheckin == 500.0 &&
            PositionParamRepository.getPositionParamCache().paramters.first() == 60 }
        // Grants fine location permission and enables location, so the queue screen receives the
        // simulated fixes.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        val main = start()
        waitFor { "Entrar na fila" in entries(main) }
        openEntry(main, "Entrar na fila")
        val intent = shadowOf(main).nextStartedActivity
        val queue = Robolectric.buildActivity(AvailabilityActivity::class.java, intent).setup().get()
        idle()
        // Feeds one GPS fix with accuracy 10, stamped with the current wall-clock and
        // elapsed-realtime times.
        fun at(lat: Double, lon: Double) = shadowOf(locations).simulateLocation(
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lon; accuracy = 10f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
        // The join screen is the first child of the queue activity's first fragment.
        val join = queue.supportFragmentManager.fragments[0].childFragmentManager.fragments[0]

        at(-15.7939, -47.8828)   // far from both bases
        idle()
        join.requireView().findViewById<View>(R.id.join_queue_btn).performClick()
        waitFor { join.childFragmentManager.findFragmentByTag("DefaultInfoDialog") != null }
        // The far fix is refused: an info dialog shows, and no check-in document is written at
        // SP1.
        assertEquals(false, db.document("BasesByCode/SP1/Drivers/52998224725").get().result.exists())

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))   // the next fix, past the request's interval
        // This fix is about 25 m from SP2: 0.0002 degrees of latitude is about 22 m, and 0.0001
        // degrees of longitude is about 10 m at this latitude.
        at(-22.9070, -43.1730)   // beside SP2
        idle()
        join.requireView().findViewById<View>(R.id.join_queue_btn).performClick()
        waitFor { db.document("BasesByCode/SP2/Drivers/52998224725").get().result.exists() }
        val checkIn = db.document("BasesByCode/SP2/Drivers/52998224725").get().result
        assertEquals("fila de espera", checkIn.getString("checkin"))
        // The driver is expected first in SP2's queue, at position 1.
        assertEquals(1L, (checkIn.get("queuePosition") as Number).toLong())
        assertEquals(false, db.document("BasesByCode/SP1/Drivers/52998224725").get().result.exists())
    }
    @Test
    fun theClubEntryOfARatedDriverOpensTheClubPage() {
        // With a rating type set, the drawer is expected to show the Clube entry.
        db.document("Drivers/$uid").update("gamificationRatingType", "GOLD")
        db.document("Settings/TotalClubeConfig").set(mapOf("urlPath" to "https://club.example/home"))
        idle()
        val main = start()
        openEntry(main, "Clube")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TotalClubActivity::class.java.name, intent.component!!.className)

        val club = Robolectric.buildActivity(TotalClubActivity::class.java, intent).setup().get()
        // peek leaves the intent in place so nextStartedActivity below can take it. The club page
        // is expected to open the configured URL in a viewer and finish.
        waitFor { shadowOf(club).peekNextStartedActivity()?.data?.toString() == "https://club.example/home" }
        assertEquals(Intent.ACTION_VIEW, shadowOf(club).nextStartedActivity.action)
        assertTrue(club.isFinishing)
    }
    @Test
    fun backFromTheFloatingGuideTheFilterButtonShowsTheTourIcon() {
        val init = Robolectric.buildActivity(br.com.draririo.motorista.initialization.InitializationActivity::class.java).setup().get()
        idle()
        // The extra is added to the intent InitializationActivity produced, as if the floating
        // guide had brought the driver back.
        val intent = shadowOf(init).nextStartedActivity.putExtra(START_FROM_FLOATING_GUIDE, true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { ids(main).isNotEmpty() }
        val rcv = list(main)
        val card = rcv.adapter!!.createViewHolder(rcv, 0).also { rcv.adapter!!.bindViewHolder(it, 0) }.itemView
        card.findViewById<View>(R.id.cl_item).performClick()
        waitFor { main.deliveryViewModel.selectedCount.value == 1 }
        // A second tap on the same card clears the selection.
        card.findViewById<View>(R.id.cl_item).performClick()
        waitFor { main.deliveryViewModel.selectedCount.value == 0 }
        val fab = screen(main).requireView().findViewById<android.widget.ImageView>(R.id.filter_fab)
        assertEquals(View.VISIBLE, fab.visibility)
        // With nothing selected, the filter button is expected to show the tour icon.
        assertEquals(R.drawable.ic_map_tour_icon, shadowOf(fab.drawable).createdFromResId)
    }
    @Test
    fun theClubPageShowsItsTitleBarWithTheBackIcon() {
        db.document("Settings/TotalClubeConfig").set(mapOf("urlPath" to "https://club.example/home"))
        idle()
        // Started without extras; the test waits for the page to finish before checking its title
        // bar.
        val club = Robolectric.buildActivity(TotalClubActivity::class.java).setup().get()
        waitFor { club.isFinishing }
        assertEquals(View.VISIBLE, club.findViewById<View>(R.id.total_clube_tittle).visibility)
        assertTrue(club.findViewById<View>(R.id.total_clube_title_icon_back).hasOnClickListeners())
    }
    /** A stop stored without coordinates, whose address the geocoder does not find, has no map location. */
    @Test
    fun aStopThatCannotBeLocatedHasNoMapLocation() {
        val main = start()
        // runBlocking runs the lookup to completion on the test thread. The address has no
        // coordinates, so the result rests on the geocoder.
        assertNull(kotlinx.coroutines.runBlocking { main.getDeliveryLocation(DeliveryAddress(street = "Rua Sem Saída")) })
    }

    @Test
    fun theTourOpensTheMapAndTheFloatingGuideWhoseButtonBringsTheDriverBack() {
        // R1-1 gets coordinates, which reappear below in the map intent.
        db.document("Routes/route1/deliveries/R1-1").update("address.geolocation", mapOf("lat" to -23.55, "long" to -46.63))
        idle()
        // Reports drawing over other apps as allowed before the tour starts the guide.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val main = start()
        val journal = screen(main) as JournalFragment
        val overlay = journal.bindingOverlaySubActionBinding!!
        val fab = journal.requireView().findViewById<View>(R.id.filter_fab)
        fab.performClick()
        idle()
        if (!overlay.root.isAttachedToWindow) { fab.performClick(); idle() }
        // The tour is expected to close home, open a geo URI at R1-1's coordinates, and start the
        // floating guide with the barcode BR0000001.
        overlay.filterTour.performClick()
        waitFor { main.isFinishing }
        val map = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("geo:0,0?q=-23.55,-46.63", map.data.toString())
        val guide = shadowOf(app).nextStartedService
        assertEquals(FloatingGuideService::class.java.name, guide.component!!.className)
        assertEquals("BR0000001", guide.getStringExtra(AWB_NUMBER))

        val service = Robolectric.buildService(FloatingGuideService::class.java, guide).create().startCommand(0, 1).get()
        val wm = app.getSystemService(android.view.WindowManager::class.java)
        // The floating button is taken to be the last view the service added to the window
        // manager.
        val button = (shadowOf(wm) as org.robolectric.shadows.ShadowWindowManagerImpl).views.last()
        val now = android.os.SystemClock.uptimeMillis()
        // A down event and an up event at the same point, 10 ms apart, are read as a tap.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        val back = shadowOf(service).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // The guide brings the driver back with START_FROM_FLOATING_GUIDE set, the same state the
        // tour-icon test starts from.
        assertTrue(back.getBooleanExtra(START_FROM_FLOATING_GUIDE, false))
    }
    @Test
    fun logoutFromTheSettingsSignsTheDriverOutAndClosesTheApp() {
        val main = start()
        val settings = main.binding.lateralMenuLayout.settingsExpndListview
        // Group 0 is expanded so its children get flat positions.
        settings.expandGroup(0)
        idle()
        val adapter = settings.expandableListAdapter
        assertEquals("Sair", adapter.getChild(0, 2))
        // Child 2 of group 0 is turned into its flat list position, so performItemClick reaches
        // the same listener a tap would.
        val flat = settings.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 2))
        settings.performItemClick(adapter.getChildView(0, 2, true, null, settings), flat, adapter.getChildId(0, 2))
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming is expected to sign out of Firebase Auth and finish home.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertTrue(main.isFinishing)
    }
}
