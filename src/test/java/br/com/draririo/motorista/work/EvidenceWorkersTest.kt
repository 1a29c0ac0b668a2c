/*
 * Runs UploadImageEnqueueWorker and SyncEvidencesWorker under Robolectric by calling doWork
 * directly, each time with WorkerParameters built by params. The upload test checks that the local
 * photo is deleted once the upload is done and that the object lands under the "ICS-Delivery/"
 * prefix. The sync test checks that the sync asks for a retry while an upload work is enqueued.
 * After that work is cancelled, it checks that the sync sends the saved evidence but leaves
 * "stray.jpg" alone.
 */
package br.com.draririo.motorista.work

import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.common.util.concurrent.Futures
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the workers as WorkManager would, each built with the parameters it hands a worker. */
@RunWith(AppTestRunner::class)
class EvidenceWorkersTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    private val evidences get() = app.getDir("motoristaTex", Context.MODE_PRIVATE)

    @Before
    fun freshUtils() {
        // The static fireUtil field is cleared by reflection so that getWithBase builds a new
        // FirebaseUtils for each test instead of reusing one from an earlier test.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
    }

    private fun params(input: Data = Data.EMPTY): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        // A new single-thread executor serves as both the background executor and the task
        // executor, and the progress and foreground updaters return completed futures, so a
        // worker's calls to them finish at once.
        return WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
    }

    /**
     * isSuccessful is true only once a download URL exists at that path.
     */
    private fun stored(path: String) = FirebaseStorage.getInstance().reference.child(path).downloadUrl

    private fun waitFor(done: () -> Boolean) {
        // This drains the main looper up to 300 times with a 10 ms pause between rounds, about 3
        // seconds, and stops idling once done() holds.
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(done())
    }

    @Test
    fun uploadWorkerSendsTheFileToItsStoragePath() {
        val photo = File(evidences, "route1_d1_done_d1_123.jpg").apply { writeText("jpg") }
        val input = Data.Builder().putString("fileLocalPath", photo.path).putString("firebasePath", "route1/d1/done/d1-123")
            .putString("endInfoGson", "{}").putBoolean("forceupload", false).build()
        val result = runBlocking { UploadImageEnqueueWorker(app, params(input)).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        // doWork returns before the upload finishes, so the deleted photo is the sign that it has
        // completed.
        waitFor { !photo.exists() }
        assertTrue(stored("ICS-Delivery/route1/d1/done/d1-123").isSuccessful)
    }

    @Test
    fun syncWorkerWaitsForTheUploadsThenSendsTheSavedEvidences() {
        // Clears finished work left by earlier tests so that only the upload enqueued below
        // counts.
        WorkManager.getInstance(app).pruneWork().result.get()
        // The file does not exist, so this only leaves an upload work pending.
        UploadImageEnqueueWorker.uploadImageEnqueue(app, File(app.filesDir, "gone.jpg").path, "route1/d1/done/d1-1", "", false)
        assertEquals(ListenableWorker.Result.retry(), runBlocking { SyncEvidencesWorker(app, params()).doWork() })

        // With the pending upload cancelled, the next sync no longer asks for a retry.
        UploadImageEnqueueWorker.cancelRequest(app)
        val photo = File(evidences, "route1_d1_done_d1_123.jpg").apply { writeText("jpg") }
        val stray = File(evidences, "stray.jpg").apply { writeText("jpg") }
        assertEquals(ListenableWorker.Result.success(), runBlocking { SyncEvidencesWorker(app, params()).doWork() })
        waitFor { !photo.exists() }
        assertTrue(stray.exists())
    }
}
