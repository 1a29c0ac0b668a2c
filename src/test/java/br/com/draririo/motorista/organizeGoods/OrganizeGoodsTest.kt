/*
 * Tests the goods-organizing screen under Robolectric against a route seeded from
 * secondary_transfer_seed.json. Each test opens the activity, passes a decoded code straight to
 * its barcode view, and then checks the sound played, the views and the stored allocation. The
 * setup order matters: Firebase, splits, the camera permission and the media shadows come first,
 * then sign-in, the seed and DatabaseRepository.init, and the route's delivery cache must be
 * filled before a screen opens. Every MediaPlayer shadow that is created goes into sounds, so a
 * test compares the raw resource ids played, in order.
 */
package br.com.draririo.motorista.organizeGoods

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.R as BaseR
import br.com.draririo.motorista.handDecodedCode
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(AppTestRunner::class)
class OrganizeGoodsTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time, and start
     * points the create listener at it.
     */
    private val sounds = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun start() {
        // Sets the static fireUtil field to null before getWithBase runs, so no value from an
        // earlier test remains in it.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Every sound reports a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
        AppHost.signIn()
        AppHost.seed(javaClass.getResource("/secondary_transfer_seed.json")!!.readText())
        DatabaseRepository.init()
        idle()
        // With the home module on, the route's deliveries reach the cache from the IO dispatcher.
        for (i in 1..100) {
            // The wait is at most 100 × 20 ms, about two seconds of real time. Setup goes on even
            // if the cache is still empty.
            if (DeliveryRepository.deliveriesUnifiedCache.isNotEmpty()) break
            Thread.sleep(20)
        }
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * With the default of zero, this runs only the main-looper tasks already due. A positive value
     * also moves the looper clock forward by that many seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Opens a fresh screen on each call. The one-second idle after the code lets the lookup, the
     * sound and the view updates reach the main thread before anything is asserted.
     */
    private fun scan(code: String): OrganizeGoodsActivity {
        val activity = Robolectric.buildActivity(OrganizeGoodsActivity::class.java).setup().get()
        idle()
        activity.findViewById<DecoratedBarcodeView>(R.id.organize_goods_barcode_scanner_scnd_transfer)!!
            .handDecodedCode(code)
        idle(1)
        return activity
    }

    @Test
    fun aScannedDeliveryShowsItsPlaceAndIsMovedToTheBack() {
        val activity = scan("AWB0000009")
        assertEquals(listOf(BaseR.raw.bip), sounds.map { it.sourceResId })
        assertEquals("AWB AWB0000009", activity.findViewById<TextView>(R.id.awb_number)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.selector_front_text)!!.isSelected)

        activity.findViewById<View>(R.id.selector_back)!!.performClick()
        // Lets the allocation write land before delivery d1 is read back through get().result.
        idle(1)
        assertEquals("back", FirebaseFirestore.getInstance()
            .document("Routes/11122233344/deliveries/d1").get().result.getString("allocation"))
        assertTrue(activity.findViewById<TextView>(R.id.selector_back_text)!!.isSelected)
    }

    @Test
    fun aCodeOutsideTheRouteBeepsTheErrorAndShowsTheAlert() {
        // AWB0000099 is not a delivery of the seeded route, so the scan plays the error sound
        // instead of bip and opens the info dialog.
        val activity = scan("AWB0000099")
        assertEquals(listOf(BaseR.raw.error), sounds.map { it.sourceResId })
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DefaultInfoDialog"))
    }
}
