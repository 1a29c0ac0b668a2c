/*
 * Robolectric test of the confrontation list: the setup signs in, seeds a driver on route1 with a
 * date mask, list styles and three confrontations, and fills the driver and route caches directly.
 * The test binds a ConfrontationAdapter, fed by the Pending query, into a RecyclerView on a plain
 * AppCompatActivity and checks the count, the order, the shown texts and the status written back
 * for a passed deadline. Teardown empties the static caches, signs out and clears Firestore's
 * local store, so no state carries into other tests.
 */
package br.com.draririo.motorista.home.confrontation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationRepository
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.confrontation.data.ConfrontationListRepository
import br.com.draririo.motorista.home.confrontation.data.ConfrontationListRepository.ConfrontationFilter
import br.com.draririo.motorista.home.confrontation.recyclerView.BaseAdapter
import br.com.draririo.motorista.home.confrontation.recyclerView.ConfrontationAdapter
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Route
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConfrontationListTest {
    /**
     * Cast to AppInit, the type passed to AppHost.installSplits.
     */
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * A getter, so each use asks FirebaseFirestore for its instance at that moment.
     */
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun seed() {
        AppHost.installSplits(app)
        AppHost.signIn()
        // Inside the raw string, ${'$'} yields a literal dollar sign, which Kotlin would otherwise
        // read as the start of a template. Deadlines are chosen so "late" has passed, "later" lies
        // far ahead and "done" is already concluded.
        AppHost.seed(
            """{
              "Drivers/{uid}": {"id": "{uid}", "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
              "Routes/route1": {"id": "route1"},
              "Settings/docMasks": {"confrontationDate": "yyyy-MM-dd HH:mm"},
              "Settings/ListStyles/confrontations/DEFAULT": {"id": "DEFAULT", "leftIcon": "IC_POINT_MAP_GRAY"},
              "Settings/ListStyles/confrontations/PENDENTE": {"id": "PENDENTE", "leftIcon": "IC_ALERT_SMALL_RED"},
              "Routes/route1/confrontations/later": {"id": "later", "status": "PENDENTE", "receiverName": "Bia",
                "deadline": "2999-01-01 10:00"},
              "Routes/route1/confrontations/late": {"id": "late", "status": "PENDENTE", "receiverName": "Caio",
                "deadline": "2000-01-01 10:00"},
              "Routes/route1/confrontations/done": {"id": "done", "status": "CONCLUIDA", "receiverName": "Davi",
                "deadline": "2000-01-02 10:00"}
            }"""
        )
        // The caches are set alongside the seeded documents, as the repositories also read the
        // driver and route from them.
        DriverRepository.driverCache = Driver(id = FirebaseAuth.getInstance().uid,
            activeRouteReference = db.document("Routes/route1"))
        RouteRepository.routeCache = Route(id = "route1")
        // Lets the seed writes and the sign-in settle before any test runs.
        idle()
    }

    @After
    fun clear() {
        // The caches are static, so they are reset to empty objects rather than left pointing at
        // route1.
        DriverRepository.driverCache = Driver()
        RouteRepository.routeCache = Route()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Runs every task already queued on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the text of every TextView depth-first in child order, so assertions can check a
     * row's texts without knowing its layout ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The open list: pending and expired confrontations of the route by deadline, styled; a passed deadline turns EXPIRADA. */
    @Test
    fun listsPendingConfrontationsByDeadlineAndExpiresThePassedOne() {
        ConfrontationRepository.formatDate("")   // the repository reads the date mask once, on first use
        // Lets the date mask load finish before the adapter formats any deadline.
        idle()
        val styles = ConfrontationListRepository.getStyleListConfrontation()
        // The styles LiveData is filled asynchronously; the cast to Result.Success below fails if
        // it has no successful value by then.
        idle()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val count = MutableLiveData<Int>()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // The !! requires the Pending query to exist, which depends on the route cache set in
        // seed; the click listener factory returns a no-op listener.
        val adapter = ConfrontationAdapter(host, ConfrontationListRepository.getQuery(ConfrontationFilter.Pending)!!,
            (styles.value as Result.Success).data, count,
            { object : BaseAdapter.OnClickListener<Confrontation> { override fun onClick(item: Confrontation, view: View, position: Int) {} } },
            null)
        list.adapter = adapter
        host.setContentView(list)
        idle()

        // Two pending confrontations, "late" and "later", are counted; "done" is left out by its
        // CONCLUIDA status.
        assertEquals(2, count.value)
        val item = { position: Int -> adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView }
        // Position 0 holds Caio's deadline from 2000, ahead of Bia's from 2999, so the rows are
        // ordered by deadline ascending.
        assertTrue("Caio" in texts(item(0)))
        // The stored "2999-01-01 10:00" is shown reformatted as "01/01/2999 10:00" after the
        // "Responder até" prefix.
        assertTrue(texts(item(1)).containsAll(listOf("Bia", "Responder até 01/01/2999 10:00")))
        // Lets the status update triggered while binding reach the local store before it is read
        // back.
        idle()
        assertEquals("EXPIRADA", db.document("Routes/route1/confrontations/late").get().result.getString("status"))
        assertEquals("PENDENTE", db.document("Routes/route1/confrontations/later").get().result.getString("status"))
    }
}
