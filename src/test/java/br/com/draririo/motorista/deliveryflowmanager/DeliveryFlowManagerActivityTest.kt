/*
 * Drives the delivery flow screen end to end on a seeded route and also checks the pure
 * step-merging logic. Each screen test resets the Firebase helper, signs in, seeds a route with
 * one delivery d1 whose flow lists the given modules, and waits for the repository cache to fill
 * before it starts the activity. `startFlow` launches the screen for route1 and d1. `answer` feeds
 * a result back to the step the screen opened last. `opened` names the step now waiting for a
 * result, and `delivery` reads d1 back from Firestore.
 */
package br.com.draririo.motorista.deliveryflowmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkManager
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryFlowType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
class DeliveryFlowManagerActivityTest {
    /**
     * The running application cast to the app's own class, so it can be passed to the Firebase and
     * split setup helpers and used as a Context.
     */
    private val app = RuntimeEnvironment.getApplication() as AppInit

    /**
     * Runs every task queued on the paused main looper, which is where listener callbacks and
     * activity results land under Robolectric.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the Firestore stand-in's background reads and their listeners finish. */
    private fun settle() = repeat(30) { idle(); Thread.sleep(10) }

    /** Seeds a route with delivery d1 whose flow has the given modules, and loads the caches. */
    private fun seedRoute(modules: String) {
        // Clears the private static `fireUtil` by reflection, so that `getWithBase` builds it
        // again for this test and nothing is carried over from an earlier one.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        // Loads the shared seed first. The next seed writes delivery d1 with the caller's modules
        // spliced into its `deliveryFlow` array.
        AppHost.seed(javaClass.getResource("/seed.json")!!.readText())
        AppHost.seed("""{"Routes/route1/deliveries/d1": {"id": "d1", "order": 0, "status": "ENTREGAR",
            "type": "ENTREGA", "deliveryFlowType": {"endPath": "done", "deliveryFlow": [$modules]}}}""")
        DatabaseRepository.init()
        // Polls for up to about 3 s until `DatabaseRepository.init()` has filled the unified
        // delivery cache. The flow screen reads d1 from that cache, so starting it earlier would
        // find nothing.
        repeat(300) { if (DeliveryRepository.deliveriesUnifiedCache.isEmpty()) { idle(); Thread.sleep(10) } }
        idle()
    }

    /**
     * Signs out and drains the looper before it clears the local store, so that auth-driven
     * listeners finish before the data under them goes away.
     */
    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * `setup()` takes the activity through create, start and resume, so by the time it returns the
     * first step has already been started for a result.
     */
    private fun startFlow() = Robolectric.buildActivity(
        DeliveryFlowManagerActivity::class.java,
        Intent(app, DeliveryFlowManagerActivity::class.java).putExtra(BaseActivity.TAG_BUNDLE, Bundle().apply {
            putString(DeliveryFlowManagerActivity.BUNDLE_ROUTE_ID, "route1")
            putStringArrayList(DeliveryFlowManagerActivity.BUNDLE_DELIVERIES_CHECKED, arrayListOf("d1"))
            putString(DeliveryFlowManagerActivity.BUNDLE_DELIVERY_TYPE, "normal")
        })
    ).setup().get()

