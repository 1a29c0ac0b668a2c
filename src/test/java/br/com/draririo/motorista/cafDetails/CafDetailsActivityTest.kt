/*
 * Checks the CAF details screen against data seeded before each test: a signed-in driver whose
 * active route points at a route with two CAF documents, only one of which has a summary. seed
 * installs the splits, signs in, seeds the documents and drains the main looper, so each test
 * builds the activity on settled data. clear signs out and clears the local store, so the next
 * test seeds again from nothing. The first test reads the list and opens the first CAF's summary.
 * The second deletes a CAF while the screen is open and checks which row is left.
 */
package br.com.draririo.motorista.cafDetails

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CafDetailsActivityTest {
    /**
     * The cast fails before any test runs if the runner supplies an application of another class.
     */
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun seed() {
        AppHost.installSplits(app)
        AppHost.signIn()
        // ${'$'} puts a literal $ into the raw string, so the driver's activeRouteReference is a
        // {"$ref": ...} object naming Routes/route1. caf1 has a total of 3 and a two-entry
        // summary, and caf2 has only a total of 5. This gives a two-row list where only caf1 has a
        // summary to show.
        AppHost.seed(
            """{
              "Drivers/{uid}": {"id": "{uid}", "name": "Ana Souza", "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
              "Routes/route1": {"id": "route1"},
              "Routes/route1/cafs/caf1": {"id": "caf1", "total": 3,
                "summary": [{"name": "Entregues", "amount": 2}, {"name": "Devolvidas", "amount": 1}]},
              "Routes/route1/cafs/caf2": {"id": "caf2", "total": 5}
            }"""
        )
        // Runs whatever the seed queued on the main looper, so the data is in place before any
        // activity is built.
        idle()
    }

    @After
    fun clear() {
        // Signing out and clearing the store here means no user or documents carry over into the
        // next test's seed.
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Robolectric keeps posted main-thread tasks waiting until the looper is idled, so the tests
     * call this after every action that posts work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects each TextView's text depth-first in child order, so a row or a screen can be
     * compared as one list of strings. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsTheRouteCafsAndOpensOneCafSummary() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(CafDetailsActivity::class.java).setup().get()
        idle()
        // Searches only the container's direct children; single() fails the test unless exactly
        // one of them is a RecyclerView.
        val list = activity.findViewById<android.view.ViewGroup>(R.id.fragment_container_caf_details)!!
            .let { host -> (0 until host.childCount).map { host.getChildAt(it) } }
            .filterIsInstance<RecyclerView>().single()
        // Without a measure and layout pass on a 1080x1920 frame, the RecyclerView attaches no
        // rows and getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // Only the row text that starts with "CAF" is compared: caf1 with its total of 3.
        assertEquals(listOf("CAF caf1: 3"), texts(list.getChildAt(0)).filter { it.startsWith("CAF") })

        // Clicking the row's information view opens caf1's summary. The idle lets the resulting
        // screen change and binding run.
        list.getChildAt(0).findViewById<android.view.View>(R.id.information_caf_details)!!.performClick()
        idle()
        assertEquals("CAF caf1", activity.supportActionBar?.title)
        // Each summary entry shows its amount before its name, in seeded order: 2 Entregues, then
        // 1 Devolvidas.
        assertEquals(listOf("2", "Entregues", "1", "Devolvidas"),
            texts(activity.findViewById(R.id.item_list_caf_details_fragment)!!))
    }

    /** A CAF deleted while the list is open leaves the list; the others stay. */
    @Test
    fun aDeletedCafLeavesTheOpenList() {
        val activity = Robolectric.buildActivity(CafDetailsActivity::class.java).setup().get()
        idle()
        // The delete happens while the activity is resumed. The following idle delivers the change
        // to the open screen.
        FirebaseFirestore.getInstance().document("Routes/route1/cafs/caf2").delete()
        idle()
        // Here the list is taken as the container's first child, not searched for.
        val list = activity.findViewById<android.view.ViewGroup>(R.id.fragment_container_caf_details)!!
            .getChildAt(0) as RecyclerView
        assertEquals(1, list.adapter!!.itemCount)
        // The row as the list binds it again (on a scroll or a new layout).
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // No layout pass runs after the delete, so a holder is created and bound by hand for
        // position 0 with view type 0.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        // The remaining row is still caf1 with its total of 3, so the deleted CAF is the one that
        // left.
        assertEquals(listOf("CAF caf1: 3"), texts(row).filter { it.startsWith("CAF") })
    }
}
