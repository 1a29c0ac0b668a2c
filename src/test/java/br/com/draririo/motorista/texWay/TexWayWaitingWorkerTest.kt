/*
 * Checks TexWayWaitingWorker by calling doWork directly with hand-built WorkerParameters instead
 * of letting WorkManager schedule it. Each run signs in and seeds a chain of references: the
 * driver's activeRouteReference leads to the route, whose routedReference leads to the plan. The
 * test then reads back the plan's status. WAITING_MANUALY_SEND becomes READY,
 * WAITING_MANUALY_OTIMIZATION becomes INITIALIZED, another status is left as it is, and a route
 * without a routed plan makes the work fail.
 */
package br.com.draririo.motorista.texWay

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.texWay.work.TexWayWaitingWorker
import com.google.common.util.concurrent.Futures
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The waiting plan's check, run as WorkManager runs the unique work TexWayActivity schedules. */
@RunWith(AppTestRunner::class)
class TexWayWaitingWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun params(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        // A new single-thread executor backs both the background and task executors, with run
        // attempt 1 and generation 0; the progress and foreground updaters complete at once and do
        // nothing.
        return WorkerParameters(UUID.randomUUID(), androidx.work.Data.EMPTY, listOf(TexWayWaitingWorker.NAME),
            WorkerParameters.RuntimeExtras(), 1, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
    }

    private fun runWith(status: String): Pair<ListenableWorker.Result, String?> {
        AppHost.signIn()
        // ${'$'} writes a literal dollar sign into the raw string, giving the $ref keys for the
        // references the worker follows.
        AppHost.seed("""{
            "Drivers/{uid}": {"id": "{uid}", "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
            "Routes/route1": {"id": "route1", "routedReference": {"${'$'}ref": "Routed/routed1"}},
            "Routed/routed1": {"id": "routed1", "status": "$status"}
        }""")
        // doWork runs to completion on the test thread, and the plan's status is then read back
        // with await.
        val result = runBlocking { TexWayWaitingWorker(app, params()).doWork() }
        val now = runBlocking { FirebaseFirestore.getInstance().document("Routed/routed1").get().await() }
        return result to now.getString("status")
    }

    @Test
    fun aManuallySentPlanBecomesReadyAndAManuallyOptimizedOneInitialized() {
        // addRequest leaves exactly one enqueued item under the unique name, and it is cancelled
        // before doWork is called by hand.
        TexWayWaitingWorker.addRequest(app)
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TexWayWaitingWorker.NAME).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued.map { it.state })
        TexWayWaitingWorker.cancelRequest(app)

        assertEquals(ListenableWorker.Result.success() to "READY", runWith("WAITING_MANUALY_SEND"))
        assertEquals(ListenableWorker.Result.success() to "INITIALIZED", runWith("WAITING_MANUALY_OTIMIZATION"))
    }

    @Test
    fun aPlanNotWaitingIsLeftAsItIsAndNoPlanFails() {
        assertEquals(ListenableWorker.Result.success() to "IN_PROGRESS", runWith("IN_PROGRESS"))
        // With routedReference nulled, the worker has no plan to read and returns failure.
        FirebaseFirestore.getInstance().document("Routes/route1").update("routedReference", null)
        assertEquals(ListenableWorker.Result.failure(), runBlocking { TexWayWaitingWorker(app, params()).doWork() })
    }
}
