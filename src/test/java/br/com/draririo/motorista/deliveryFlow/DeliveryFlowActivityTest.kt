package br.com.draririo.motorista.deliveryFlow

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.deliveryFlow.fragment.refused.RefusedFragment
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.home.databinding.RefusedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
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
import org.robolectric.android.controller.ActivityController

/** The delivery flow as the journal list opens it, on a seeded route. */
@RunWith(AppTestRunner::class)
class DeliveryFlowActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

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
        AppHost.seed(ROUTE)
        DatabaseRepository.init()
        idle()
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The intent awb.deliverAwbs/failAwbs/blockAwbs builds for the checked deliveries. */
    private fun open(operation: String, vararg ids: String): ActivityController<DeliveryFlowActivity> {
        val bundle = Bundle().apply {
            putString("routeId", "route1")
            putString("DeliveryTypes", "entregas")
            putBoolean("baixa_simplificada", false)
            putStringArrayList("deliveriesCheckedIds", arrayListOf(*ids))
            putString("OperationType", operation)
        }
        val intent = Intent(app, DeliveryFlowActivity::class.java).putExtra("bundle", bundle)
        val controller = Robolectric.buildActivity(DeliveryFlowActivity::class.java, intent).create()
        // Robolectric's activity reports no focused view on its own; the window's is the device's.
        shadowOf(controller.get()).setCurrentFocus(controller.get().window.decorView)
        return controller.start().postCreate(null).resume().visible()
    }

    private fun DeliveryFlowActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** A fix of 5 m at the point, as the GPS would give it. */
    private fun fix(lat: Double = -23.55, long: Double = -46.63) {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = long; accuracy = 5f; time = System.currentTimeMillis()
            })
        idle()
    }

    /** Answers the camera module with a JPEG it wrote, as CameraX does. */
    private fun DeliveryFlowActivity.answerCamera() {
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

    private fun delivery(id: String) =
        FirebaseFirestore.getInstance().document("Routes/route1/deliveries/$id").get().result.data!!

    @Test
    fun successOfANormalDeliveryWithADocumentPhotoIsWrittenAndReturned() {
        val activity = open("sucesso", "R1-1").get()
        idle()
        val receiver = activity.screen()
        assertEquals("ReceiverInfoNormal", receiver.javaClass.simpleName)
        val form = (receiver as ReceiverInfoFragment).binding!!
        form.dfNameType.setSelection(1)
        form.dfCompleteName.setText("Maria Lima")
        form.dfRecDocument.setText("123456789")
        idle()
        form.btnReceiverDoc.performClick()
        idle()
        activity.answerCamera()
        assertEquals("NewPositionNormal", activity.screen().javaClass.simpleName)

        fix()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("isOver", false))
        assertEquals("concluida", delivery("R1-1")["status"])
    }

    /** Picks the reason at [position] on the refused screen and confirms it with a new position. */
    private fun refuse(operation: String, concluded: String) {
        val activity = open(operation, "R1-1").get()
        idle()
        val refused = activity.screen() as RefusedFragment
        val binding = RefusedFragment::class.java.getDeclaredField("_binding")
            .apply { isAccessible = true }.get(refused) as RefusedFragmentBinding
        binding.dfSpinnerRefused.setSelection(1)
        idle()
        binding.dfRefusedButton.performClick()
        idle()
        assertEquals("NewPositionRefused", activity.screen().javaClass.simpleName)
        fix()
        assertEquals(concluded, activity.screen().javaClass.simpleName)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun failureRecordsTheReasonAndMarksTheDeliveryFailed() {
        refuse("insucesso", "ConcludedRefused")
        val delivery = delivery("R1-1")
        assertEquals("insucesso", delivery["status"])
        @Suppress("UNCHECKED_CAST")
        val tries = (delivery["deliveryEndInfo"] as Map<String, Any?>)["refusedInfoTries"] as List<Map<String, Any?>>
        assertEquals("Ausente", (tries.single()["refusedTypeReference"] as Map<*, *>)["name"])
    }

    @Test
    fun blockMarksTheDeliveryBlocked() {
        refuse("bloqueada", "ConcludedBlocked")
        assertEquals("bloqueada_baixada", delivery("R1-1")["status"])
    }

    companion object {
        private val ROUTE = """
        {
          "Routes/route1/deliveries/R1-1": {"id": "R1-1", "type": "entregas", "order": 1, "status": "pendente",
             "client": {"name": "Maria Lima"},
             "address": {"geolocation": {"lat": -23.55, "long": -46.63}}},
          "DeliveryReceiverTypes/none": {"id": "none", "name": "Selecione", "order": 0},
          "DeliveryReceiverTypes/self": {"id": "self", "name": "Destinatário", "order": 1},
          "DocumentTypes/rg": {"id": "rg", "type": "RG", "order": 0},
          "DocumentTypes/cpf": {"id": "cpf", "type": "CPF", "order": 1},
          "RefusedTypes/0": {"id": "0", "name": "Selecione o motivo"},
          "RefusedTypes/1": {"id": "1", "name": "Ausente"}
        }
        """
    }
}
