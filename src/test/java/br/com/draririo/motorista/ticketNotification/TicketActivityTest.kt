/*
 * Tests TicketActivity, the chat for one delivery's ticket, under Robolectric. The seeded data
 * holds a driver, a delivery, an open ticket and one message received from the centre. start opens
 * the activity for a delivery id passed in the AWB_ID extra. Assertions then read the header
 * views, the comment list, the chat RecyclerView and the Tickets/awb1 subcollections. Text and
 * voice messages end up in TicketMessagesSubmitted, and voice ones pass through Storage first.
 * Microphone permission is granted in seed, and DriverRepository is loaded before and cleaned
 * after each test.
 */
package br.com.draririo.motorista.ticketNotification

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import java.io.File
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
class TicketActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * The route id is the driver's cpf, matching activeRouteReference in the seed.
     */
    private val delivery = "Routes/12345678900/deliveries/awb1"

    /** A driver with tickets enabled, a delivery with 3 unread notifications and a ticket comment,
     * its open ticket and one message from the solution centre. */
    @Before
    fun seed() {
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppHost.seed(
            """{
              "Drivers/{uid}": {"id": "{uid}", "name": "Ana Souza", "cpf": "12345678900",
                "enableTicketNotification": true, "activeRouteReference": {"${'$'}ref": "Routes/12345678900"}},
              "Routes/12345678900": {"id": "12345678900"},
              "$delivery": {"id": "awb1", "barcode": "AWB001", "companyName": "Loja Azul",
                "product": "Caixa", "client": {"name": "Maria"}, "notificationType": "TICKET",
                "notificationQuantity": 3, "tickets": [{"id": 7, "description": "Cliente ausente",
                  "ticketComments": [{"content": "Tentaremos amanhã", "sendAtDate": "2026-12-14", "sendAtTime": "10:30"}]}]},
              "Tickets/awb1": {"id": "awb1", "status": "inProgress"}
            }"""
        )
        // The centre's message starts as created; opening the ticket marks it received.
        db.document("Tickets/awb1/TicketMessagesReceived/m1").set(mapOf(
            "id" to "m1", "content" to "Olá, como podemos ajudar?", "creator" to "cntrl01",
            "type" to "comment", "status" to "created", "createdAt" to Timestamp(1_700_000_000, 0)))
        // Driver data is loaded and drained before any activity starts.
        DriverRepository.init()
        idle()
    }

    @After
    fun clear() {
        DriverRepository.clean()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(awb: String = "awb1"): TicketActivity {
        // The delivery id is passed under AWB_ID.
        val intent = Intent(app, TicketActivity::class.java).putExtra(AWB_ID, awb)
        return Robolectric.buildActivity(TicketActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun messages(activity: TicketActivity) = activity.findViewById<RecyclerView>(R.id.chat_message)!!

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.row(position: Int): View {
        // Creates and binds a fresh view holder for the position instead of reading a laid-out
        // child, so the row can be checked without a layout pass.
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(this, adapter.getItemViewType(position))
            .also { adapter.bindViewHolder(it, position) }.itemView
    }

    /**
     * The get is drained with idle before its result is read.
     */
    private fun submitted() = db.collection("Tickets/awb1/TicketMessagesSubmitted").get()
        .also { idle() }.result.documents

    @Test
    fun opensTheDeliveryTicketAcknowledgesTheCentreAndClearsTheCount() {
        val activity = start()
        assertTrue(activity.findViewById<TextView>(R.id.awb_ntf_awb)!!.text.contains("AWB001"))
        assertEquals("Ticket", activity.findViewById<TextView>(R.id.ticket_tittle_bar)!!.text.toString())
        val comments = activity.findViewById<android.widget.ListView>(R.id.lv_comments_ticket)!!.adapter
        assertEquals("Tentaremos amanhã", comments.getView(0, null, null)
            .findViewById<TextView>(R.id.tv_comment_content_ticket)!!.text.toString())
        // Opening the ticket resets the delivery's notificationQuantity from 3 to 0.
        assertEquals(0L, db.document(delivery).get().also { idle() }.result.get("notificationQuantity"))
        assertEquals("received",
            db.document("Tickets/awb1/TicketMessagesReceived/m1").get().also { idle() }.result.getString("status"))
        val list = messages(activity)
        // The chat holds only the centre's one message.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Olá, como podemos ajudar?",
            list.row(0).findViewById<TextView>(R.id.central_message)!!.text.toString())
    }

    /** A delivery whose end info has an empty attempts list shows the fixed status text. */
    @Test
    fun anEmptyRefusedAttemptsListShowsTheDefaultStatus() {
        // With an empty refusedInfoTries list, the status line shows "104 - EM PROCESSO DE
        // ENTREGA".
        db.document(delivery).update(mapOf("deliveryEndInfo" to mapOf("refusedInfoTries" to emptyList<Any>())))
        idle()
        val activity = start()
        assertTrue(activity.findViewById<TextView>(R.id.awb_ntf_status)!!.text.contains("104 - EM PROCESSO DE ENTREGA"))
    }

    /** A ticket stored without a comment list opens with no comments. */
    @Test
    fun aTicketWithoutCommentsOpensWithAnEmptyCommentList() {
        // ticketComments stored as null leaves the comment list with no adapter at all.
        db.document(delivery).update(mapOf("tickets" to listOf(mapOf("id" to 7, "description" to "Cliente ausente", "ticketComments" to null))))
        idle()
        val activity = start()
        assertTrue(activity.findViewById<TextView>(R.id.awb_ntf_awb)!!.text.contains("AWB001"))
        assertEquals(null, activity.findViewById<android.widget.ListView>(R.id.lv_comments_ticket)!!.adapter)
    }

    @Test
    fun closesForADriverWithoutTickets() {
        // Turning the flag off on the driver document is enough for the activity to finish as soon
        // as it starts.
        db.document(FirebaseAuth.getInstance().uid.let { "Drivers/$it" })
            .update(mapOf("enableTicketNotification" to false))
        idle()
        assertTrue(start().isFinishing)
    }

    /** With the encoded-id flag on, "caf-ticket" ids name the ticket after the dash and the CAF
     * before it; the delivery keeps the whole id. */
    @Test
    fun encodedIdSplitsIntoCafAndTicket() {
        // With the flag on, caf9-awb1 keeps its whole id for the delivery lookup, so AWB009 is
        // shown, while the ticket is Tickets/awb1 with caf set to caf9.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ticket_notification" to true, "enable_ticket_encodid_key" to true))
        db.document("Routes/12345678900/deliveries/caf9-awb1").set(mapOf("id" to "caf9-awb1", "barcode" to "AWB009"))
        idle()
        val activity = start("caf9-awb1")
        assertTrue(activity.findViewById<TextView>(R.id.awb_ntf_awb)!!.text.contains("AWB009"))
        assertEquals("caf9", db.document("Tickets/awb1").get().also { idle() }.result.getString("caf"))
    }

    /** A typed message goes to the ticket's submitted messages and comes back into the chat. */
    @Test
    fun textMessageRoundTrip() {
        val activity = start()
        activity.findViewById<EditText>(R.id.chat_input)!!.setText("Cliente ausente")
        activity.findViewById<View>(R.id.send_message)!!.performClick()
        idle()

        val sent = submitted().single()
        // The sent document holds the text, the type comment, the creator driver and the driver's
        // cpf.
        assertEquals(listOf("Cliente ausente", "comment", "driver", "12345678900"),
            listOf("content", "type", "creator", "cpfCreator").map { sent.getString(it) })
        val list = messages(activity)
        // The chat then holds two rows: the centre's message at 0 and the sent one at 1.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Cliente ausente", list.row(1).findViewById<TextView>(R.id.user_message)!!.text.toString())
    }

    /** Touches the record button with the action, a little over a second after the last touch. */
    private fun recordButton(activity: TicketActivity): (Int) -> Unit {
        val button = activity.findViewById<View>(R.id.send_message)!!
        return { action ->
            Thread.sleep(1100)
            // downTime, eventTime, x, y and metaState are all 0; only the action varies.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            idle()
        }
    }

    /** Holding the record button records through MediaRecorder; releasing it uploads the file. */
    @Test
    fun voiceMessageIsUploadedAsAnAttachment() {
        val activity = start()
        val touch = recordButton(activity)
        touch(MotionEvent.ACTION_DOWN)
        // ACTION_DOWN shows the recording indicator.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.voice_recording)!!.visibility)
        // The test writes recording.mp3 into the first external music directory itself, so there
        // are bytes to upload on ACTION_UP.
        File(activity.getExternalFilesDirs(android.os.Environment.DIRECTORY_MUSIC)[0], "recording.mp3")
            .writeBytes(byteArrayOf(1, 2, 3))
        touch(MotionEvent.ACTION_UP)
        // The message is written once the upload, on Storage's own thread, has finished.
        repeat(300) { if (submitted().isEmpty()) { Thread.sleep(50); idle() } }

        val sent = submitted().single()
        assertEquals("attachment", sent.getString("type"))
        // The attachment path is built from the submitted message's own id; the content holds that
        // path, with any leading slash dropped before comparing.
        val path = "ticketAttachments/awb1/TicketMessagesSubmitted/${sent.id}.mp3"
        assertEquals(path, sent.getString("content")!!.removePrefix("/"))
        // The uploaded object must exist in Storage.
        assertTrue(FirebaseStorage.getInstance().reference.child(path).downloadUrl.also { idle() }.isSuccessful)
    }

    /** The chat is rebuilt before the screen asks for the microphone again; once granted, the record button records. */
    @Test
    fun aVoiceMessageRecordsAfterThePermissionIsGrantedAgain() {
        val intent = Intent(app, TicketActivity::class.java).putExtra(AWB_ID, "awb1")
        val first = Robolectric.buildActivity(TicketActivity::class.java, intent).setup().also { idle() }
        val state = android.os.Bundle()
        // The first activity saves its state and is destroyed, and the permission is then denied.
        first.saveInstanceState(state).pause().stop().destroy()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // The second activity is restored from that state and asks for the microphone again.
        val activity = Robolectric.buildActivity(TicketActivity::class.java, intent).setup(state).get().also { idle() }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val asked = shadowOf(activity).lastRequestedPermission
        // The recorded request is answered by hand, granting every permission it asked for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        idle()
        val touch = recordButton(activity)
        touch(MotionEvent.ACTION_DOWN)
        File(activity.getExternalFilesDirs(android.os.Environment.DIRECTORY_MUSIC)[0], "recording.mp3")
            .writeBytes(byteArrayOf(1, 2, 3))
        touch(MotionEvent.ACTION_UP)
        repeat(300) { if (submitted().isEmpty()) { Thread.sleep(50); idle() } }
        // Recording then works as in the first voice test and produces one attachment message.
        assertEquals("attachment", submitted().single().getString("type"))
    }

    /** With the ticket finalized, a tap on the mic asks once whether to open a new one. */
    @Test
    fun aMicTapWithoutAnOpenTicketAsksOnceForANewOne() {
        // The ticket is rewritten as finalized, with no open ticket, before the activity starts.
        db.document("Tickets/awb1").set(mapOf("id" to "awb1", "status" to "finalized"))
        val activity = start()
        val button = activity.findViewById<View>(R.id.send_message)!!
        Thread.sleep(1100)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and an up on the mic after the 1.1 s wait must add exactly one
            // DefaultOptionDialog.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DefaultOptionDialog })
    }
}
