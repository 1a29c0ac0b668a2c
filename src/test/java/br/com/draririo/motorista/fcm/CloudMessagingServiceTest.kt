/*
 * Robolectric tests for the messaging service. Each test signs in, fills the driver cache with
 * bases B1 and B2 and rating type "gold", and builds the service with the main looper drained. It
 * then checks what the service writes to shared preferences, Firestore and the notification
 * manager. Signing out and clearing the local store after each test keep the tests' data apart.
 */
package br.com.draririo.motorista.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.SplashActivity
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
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
class CloudMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun signIn() {
        // Nulls the private static fireUtil field by reflection, so getWithBase runs with that
        // field empty rather than with whatever an earlier test left in it.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.signIn()
        // The cache is set directly with the signed-in uid. The topics test later reassigns it to
        // watch the service react.
        DriverRepository.driverCache = Driver(id = FirebaseAuth.getInstance().uid, base = listOf("B1", "B2"), gamificationRatingType = "gold")
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Draining the main looper after create runs what onCreate posted, so tests see start-up
     * writes such as the topic preferences.
     */
    private fun service() = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun newTokenIsStoredAndWrittenToTheDevicesDocument() {
        service().onNewToken("token-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("token-2", prefs("user_preferences_service").getString("CloudMessageToken", null))
        // The device document is keyed by the hash of Build.FINGERPRINT, and the test rebuilds
        // that key the same way to find it.
        val device = FirebaseFirestore.getInstance()
            .document("Drivers/${FirebaseAuth.getInstance().uid}/device_info/${Build.FINGERPRINT.hashCode()}").get().result.data!!
        assertEquals("token-2", device["token"])
    }

    @Test
    fun topicsFollowTheDriversBasesAndGamingType() {
        service()
        // Each read defaults to true, so assertFalse passes only if the service wrote the key as
        // false, not if the key is missing.
        assertFalse(prefs("firebase_remote_config").getBoolean("push_rc", true))
        assertFalse(prefs("bases_notification_preferences").getBoolean("push_base_B1", true))
        assertFalse(prefs("gaming_type_notification_preferences").getBoolean("push_gaming_type_gold", true))

        // The driver moves from bases B1 and B2 to B2 only, and from "gold" to "silver".
        DriverRepository.driverCache = Driver(id = FirebaseAuth.getInstance().uid, base = listOf("B2"), gamificationRatingType = "silver")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("B2", prefs("actual_bases_subscribed").getString("actual_bases_subscribed", null))
        // contains is used because the keys of the dropped base and rating type are expected to be
        // removed, not set to false.
        assertFalse(prefs("bases_notification_preferences").contains("push_base_B1"))
        assertFalse(prefs("gaming_type_notification_preferences").contains("push_gaming_type_gold"))
        assertEquals("silver", prefs("actual_gaming_subscribed").getString("actual_gaming_subscribed", null))
    }

    @Test
    fun configStateMessageOnlySetsTheFetchFlag() {
        service().onMessageReceived(RemoteMessage(Bundle().apply { putString("config_state", "STALE") }))
        assertTrue(prefs("firebase_remote_config").getBoolean("fetch_latest_values", false))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun eachNotificationOpensTheSplashWithItsOwnMessageAndTheTicketIsHandedOn() {
        AppHost.installSplits(app)
        val service = service()
        // Two messages go through one service: the first carries only a delivery id, the second a
        // title and a ticket id.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("idDeliveryBlocked", "d-3") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "Chamado respondido")
            putString("idTicketHiPlatform", "ticket-7")
        }))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // This is read after the second notification was posted, showing the first notification
        // kept its own extras.
        assertEquals("d-3", shadowOf(manager.getNotification(0).contentIntent).savedIntent.getStringExtra("idDeliveryBlocked"))
        val notification = manager.getNotification(1)
        assertEquals("ics_delivery_channel", notification.channelId)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        // The splash starts with the intent stored in the notification, as a tap would start it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        // The splash is expected to hand the ticket id on inside the bundle stored under
        // TAG_BUNDLE.
        assertEquals("ticket-7", next.getBundleExtra(BaseActivity.TAG_BUNDLE)!!.getString("idTicketHiPlatform"))
    }
}
