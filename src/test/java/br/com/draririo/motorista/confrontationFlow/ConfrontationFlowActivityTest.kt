/*
 * Runs ConfrontationFlowActivity under Robolectric for success and failure operations on one
 * pending confrontation, c1 of route1. seed signs in and writes the Firestore documents, including
 * the SUCCESS step list. It also fills the driver, receiver-type and refused-type repository
 * caches directly with matching values, so the flow can read them from the caches. start passes
 * OperationType and CheckedIds in a Bundle under the "bundle" extra. The tests answer the camera
 * and signature requests through the shadow activity and read the confrontation document back.
 * clear resets the driver cache, signs out and clears the local store.
 */
package br.com.draririo.motorista.confrontationFlow

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.signer.SignatureActivity
import br.com.draririo.motorista.storage_from_firebase.DeliveryReceiverTypeRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.RefusedTypeRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConfrontationFlowActivityTest {
    /**
     * The cast fails at construction if the runner's application is not an AppInit.
     */
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * A getter, so FirebaseFirestore.getInstance() is called on each use.
     */
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun seed() {
        AppHost.installSplits(app)
        AppHost.signIn()
        // ${'$'} writes a literal "$ref" into the raw string, where a bare $ref would be read as a
        // Kotlin template.
        AppHost.seed(
            """{
              "Drivers/{uid}": {"id": "{uid}", "cpf": "12345678900", "electricFenceChecked": true,
                "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
              "Routes/route1": {"id": "route1"},
              "Settings/docMasks": {"confrontationDate": "yyyy-MM-dd HH:mm"},
              "ConfrontationReceiverTypes/proprio": {"id": "proprio", "name": "Próprio", "reportType": "SIGNATURE"},
              "ConfrontationRefusedTypes/ausente": {"id": "ausente", "name": "Cliente ausente", "reportType": "VOID"},
              "Routes/route1/confrontations/c1": {"id": "c1", "status": "PENDENTE", "receiverName": "Bia",
                "companyName": "Loja", "barcode": "AWB1"},
              "Settings/ListStyles/confrontations/DEFAULT": {"id": "DEFAULT", "leftIcon": "IC_POINT_MAP_GRAY"},
              "Settings/ConfrontationStatusFlow/steps/SUCCESS": {"steps": [{"id": "REPORT_INFO"}, {"id": "CAMERA"},
                {"id": "SIGNATURE"}, {"id": "CONCLUDED"}]}
            }"""
        )
        // The cached driver points at the same route as the seeded driver document.
        DriverRepository.driverCache = Driver(id = FirebaseAuth.getInstance().uid, cpf = "12345678900",
            electricFenceChecked = true, activeRouteReference = db.document("Routes/route1"))
        // Each cache holds one type, so the item click at position 0 always selects that type.
        DeliveryReceiverTypeRepository.confrontationReceiverTypesCache =
            listOf(DeliveryReceiverType(id = "proprio", name = "Próprio", reportType = "SIGNATURE"))
        RefusedTypeRepository.confrontationRefusedTypeCache =
            listOf(RefusedType(id = "ausente", name = "Cliente ausente", reportType = "VOID"))
        // Runs the main-thread work queued by sign-in and seeding before any test starts an
        // activity.
        idle()
    }

    @After
    fun clear() {
        // driverCache is shared across tests, so it is reset to an empty Driver.
        DriverRepository.driverCache = Driver()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes an 8 by 8 RGB_565 bitmap as a JPEG at quality 80 into the cache directory and returns
     * the file. The bytes are JPEG whatever the name, including "image.png".
     */
    private fun jpeg(name: String): File = File(app.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }

    private fun destination(activity: ConfrontationFlowActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.confrontation_flow_container) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * The activity reads its extras from the Bundle stored under "bundle", not from top-level
     * intent extras.
     */
    private fun start(operation: String): ConfrontationFlowActivity {
        val extras = Bundle().apply {
            putString("OperationType", operation)
            putStringArrayList("CheckedIds", arrayListOf("c1"))
        }
        // Idles after setup so that the navigation host has opened the first step before the test
        // reads it.
        return Robolectric.buildActivity(ConfrontationFlowActivity::class.java,
            Intent(app, ConfrontationFlowActivity::class.java).putExtra("bundle", extras)).setup().get()
            .also { idle() }
    }

    /** Success: report info, photo, signature, then the confrontation is written CONCLUIDA and the temp files go. */
    @Test
    fun aSuccessRunsThroughTheStepsAndConcludesTheConfrontation() {
        val activity = start("SUCCESS")
        // SUCCESS starts at REPORT_INFO, the first of the seeded SUCCESS steps.
        assertEquals(R.id.confrontationReportInfoFragment, destination(activity))

        val receiver = activity.findViewById<AutoCompleteTextView>(R.id.confrontation_receiver_type_text)
        // Calls the dropdown's listener directly with position 0 and no parent or view, which
        // selects the only cached receiver type, proprio.
        receiver.onItemClickListener.onItemClick(null, null, 0, 0)
        activity.findViewById<android.view.View>(R.id.button_continue).performClick()
        idle()

        // The camera is started for a result; its class is compared by name.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals("br.com.draririo.motorista.camera_handler.CameraX", camera.intent.component?.className)
        val photo = jpeg("photo.jpg")
        // filePath is the directory with a trailing slash, and fileName is given separately.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("filePath", photo.parent + "/").putExtra("fileName", photo.name))
        idle()

        val signer = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignatureActivity::class.java.name, signer.intent.component?.className)
        val signature = jpeg("image.png")
        // The signature result uses the same directory-plus-name form under its own extra keys.
        shadowOf(activity).receiveResult(signer.intent, Activity.RESULT_OK,
            Intent().putExtra("retImagePathFromSignature", signature.parent + "/")
                .putExtra("retImageNameFromSignature", signature.name))
        idle()

        assertEquals(R.id.confrontationConcludedFragment, destination(activity))
        val saved = db.document("Routes/route1/confrontations/c1").get().result
        assertEquals("CONCLUIDA", saved.getString("status"))
        assertEquals("proprio", saved.getString("confrontationEndInfo.receiverType"))
        // The stored URLs must match a path with any single segment between the prefix and c1,
        // ending in signature.png or report.jpg.
        assertTrue(Regex("ICS-Delivery-Confrontations/[^/]+/c1/signature.png").matches(saved.getString("confrontationEndInfo.signatureUrl")!!))
        assertTrue(Regex("ICS-Delivery-Confrontations/[^/]+/c1/report.jpg").matches(saved.getString("confrontationEndInfo.reportUrl")!!))
        // Both temporary files must be deleted once the confrontation is written.
        assertFalse(photo.exists())
        assertFalse(signature.exists())
    }

    /** A fix far worse than the largest accuracy parameter shows the weakest signal message. */
    @Test
    fun aVeryPoorFixShowsTheWeakestSignalMessage() {
        // Permissions are granted and GPS is enabled before start, so the activity can receive the
        // location simulated afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = start("SUCCESS")
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -23.55; longitude = -46.63; accuracy = 2000f; time = System.currentTimeMillis()
        })
        idle()
        // With an accuracy of 2000 m, the screen must show "Sem sinal".
        assertEquals("Sem sinal", activity.findViewById<TextView>(R.id.gps_text_info).text.toString())
    }

    /** Failure with a refusal that needs no evidence: the refused screen alone, then INSUCESSO with the refusal written. */
    @Test
    fun aFailureWithoutEvidenceWritesTheRefusal() {
        // No FAILURE steps are seeded, so the flow starts at REFUSED, the first step of the
        // FAILURE default order.
        val activity = start("FAILURE")
        assertEquals(R.id.confrontationRefusedFragment, destination(activity))

        // Position 0 selects ausente, whose reportType is VOID, so no camera or signature step
        // follows.
        activity.findViewById<AutoCompleteTextView>(R.id.confrontation_refused_type_text)
            .onItemClickListener.onItemClick(null, null, 0, 0)
        activity.findViewById<android.view.View>(R.id.button_continue).performClick()
        idle()

        assertEquals(R.id.confrontationConcludedFragment, destination(activity))
        val saved = db.document("Routes/route1/confrontations/c1").get().result
        assertEquals("INSUCESSO", saved.getString("status"))
        assertEquals("ausente", saved.getString("confrontationEndInfo.failureType"))
        // The refusal's reportType is copied into the end info beside its failureType.
        assertEquals("VOID", saved.getString("confrontationEndInfo.reportType"))
    }
}
