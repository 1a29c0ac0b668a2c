/*
 * Tests the QR delivery screen for counter deliveries. The screen is opened with two delivery ids
 * from the active route of the signed-in driver. The test checks the QR image, the numbered
 * barcode list and the volume summary. It then marks each delivery received in Firestore and
 * expects the screen to finish with RESULT_OK only after the second one.
 */
package br.com.draririo.motorista.proofOfDelivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class QrCodeDeliveryTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    /**
     * Thirty rounds of idling plus a 10 ms sleep give about 300 ms of real time for Firestore
     * callbacks to reach the main thread.
     */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        settle()
        FirebaseFirestore.clearLocalStore()
    }

    @Test
    fun showsTheTokensQrAndFinishesOnceAllAreReceived() {
        AppHost.installSplits(app)
        AppHost.signIn()
        // The ${'$'} escape writes a literal $ref key, so the driver's activeRouteReference points
        // at Routes/route1.
        AppHost.seed("""{
          "Drivers/{uid}": {"id": "{uid}", "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
          "Routes/route1/deliveries/d1": {"id": "d1", "type": "entrega_balcao", "token": "T1", "itens": [{"barcode": "B1"}]},
          "Routes/route1/deliveries/d2": {"id": "d2", "type": "entrega_balcao", "token": "T2", "itens": [{"barcode": "B2"}, {"barcode": "B3"}]}
        }""")
        // The ids go in as one comma-separated string under "data", inside the bundle stored at
        // BaseActivity.TAG_BUNDLE.
        val screen = Robolectric.buildActivity(QrCodeDelivery::class.java,
            Intent(app, QrCodeDelivery::class.java).putExtra(BaseActivity.TAG_BUNDLE, Bundle().apply { putString("data", "d1,d2") })
        ).setup().get()
        settle()

        assertNotNull(screen.findViewById<ImageView>(R.id.qrcode_image)!!.drawable)
        val awbs = screen.findViewById<LinearLayout>(R.id.qrcode_awb_list)!!
        // Barcodes are numbered from 1 across both deliveries: B1 is row one and B2 row two. The
        // volume count is 1 + 2 = 3.
        assertEquals("2. B2", (awbs.getChildAt(1) as TextView).text)
        assertEquals("3 volumes", screen.findViewById<TextView>(R.id.qrcode_summary)!!.text)

        val db = FirebaseFirestore.getInstance()
        db.document("Routes/route1/deliveries/d1").update("pudoReceived", true)
        settle()
        // One received delivery out of two is not enough to close the screen.
        assertFalse(screen.isFinishing)
        db.document("Routes/route1/deliveries/d2").update("pudoReceived", true)
        settle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
