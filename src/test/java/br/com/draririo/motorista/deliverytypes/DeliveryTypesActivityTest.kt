/*
 * Exercises the home screen that lists delivery types. It covers the plate and the count per type,
 * the update banner, logging out from the popup menu and from the drawer, and device registration
 * against a timestamp service. Before each test the Firebase helper is reset, the driver is signed
 * in, SEED is written and the delivery cache is awaited. Each test then starts the same
 * controller, which teardown destroys before it signs out and clears the local store.
 */
package br.com.draririo.motorista.deliverytypes

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.Timestamp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.After
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(AppTestRunner::class)
class DeliveryTypesActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun seed() {
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        AppHost.seed(SEED)
        DatabaseRepository.init()
        // Waits for up to about 3 s for the two seeded deliveries to reach the cache, so the home
        // screen's counts are already known when it starts.
        repeat(300) { if (DeliveryRepository.deliveriesCache.isEmpty()) { idle(); Thread.sleep(10) } }
        idle()
    }

    /**
     * JUnit makes a new instance for each test, so every test gets its own controller. `setup()`
     * is called inside the test, after remote config defaults are set.
     */
    private val controller = Robolectric.buildActivity(DeliveryTypesActivity::class.java)

    @After
    fun clear() {
        // The activity is torn down first, so its listeners are gone before sign-out and the
        // clearing of the store.
        controller.pause().stop().destroy()
        FirebaseAuth.getInstance().signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    @Test
    fun homeShowsThePlateAndTheCountPerType() {
        // Defaults must be set before `setup()` because the screen reads these flags as it is
        // created.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("use_home_module" to true, "drawer_menu" to true))
        val home = controller.setup().get()
        idle()
        val plate = home.findViewById<TextView>(R.id.delivery_types_plate)!!
        assertTrue(plate.isShown)
        assertEquals("Placa: ABC1D23", plate.text)
        val list = home.findViewById<RecyclerView>(R.id.types_recycler_view)!!
        // A RecyclerView only binds rows after it has been measured and laid out, so without this
        // `getChildAt(0)` would be null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("Entregas", row.findViewById<TextView>(R.id.delivery_types_list_item_text)!!.text)
        // The count is 2 because route1 has two documents, d1 and d2, under its "entregas"
        // collection.
        assertEquals("2", row.findViewById<TextView>(R.id.delivery_types_count)!!.text)
        assertEquals(View.GONE, home.findViewById<View>(R.id.without_routes_content)!!.visibility)

        // The app (version 1) is below the latest but not the minimum: the banner can be closed
        val banner = home.findViewById<View>(R.id.update_alert)!!
        assertTrue(banner.isShown)
        home.findViewById<View>(R.id.btn_close_update_alert)!!.performClick()
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun logoutFromTheMenuSignsTheDriverOut() {
        val home = controller.setup().get()
        home.findViewById<View>(R.id.button_menu)!!.performClick()
        // The menu button shows a PopupMenu. Its click listener is called directly with the logout
        // item, and the confirm dialog's positive button is then pressed.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(home.isFinishing)
    }

    @Test
    fun logoutFromTheDrawerSignsTheDriverOut() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("use_home_module" to true, "drawer_menu" to true))
        val home = controller.setup().get()
        idle()
        val toolbar = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.delivery_types_toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it.contentDescription == "Abrir menu" }.performClick()
        // Advances the looper clock by one second, so the drawer's opening animation has time to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val drawer = home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!
        // Lets the drawer finish settling its scroll, so that `isDrawerOpen` reports the final
        // state.
        drawer.computeScroll()
        idle()
        assertTrue(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START))
        val logout = home.findViewById<View>(R.id.group_menu_logout)!!
        // Clicking the configurations group reveals the logout entry inside it.
        home.findViewById<View>(R.id.group_menu_configurations)!!.performClick()
        assertTrue(logout.isShown)
        logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(home.isFinishing)
    }

    @Test
    fun deviceRegistrationPostsToTheConfiguredAddressThenStoresTheDeviceAndToken() {
        // Port 0 asks for any free port, and the backlog of 1 is enough for the single request.
        // The address is then given to the app through remote config.
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        var request = ""
        val serving = thread {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                // Reads header lines up to the blank line that ends the HTTP head.
                val head = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                val length = head.first { it.startsWith("Content-Length", true) }.substringAfter(":").trim().toInt()
                // Keeps the request line and exactly Content-Length characters of body. A single
                // `read` is assumed to return the whole short body.
                request = head.first() + " " + CharArray(length).also { input.read(it) }.concatToString()
                val body = "{\"seconds\":1700000000,\"nanoseconds\":0}"
                // The reply is a JSON seconds/nanoseconds pair. "Connection: close" tells the
                // client that the response ends when the socket closes.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray())
            }
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network as Wi-Fi. The registration call is only expected to reach the
        // server under these conditions.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("use_home_module" to true,
            "timestamp_api" to "http://127.0.0.1:${server.localPort}/timestamp"))
        controller.setup()
        // Waits for up to about 5 s for the server thread to take and answer the request, then
        // settles so the Firestore write can follow.
        repeat(500) { if (serving.isAlive) { idle(); Thread.sleep(10) } }
        repeat(30) { idle(); Thread.sleep(10) }
        server.close()

        val uid = FirebaseAuth.getInstance().uid!!
        // The app posts a JSON body that holds only the signed-in uid.
        assertEquals("POST /timestamp HTTP/1.1 {\"uid\":\"$uid\"}", request)
        val device = FirebaseFirestore.getInstance().collection("Drivers/$uid/device_info").get().result.documents.single()
        // The stored server timestamp is the one the fake server returned, so the value comes from
        // the service and not from the device clock.
        assertEquals(Timestamp(1700000000, 0), device.get("serverTimestamp"))
        assertEquals("robolectric", device.getString("device"))
        assertTrue(device.getString("token")!!.isNotEmpty())
    }

    companion object {
        /**
         * `${'$'}` puts a literal "$ref" key into the raw string, marking activeRouteReference as
         * a document reference to route1. "{uid}" marks where the signed-in driver's id goes.
         */
        val SEED = """{
          "Drivers/{uid}": {"id": "{uid}", "name": "Ana Souza", "plate": "ABC1D23", "activeRouteReference": {"${'$'}ref": "Routes/route1"}},
          "Routes/route1": {"id": "route1"},
          "Versions/latest": {"versionCode": 5, "minVersionCode": 1},
          "DeliveryTypes/entregas": {"id": "entregas", "order": 0, "namePlural": "Entregas",
            "color": {"primaryHex": "#FF1E88E5", "gradient": {"startHex": "#FF1E88E5", "endHex": "#FF64B5F6"}}},
          "Routes/route1/entregas/d1": {"id": "d1", "order": 0},
          "Routes/route1/entregas/d2": {"id": "d2", "order": 1}
        }"""
    }
}