    /**
     * Pops the pending start-for-result request and delivers the given code and extras to it. It
     * then idles so the screen can react, for example by starting the next step.
     */
    private fun DeliveryFlowManagerActivity.answer(resultCode: Int, data: Intent = Intent()) {
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, resultCode, data)
        idle()
    }

    /**
     * Only peeks, so the request stays queued for a later `answer`. Returns null when nothing is
     * waiting.
     */
    private fun opened(activity: Activity) = shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className

    /**
     * Reads the task's `result` without awaiting it. Callers settle first so that the write has
     * already landed.
     */
    private fun delivery() = FirebaseFirestore.getInstance().document("Routes/route1/deliveries/d1").get().result.data!!

    @Test
    fun stepsRunByPriorityThenTheDeliveryIsConcludedWithItsEvidenceQueued() {
        // Listed as camera then position, but the priorities (position 1, camera 2) make position
        // run first.
        seedRoute("""{"id": "camera", "priority": 2}, {"id": "position", "priority": 1}""")
        // Work queued by earlier tests stays in WorkManager: this flow adds one upload.
        fun uploads() = WorkManager.getInstance(app).getWorkInfosByTag("UploadImageEnqueueWorker").get().size
        // The count is taken before the flow starts, so the later assertion checks for exactly one
        // new upload.
        val queued = uploads()
        val flow = startFlow()

        assertEquals("br.com.draririo.motorista.position.PositionActivity", opened(flow))
        // Coordinates come back as strings. The end info later holds the accuracy as the number
        // 5.0.
        flow.answer(Activity.RESULT_OK, Intent().putExtra("latitude", "-22.9").putExtra("longitude", "-43.2").putExtra("accuracy", "5"))

        assertEquals("br.com.draririo.motorista.camera_handler.CameraHandlerActivity", opened(flow))
        val photo = File(app.filesDir, "photo.jpg").apply { writeText("jpg") }
        // The camera step returns the file's folder and its name as separate extras.
        flow.answer(Activity.RESULT_OK, Intent().putExtra("filePath", photo.parent).putExtra("fileName", photo.name))
        settle()

        assertTrue(flow.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertEquals("concluida", delivery()["status"])
        @Suppress("UNCHECKED_CAST")
        val endInfo = delivery()["deliveryEndInfo"] as Map<String, Any?>
        assertEquals("ENTREGA", endInfo["type"])
        // The "5" from the position step's extras is stored as a double.
        assertEquals(5.0, (endInfo["location"] as Map<*, *>)["accuracy"])
        assertEquals(queued + 1, uploads())
        // The saved evidence file takes a name that starts with route, delivery, end path and
        // delivery id.
        assertTrue(app.filesDir.list()!!.any { it.startsWith("route1_d1_done_d1_") })
    }

    @Test
    fun skipCodeJumpsOverTheNextStep() {
        seedRoute("""{"id": "position", "priority": 1}, {"id": "camera", "priority": 2}, {"id": "confirmation", "priority": 3}""")
        val flow = startFlow()
        // Answering the position step with this code makes the screen open confirmation, so
        // camera, the step after it, is passed over.
        flow.answer(3141516)
        assertEquals("br.com.draririo.motorista.confirmation.ActionConfirmationActivity", opened(flow))
    }

    @Test
    fun skipCodeFromTheLastStepStillConcludesTheDelivery() {
        seedRoute("""{"id": "position", "priority": 1}, {"id": "camera", "priority": 2}""")
        val flow = startFlow()
        flow.answer(Activity.RESULT_OK, Intent().putExtra("latitude", "-22.9").putExtra("longitude", "-43.2").putExtra("accuracy", "5"))
        assertEquals("br.com.draririo.motorista.camera_handler.CameraHandlerActivity", opened(flow))
        // The skip code arrives when no step follows. The delivery is still concluded with the
        // position gathered earlier.
        flow.answer(3141516)
        settle()

        assertTrue(flow.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertEquals("concluida", delivery()["status"])
        assertEquals(5.0, ((delivery()["deliveryEndInfo"] as Map<*, *>)["location"] as Map<*, *>)["accuracy"])
    }

    @Test
    fun syncMethodPicksHowTheEndInfoIsWritten() {
        // An empty module list means the flow has no steps and goes straight to ending the
        // delivery.
        seedRoute("")
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("use_home_module" to true, "delivery_sync_method" to "tudo_junto"))
        startFlow()
        settle()
        // One update of the status it had and the end info's public fields (a Kotlin class has none)
        assertEquals("ENTREGAR", delivery()["status"])
        // With "tudo_junto" the status keeps its seeded value and the end info is written as an
        // empty map.
        assertEquals(emptyMap<String, Any>(), delivery()["deliveryEndInfo"])

        // Reseeds d1 with only id and status, so any field the second run writes would show up in
        // the full-document comparison.
        AppHost.seed("""{"Routes/route1/deliveries/d1": {"id": "d1", "status": "ENTREGAR"}}""")
        config.setDefaultsAsync(mapOf("use_home_module" to true, "delivery_sync_method" to "separado"))
        startFlow()
        settle()
        // Field by field: nothing to write, and the status is left alone
        assertEquals(mapOf("id" to "d1", "status" to "ENTREGAR"), delivery())
    }

    @Test
    fun stepsAreMergedAcrossDeliveriesAndSortedByPriority() {
        // Only id and priority are set. Every other module field keeps its default.
        fun module(id: String, priority: Int) = DeliveryModuleFlow(id = id, priority = priority)
        val sorted = DeliveryFlowSort(listOf(
            Delivery(id = "d1", deliveryFlowType = DeliveryFlowType(listOf(module("camera", 2), module("position", 1)), "done")),
            Delivery(id = "d2", deliveryFlowType = DeliveryFlowType(listOf(module("camera", 2), module("signature", 0)), "refused")),
            Delivery(id = "d3", deliveryFlowType = DeliveryFlowType(listOf(module("gallery", 0)), null))
        )).sortFlow()
        // Steps shared by several deliveries merge into one entry. The list is sorted by priority:
        // signature 0, position 1, camera 2. gallery comes from d3, whose end path is null, and it
        // is absent.
        assertEquals(listOf("signature", "position", "camera"), sorted.map { it.deliveryModuleFlow.id })
        // Index 2 is the merged camera step, which carries each owning delivery with its own end
        // path.
        assertEquals(listOf("d1:done", "d2:refused"), sorted[2].deliveriesId.map { it.deliveryId + ":" + it.endPath })
    }
}
