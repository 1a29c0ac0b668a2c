package br.com.draririo.motorista.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.fragments.pis.PisFragment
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
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class OnboardingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<OnboardingActivity>? = null
    private lateinit var host: NavHostFragment

    @Before
    fun install() {
        AppHost.installSplits(app)
        AppHost.signIn()
    }

    @After
    fun clear() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until the onboarding graph shows the destination [id]. */
    private fun awaitStep(id: Int) {
        repeat(300) {
            if (host.navController.currentDestination?.id != id) { idle(); Thread.sleep(10) }
        }
        assertEquals(app.resources.getResourceName(id),
            host.navController.currentDestination?.id?.let { app.resources.getResourceName(it) })
    }

    private fun registration(): Map<*, *> = FirebaseFirestore.getInstance()
        .document("Drivers/" + FirebaseAuth.getInstance().uid).get().result.get("registration") as Map<*, *>

    /** Starts onboarding as InitializationActivity does, for a driver in ONBOARDING with [fields] in the registration. */
    private fun start(fields: String, steps: String = "") {
        AppHost.seed("""{
            "Settings/OnboardingTypeFlow/steps/AGREGADO": {"id": "AGREGADO", "steps": [$steps]},
            "Drivers/{uid}": {"id": "{uid}", "cpf": "52998224725", "icsApproved": false, "registration": {"status": "ONBOARDING",
                "vehicles": {"status": "válido", "value": [{"status": "válido",
                    "value": {"licensePlate": "ABC1D23", "vehicleCategory": "Car", "cpfCnpj": "52998224725", "isOwn": true}}]}
                $fields}}}""")
        controller = Robolectric.buildActivity(OnboardingActivity::class.java,
            Intent(app, OnboardingActivity::class.java)).setup()
        idle()
        host = controller!!.get().supportFragmentManager
            .findFragmentById(R.id.onboarding_registration_container) as NavHostFragment
    }

    @Test
    fun stepperShowsTheRequiredDocumentsThenTheFirstPendingStep() {
        start("", """{"id": "DOCUMENTS_LIST", "required": true}, {"id": "PIS", "required": true}, {"id": "RNTRC", "required": true}""")
        awaitStep(R.id.require_user_documents_fragment)
        val list = host.requireView().findViewById<RecyclerView>(R.id.documents_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(4, list.adapter!!.itemCount)
        host.requireView().findViewById<View>(R.id.documents_rv_button_confirm).performClick()
        awaitStep(R.id.pis_fragment)
        val pis = host.childFragmentManager.primaryNavigationFragment as PisFragment
        pis.requireView().findViewById<TextView>(R.id.input).text = "12345678901"
        pis.requireView().findViewById<View>(R.id.next).performClick()
        awaitStep(R.id.rntrcHubFragment)
        assertEquals(mapOf("value" to "12345678901", "status" to "válido"), registration()["pis"])
    }

    /** The driver's registration status once the walk has passed the next-to-last step. */
    private fun statusAfterTheWalk(fields: String): Any? {
        start(fields, """{"id": "PIS", "required": true}, {"id": "RNTRC", "required": true}, {"id": "ANTT", "required": true}""")
        repeat(300) { if (registration()["status"] == "ONBOARDING") { idle(); Thread.sleep(10) } }
        val driver = FirebaseFirestore.getInstance().document("Drivers/" + FirebaseAuth.getInstance().uid).get().result
        assertEquals(true, driver.getBoolean("icsApproved"))
        val status = registration()["status"]
        clear()
        AppHost.signIn()
        return status
    }

    @Test
    fun allOnboardingDocumentsValidFinishesTheRegistrationAndAnAbstainedOnePartlyFinishesIt() {
        val valid = """, "rntrc": {"status": "válido"}, "antt": {"status": "válido"}, "financialData": {"status": "válido"},
            "tacCourse": {"status": "válido"}"""
        assertEquals("FINISHED", statusAfterTheWalk("""$valid, "pis": {"status": "válido", "value": "12345678901"}"""))
        assertEquals("PARTIAL_FINISHED", statusAfterTheWalk("""$valid, "pis": {"status": "absteve"}"""))
    }
}
