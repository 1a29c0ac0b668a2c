/*
 * Starts the forced-upload alert for a driver flagged with `forceUpload` and one saved evidence
 * image on disk. It waits for the screen to finish and then checks that the image file is gone and
 * the flag in Firestore now reads false.
 */
package br.com.draririo.motorista.deliverytypes

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AlertLittleGirlActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    @Test
    fun uploadsTheSavedImagesThenClearsForceUploadAndCloses() {
        // Rebuilds the Firebase helper from scratch, as the other screen tests do, before splits,
        // sign-in and seeding.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        AppHost.seed("""{"Drivers/{uid}": {"id": "{uid}", "forceUpload": true}}""")
        // The image goes into the private "motoristaTex" directory with a name in the same
        // route_delivery_endPath_id pattern the flow screen uses.
        val image = File(app.getDir("motoristaTex", Context.MODE_PRIVATE), "route1_d1_done_d1_123.jpg").apply { writeText("jpg") }

        val alert = Robolectric.buildActivity(AlertLittleGirlActivity::class.java,
            Intent(app, AlertLittleGirlActivity::class.java)).setup().get()
        // Polls for up to about 3 s because the uploads and the Firestore update finish off the
        // main thread before the alert closes itself.
        repeat(300) { if (!alert.isFinishing) { idle(); Thread.sleep(10) } }

        assertTrue(alert.isFinishing)
        assertFalse(image.exists())
        val driver = FirebaseFirestore.getInstance().document("Drivers/${FirebaseAuth.getInstance().uid}").get().result
        assertEquals(false, driver.getBoolean("forceUpload"))
    }
}
