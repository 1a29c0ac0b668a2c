/*
 * Checks the information screen: device model and sync percentage, copy to clipboard, share
 * through a chooser, and the force-sync button, which opens the forced-upload screen when its
 * remote flag is on. A second test shows that the plate label follows changes to
 * `DriverRepository.driverCache` only while the screen is alive.
 */
package br.com.draririo.motorista.deliverytypes

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class InformationActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Test
    fun showsDeviceAndSyncThenCopiesSharesAndForcesTheSync() {
        AppHost.installSplits(app)
        // The force-sync button is controlled by this flag, and it must be set before the activity
        // is created.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("btn_force_sync_config" to true))
        val info = Robolectric.buildActivity(InformationActivity::class.java,
            Intent(app, InformationActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Modelo: robolectric", info.findViewById<TextView>(R.id.infos_model)!!.text)
        // The trailing space is part of the expected text.
        assertEquals("100% ", info.findViewById<TextView>(R.id.percentageText)!!.text)

        info.findViewById<android.view.View>(R.id.copy_infos_text)!!.performClick()
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // The copied text starts with the model line followed by the version line.
        assertTrue(copied.contains("Modelo: robolectric\nVersão: "))

        info.findViewById<android.view.View>(R.id.share_text_infos)!!.performClick()
        val share = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps a send intent whose text is exactly what was copied.
        assertEquals(copied, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        info.findViewById<android.view.View>(R.id.infoBtn)!!.findViewById<android.view.View>(br.com.draririo.motorista.R.id.button)!!.performClick()
        assertEquals(ForceUploadRemainImagesActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun aClosedScreenNoLongerFollowsTheDriver() {
        AppHost.installSplits(app)
        val screen = Robolectric.buildActivity(InformationActivity::class.java,
            Intent(app, InformationActivity::class.java)).setup()
        val board = screen.get().findViewById<TextView>(R.id.delivery_types_board)!!
        // Assigning the cache updates the already shown label at once, with no idling, so the
        // screen observes the cache synchronously.
        DriverRepository.driverCache = Driver(plate = "ABC1D23")
        assertEquals("Placa: ABC1D23", board.text)

        screen.pause().stop().destroy()
        DriverRepository.driverCache = Driver(plate = "XYZ9K88")
        // Once destroyed, the screen no longer observes the cache, and the label keeps the old
        // plate.
        assertEquals("Placa: ABC1D23", board.text)
    }
}
