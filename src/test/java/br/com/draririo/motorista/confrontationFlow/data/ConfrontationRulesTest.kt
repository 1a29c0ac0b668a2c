/*
 * Checks two confrontation rules with no activity: expiring a pending confrontation whose deadline
 * has passed, and turning a remote step list into the ordered steps for an operation. The expiry
 * test signs in, seeds the date mask and three confrontations, and points the driver cache at
 * Routes/route1. Status changes are written under that route and read back with status once the
 * main looper has idled.
 */
package br.com.draririo.motorista.confrontationFlow.data

import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep.CAMERA
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep.CONCLUDED
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep.REFUSED
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep.REPORT_INFO
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep.SIGNATURE
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.utils.BaseElectricFenceActivity.OperationType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConfrontationRulesTest {
    /**
     * A getter, so FirebaseFirestore.getInstance() is called on each use.
     */
    private val db get() = FirebaseFirestore.getInstance()

    @After
    fun clear() {
        DriverRepository.driverCache = Driver()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads one confrontation's status through Task.result, which needs the write to have been
     * applied locally first.
     */
    private fun status(id: String) = db.document("Routes/route1/confrontations/$id").get().result.getString("status")

    /** Only a pending confrontation whose deadline (in the remote date mask) has passed turns EXPIRADA. */
    @Test
    fun onlyAPendingConfrontationPastItsDeadlineExpires() {
        AppHost.signIn()
        AppHost.seed(
            """{
              "Settings/docMasks": {"confrontationDate": "yyyy-MM-dd HH:mm"},
              "Routes/route1/confrontations/late": {"id": "late", "status": "PENDENTE"},
              "Routes/route1/confrontations/later": {"id": "later", "status": "PENDENTE"},
              "Routes/route1/confrontations/done": {"id": "done", "status": "CONCLUIDA"}
            }"""
        )
        DriverRepository.driverCache = Driver(activeRouteReference = db.document("Routes/route1"))
        ConfrontationRepository.formatDate("")   // the repository reads the date mask once, on first use
        idle()

        assertNull(ConfrontationRepository.validateDeadlineExpired(Confrontation(id = "late", status = "PENDENTE")))
        // A confrontation that is not pending returns false even with a past deadline.
        assertEquals(false, ConfrontationRepository.validateDeadlineExpired(
            Confrontation(id = "done", status = "CONCLUIDA", deadline = "2000-01-01 10:00")))
        // A deadline in 2999 is still ahead, so "later" stays PENDENTE; the return value is not
        // checked.
        ConfrontationRepository.validateDeadlineExpired(Confrontation(id = "later", status = "PENDENTE", deadline = "2999-01-01 10:00"))
        // "2000-01-01 10:00" is parsed with the seeded mask yyyy-MM-dd HH:mm; it has passed, so
        // the status should become EXPIRADA.
        ConfrontationRepository.validateDeadlineExpired(Confrontation(id = "late", status = "PENDENTE", deadline = "2000-01-01 10:00"))
        // Lets the queued status write run before the statuses are read.
        idle()

        assertEquals(listOf("EXPIRADA", "PENDENTE", "CONCLUIDA"), listOf("late", "later", "done").map(::status))
    }

    /** Remote steps keep their order and drop unknown ids; with none usable, each operation has its default order. */
    @Test
    fun stepsFollowTheRemoteOrderElseTheOperationDefault() {
        // Builds a remote step list from raw ids, so null and unknown ids can be fed in.
        fun remote(vararg ids: String?) = FirebaseConfrontationSteps(steps = ids.map { FirebaseConfrontationStep(it) })

        // SIGNATURE is kept, PHOTO and null are dropped, then CAMERA and CONCLUDED follow, giving
        // SIGNATURE, CAMERA, CONCLUDED in the remote order.
        assertEquals(listOf(SIGNATURE, CAMERA, CONCLUDED),
            ConfrontationStep.getStepsByFirebase(OperationType.SUCCESS, remote("SIGNATURE", "PHOTO", null, "CAMERA", "CONCLUDED")))
        // Lowercase "camera" matches no step, which leaves nothing usable, so the full SUCCESS
        // default is returned.
        assertEquals(listOf(REPORT_INFO, CAMERA, SIGNATURE, CONCLUDED),
            ConfrontationStep.getStepsByFirebase(OperationType.SUCCESS, remote("camera")))
        // A null remote list gives the FAILURE default, REFUSED then CONCLUDED.
        assertEquals(listOf(REFUSED, CONCLUDED), ConfrontationStep.getStepsByFirebase(OperationType.FAILURE, null))
        // BLOCK has no default, so an empty list comes back.
        assertEquals(emptyList<ConfrontationStep>(), ConfrontationStep.getStepsByFirebase(OperationType.BLOCK, null))
    }
}
