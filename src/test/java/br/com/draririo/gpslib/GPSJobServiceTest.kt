/*
 * Robolectric tests of GPS tracking. They check how GeolocationParameter picks a request interval
 * from the battery level and the BatteryGeoRequests documents. They also check that GPSJobService
 * writes fixes under Drivers/{uid}/locations with the route id and leaves no location listener
 * behind. Setup resets the FirebaseUtils singleton, signs in and seeds three battery levels.
 * Teardown signs out and clears Firestore's local store.
 */
package br.com.draririo.gpslib

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Route
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GPSJobServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun signIn() {
        // Sets the private static fireUtil to null through reflection, with a null receiver.
        // getWithBase then builds a fresh instance for this test's app.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.signIn()
        AppHost.seed("""{
            "BatteryGeoRequests/low": {"batteryLevel": 20, "requestIntervalMilli": 60000},
            "BatteryGeoRequests/half": {"batteryLevel": 50, "requestIntervalMilli": 30000},
            "BatteryGeoRequests/full": {"batteryLevel": 100, "requestIntervalMilli": 10000}}""")
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun intervalIsTheOneOfTheLowestConfiguredLevelAtOrAboveTheBatterys() {
        // A sticky broadcast lets BatteryInformation read level 35 without a receiver registered
        // beforehand.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 35))
        val parameter = GeolocationParameter()
        // Runs the queued main looper work so the seeded levels are loaded.
        idle()
        // 35 lies between 20 and 50, so the 50 level's 30000 ms applies. 101 is above every level,
        // so the default applies.
        assertEquals(30000L, parameter.getMiliParam(BatteryInformation(app).batLevel))
        assertEquals(parameter.miliDefault, parameter.getMiliParam(101))
    }

    /** Location permission granted, with the GPS as the only enabled provider. */
    private fun gpsOnly() = shadowOf(app.getSystemService(LocationManager::class.java)).apply {
        // With NETWORK off, any fix the job gets comes from the GPS provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setLocationEnabled(true)
        setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun startedJobWritesTheCurrentFixWithTheRoute() {
        val locations = gpsOnly()
        // The fix the job should write: latitude -22.9, longitude -43.2.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -22.9; longitude = -43.2 })
        val uid = FirebaseAuth.getInstance().uid!!
        // The asserted path uses this driver's uid and the asserted routeId is this route's id.
        DriverRepository.driverCache = Driver(id = uid)
        RouteRepository.routeCache = Route(id = "route1")

        val service = Robolectric.buildService(GPSJobService::class.java).create().get()
        service.onStartJob(null)
        val written = FirebaseFirestore.getInstance().collection("Drivers/$uid/locations")
        val deadline = System.currentTimeMillis() + 5000
        // The write lands asynchronously, so this polls every 20 ms for up to 5 s before reading.
        while (written.get().result.isEmpty && System.currentTimeMillis() < deadline) Thread.sleep(20)
        service.onStopJob(null)

        val signal = written.get().result.documents.first().data!!
        assertEquals("route1", signal["routeId"])
        @Suppress("UNCHECKED_CAST")
        val position = (signal["location"] as Map<String, Any?>)["location"] as Map<String, Any?>
        assertEquals(-22.9, position["lat"])
        assertEquals(-43.2, position["long"])
    }

    @Test
    fun eachPassRemovesItsLocationListenerAndNoneIsLeftWhenTheJobStops() {
        val locations = gpsOnly()
        val uid = FirebaseAuth.getInstance().uid!!
        DriverRepository.driverCache = Driver(id = uid)
        RouteRepository.routeCache = Route(id = "route1")
        // Seeds 20 ms at every level so the passes repeat fast enough for three writes within the
        // deadline.
        AppHost.seed("""{
            "BatteryGeoRequests/low": {"batteryLevel": 20, "requestIntervalMilli": 20},
            "BatteryGeoRequests/half": {"batteryLevel": 50, "requestIntervalMilli": 20},
            "BatteryGeoRequests/full": {"batteryLevel": 100, "requestIntervalMilli": 20}}""")

        val service = Robolectric.buildService(GPSJobService::class.java).create().get()
        // Runs the queued main looper work before the job starts.
        idle()
        service.onStartJob(null)
        val written = FirebaseFirestore.getInstance().collection("Drivers/$uid/locations")
        val deadline = System.currentTimeMillis() + 5000
        while (written.get().result.documents.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Keeps the loop thread before stopping the job, then joins it so no pass is still running
        // when the listeners are counted.
        val loop = service.thread!!
        service.onStopJob(null)
        loop.join(5000)

        assertTrue(written.get().result.documents.size >= 3)
        // Zero means every pass removed the listener it added, the last one included.
        assertEquals(0, locations.locationUpdateListeners.size)
    }
}
