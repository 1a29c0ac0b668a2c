/*
 * Seeds three notifications for the signed-in driver and opens NotificationsActivity. It then
 * checks that the list, the Limpar(n) counter in the toolbar and the stored notifications stay in
 * step through a swipe-delete and a clear-all.
 */
package br.com.draririo.motorista.notifications

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import br.com.draririo.motorista.AppHost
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
class NotificationsActivityTest {

    @Before
    fun setUp() {
        AppHost.installSplits(RuntimeEnvironment.getApplication())
        AppHost.signIn()
        // Each notification is a document in the driver's notifications subcollection, and these
        // three give the starting count of 3.
        AppHost.seed("""{
            "Drivers/{uid}/notifications/n1": {"id": "n1", "tittle": "Nova entrega", "type": "DELIVERY"},
            "Drivers/{uid}/notifications/n2": {"id": "n2", "tittle": "Chamado respondido", "type": "TICKET"},
            "Drivers/{uid}/notifications/n3": {"id": "n3", "tittle": "Cadastro aprovado", "type": "REGISTER"}}""")
    }

    @After
    fun tearDown() {
        FirebaseFirestore.clearLocalStore()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Returns the ids of the notification documents still stored for the signed-in driver, read
     * straight from .result after the caller has idled.
     */
    private fun stored() = FirebaseFirestore.getInstance()
        .collection("Drivers/${FirebaseAuth.getInstance().uid}/notifications").get().result.documents.map { it.id }

    @Test
    fun listsTheInboxDeletesASwipedRowAndClearsAll() {
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = activity.binding.toolbar
        assertEquals(3, activity.binding.notificationList.adapter!!.itemCount)
        assertEquals("Limpar(3)", toolbar.toolbarCountClean.text.toString())

        // The swipe handler the activity attached, called as ItemTouchHelper does after a swipe.
        val list = activity.binding.notificationList
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val holder = list.findViewHolderForAdapterPosition(0)!!
        // ItemTouchHelper attaches itself as an item decoration, so it is found among the
        // decorations; single() fails unless exactly one is attached.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<androidx.recyclerview.widget.ItemTouchHelper>().single()
        // Its callback is held in the private mCallback field, read here by reflection and cast to
        // the activity's SwipeToDeleteCallback.
        val callback = helper.javaClass.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as SwipeToDeleteCallback
        callback.onSwiped(holder, androidx.recyclerview.widget.ItemTouchHelper.LEFT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Limpar(2)", toolbar.toolbarCountClean.text.toString())
        assertEquals(2, stored().size)

        // Tapping the counter opens a confirmation dialog under the tag fragment_alert; confirming
        // removes the remaining notifications from both the list and the store.
        toolbar.toolbarCountClean.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("fragment_alert") as DialogFragment
        dialog.dialog!!.findViewById<Button>(R.id.confirm_clear_notification)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Limpar(0)", toolbar.toolbarCountClean.text.toString())
        assertEquals(emptyList<String>(), stored())
    }
}
