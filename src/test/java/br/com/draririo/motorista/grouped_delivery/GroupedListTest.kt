/*
 * Robolectric tests for the grouped delivery screen. Each test seeds a signed-in driver whose
 * active route holds the grouped delivery caf1, opens GroupedList with the bundle the delivery
 * list would send, and polls the main looper until data arrives. The tests check the item count
 * and the confirm result, that a summary posted again is not drawn twice, and that the list comes
 * back after recreation.
 */
package br.com.draririo.motorista.grouped_delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GroupedListTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        // The looper is drained before the store is cleared, so work posted by sign-out runs
        // first.
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    /** Signs a driver in on route1, whose grouped delivery caf1 is the document [caf1]. */
    private fun seedRoute(caf1: String) {
        AppHost.installSplits(app)
        AppHost.signIn()
        // Inside the raw string, ${'$'} writes a literal dollar sign, giving the key "$ref" for
        // the route reference.
        AppHost.seed("""{
          "Drivers/{uid}": {"id": "{uid}", "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
          "Routes/route1": {"id": "route1"},
          "Routes/route1/deliveries/caf1": $caf1
        }""")
        DatabaseRepository.init()
        // Polls up to 300 times with 10 ms sleeps, about three seconds, until the route repository
        // reports route1. Once it does, the remaining passes do nothing, and a timeout is not
        // asserted here.
        repeat(300) { if (RouteRepository.getActualRouteId() != "route1") { idle(); Thread.sleep(10) } }
    }

    /** GroupedList as the delivery list opens it for caf1. */
    private fun openCaf1() = Robolectric.buildActivity(GroupedList::class.java,
            Intent(app, GroupedList::class.java).putExtra(BaseActivity.TAG_BUNDLE, Bundle().apply {
                // The type and id of the grouped delivery, passed inside the TAG_BUNDLE bundle.
                putString("grouped_deliverytype_str", "normal")
                putString("grouped_deliveryid_str", "caf1")
            })).setup()

    @Test
    fun listsTheGroupedItemsAndConfirms() {
        seedRoute("""{"id": "caf1", "itens": [{"id": "i1", "barcode": "B1"}, {"id": "i2", "barcode": "B2"}]}""")

        val screen = openCaf1().get()
        // The count text is polled until it shows the two seeded items; the assertions below fail
        // if it never does.
        repeat(300) { if (screen.findViewById<TextView>(R.id.toolbar_count_text)!!.text != "2") { idle(); Thread.sleep(10) } }

        assertEquals("2", screen.findViewById<TextView>(R.id.toolbar_count_text)!!.text)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.groupedListRecycler)!!.adapter!!.itemCount)
        screen.findViewById<View>(R.id.groupedConfirmarBtn)!!.performClick()
        // Confirming is expected to finish the screen with RESULT_OK.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theSummaryIsShownOnceWhenItIsPostedAgain() {
        AppHost.flags("grouped_list_summary" to true)
        seedRoute("""{"id": "caf1", "itens": [{"id": "i1", "barcode": "B1"}],
            "summary": [{"quantity": 2, "name": "Revista A", "edition": "10"}]}""")

        val screen = openCaf1().get()
        val table = screen.findViewById<TableLayout>(R.id.tbl_summary)!!
        repeat(300) { if (table.childCount == 0) { idle(); Thread.sleep(10) } }
        // One summary entry is expected to yield two table rows.
        assertEquals(2, table.childCount)

        val summary = (screen.supportFragmentManager.findFragmentById(R.id.container) as GroupedListFragment).viewModel.groupedListSummary
        // Setting a LiveData's value dispatches it to observers even when it is unchanged, so the
        // table's observer runs a second time, and the row count must stay at two.
        summary.value = summary.value
        idle()
        assertEquals(2, table.childCount)
    }

    @Test
    fun theListComesBackAfterTheScreenIsRecreated() {
        seedRoute("""{"id": "caf1", "itens": [{"id": "i1", "barcode": "B1"}, {"id": "i2", "barcode": "B2"}]}""")

        val controller = openCaf1()
        repeat(300) { if (controller.get().findViewById<TextView>(R.id.toolbar_count_text)!!.text != "2") { idle(); Thread.sleep(10) } }

        // Only a single idle follows recreation, with no polling, so the count and list are
        // expected back at once.
        controller.recreate()
        idle()
        assertEquals("2", controller.get().findViewById<TextView>(R.id.toolbar_count_text)!!.text)
        assertEquals(2, controller.get().findViewById<RecyclerView>(R.id.groupedListRecycler)!!.adapter!!.itemCount)
    }
}
