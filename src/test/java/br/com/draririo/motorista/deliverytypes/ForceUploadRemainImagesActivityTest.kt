/*
 * Covers the screen that forces pending evidence to upload. The test flags the driver with
 * `forceUpload`, leaves one image on disk and enqueues one upload worker for a file that does not
 * exist. It then checks that opening the screen leaves no "SyncEvidencesWorker" enqueued, and that
 * pressing sync all removes the image and sets the flag to false.
 */
package br.com.draririo.motorista.deliverytypes

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.work.UploadImageEnqueueWorker
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ForceUploadRemainImagesActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    @Test
    fun cancelsTheWorkersUploadsTheSavedImagesThenClearsForceUpload() {
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}", "forceUpload": true}}""")
        val image = File(app.getDir("motoristaTex", Context.MODE_PRIVATE), "route1_d1_done_d1_123.jpg").apply { writeText("jpg") }
        // Queues an upload whose source file is missing, so there is pending work for the screen
        // to deal with when it opens.
        UploadImageEnqueueWorker.uploadImageEnqueue(app, File(app.filesDir, "gone.jpg").path, "route1/d1/done/d1-1", "", false)

        val screen = Robolectric.buildActivity(ForceUploadRemainImagesActivity::class.java,
            Intent(app, ForceUploadRemainImagesActivity::class.java)).setup().get()
        val work = WorkManager.getInstance(app)
        // Checked right after `setup()`: none of the sync workers with this tag may be in the
        // ENQUEUED state.
        assertFalse(work.getWorkInfosByTag("SyncEvidencesWorker").get().any { it.state == WorkInfo.State.ENQUEUED })

        // The sync button is a reusable view whose inner clickable has the shared id `button` from
        // the base module.
        screen.findViewById<View>(R.id.SyncAllBtn)!!.findViewById<View>(br.com.draririo.motorista.R.id.button)!!.performClick()
        val driver = FirebaseFirestore.getInstance().document("Drivers/${FirebaseAuth.getInstance().uid}")
        // Polls for up to about 3 s while the flag still reads true, since the uploads and the
        // update run asynchronously.
        repeat(300) { if (driver.get().result.getBoolean("forceUpload") == true) { idle(); Thread.sleep(10) } }

        assertEquals(false, driver.get().result.getBoolean("forceUpload"))
        assertFalse(image.exists())
    }
}
