package br.com.draririo.motorista.deliveryFlow

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The delivery flow as the journal list opens it, on route1 seeded with [route], whose [count]
 * deliveries have ids starting with [prefix].
 */
abstract class DeliveryFlowHarness(private val route: String, private val prefix: String, private val count: Int) {
    protected val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun seedRoute() {
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/seed.json")!!.readText())
        AppHost.seed(route)
        DatabaseRepository.init()
        // The route and its types reach the caches on other threads; the flow reads them there. A
        // conversion still running for the previous test class can land last: writing the route
        // again brings the listener's answer back.
        fun seeded() = DeliveryRepository.deliveriesUnifiedCache.count { it.id?.startsWith(prefix) == true } >= count
        repeat(5) {
            repeat(150) { if (!DatabaseRepository.AllFinished() || !seeded()) { idle(); Thread.sleep(20) } }
            if (!seeded()) AppHost.seed(route)
        }
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The intent awb.deliverAwbs/failAwbs/blockAwbs builds for the checked deliveries. */
    protected fun open(operation: String, vararg ids: String, simplified: Boolean = false): ActivityController<DeliveryFlowActivity> {
        val bundle = Bundle().apply {
            putString("routeId", "route1")
            putString("DeliveryTypes", "entregas")
            putBoolean("baixa_simplificada", simplified)
            putStringArrayList("deliveriesCheckedIds", arrayListOf(*ids))
            putString("OperationType", operation)
        }
        val intent = Intent(app, DeliveryFlowActivity::class.java).putExtra("bundle", bundle)
        val controller = Robolectric.buildActivity(DeliveryFlowActivity::class.java, intent).create()
        // Robolectric's activity reports no focused view on its own; the window's is the device's.
        shadowOf(controller.get()).setCurrentFocus(controller.get().window.decorView)
        return controller.start().postCreate(null).resume().visible()
    }

    protected fun DeliveryFlowActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** A fix of 5 m at the point, as the GPS would give it. */
    protected fun fix(lat: Double = -23.55, long: Double = -46.63) {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = long; accuracy = 5f; time = System.currentTimeMillis()
            })
        idle()
    }

    /** Answers the camera module with a JPEG it wrote, as CameraX does. */
    protected fun DeliveryFlowActivity.answerCamera() {
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals("br.com.draririo.motorista.camera_handler.CameraX", started.intent.component?.className)
        val dir = File(app.filesDir, "photos").apply { mkdirs() }
        File(dir, "photo.jpeg").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", dir.absolutePath).putExtra("fileName", "photo.jpeg"))
        idle()
    }

    /**
     * Runs the queued upload work as WorkManager does once the device is online (its scheduler
     * never finds it so here), and returns the paths then in Storage.
     */
    protected fun runUploadWork(): List<String> {
        val work = WorkManager.getInstance(app) as WorkManagerImpl
        val storage = File(app.filesDir, "firebase-storage")
        fun stored() = storage.walk().filter { it.isFile }.map { it.relativeTo(storage).path }.toList()
        repeat(300) {
            val queued = work.getWorkInfosByTag("UploadImageEnqueueWorker").get().filter { !it.state.isFinished }
            if (queued.isEmpty() && stored().isNotEmpty()) return stored()
            queued.filter { it.state == WorkInfo.State.ENQUEUED }
                .forEach { work.startWork(StartStopToken(WorkGenerationalId(it.id.toString(), 0))) }
            idle(); Thread.sleep(10)
        }
        return stored()
    }

    protected fun delivery(id: String) =
        FirebaseFirestore.getInstance().document("Routes/route1/deliveries/$id").get().result.data!!

    /**
     * Draws a stroke and confirms it; with enable_signature_dialog on, the confirm button asks in a
     * dialog before the signature is taken.
     */
    protected fun SignatureFragment.sign() {
        val canvas = binding.signCanvas
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60f, 40f, 0))
        binding.btnSignatureComplete.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
