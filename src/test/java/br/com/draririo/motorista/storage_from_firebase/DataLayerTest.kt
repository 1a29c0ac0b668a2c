/*
 * Exercises the Firebase-backed data layer under Robolectric with a signed-in test user and seeded
 * documents. It covers the repository caches, driver and delivery writes, file-deletion requests,
 * snapshot listeners, Storage uploads, the SQLite upgrade path and Firestore logging. signIn
 * resets the FirebaseUtils singleton, signs in and seeds the data. Each step is followed by idle,
 * because listener callbacks and task completions are posted to the paused main looper and only
 * run when it is drained. clear signs out and drains the looper before wiping the local Firestore
 * store, so no cached document survives into the next test.
 */
package br.com.draririo.motorista.storage_from_firebase

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Route
import br.com.draririo.motorista.storage_from_firebase.logging.FirestoreLogging
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The runner supplies the application, which app is cast to AppInit, so that cast holds only under
 * this runner.
 */
@RunWith(AppTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun signIn() {
        // One process per test: FirebaseUtils keeps the Context and SQLite handle it was made with.
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        // Rebuilt with this test's application after the field is cleared above; the tests later
        // reach it through the argument-less getWithBase().
        FirebaseUtils.getWithBase(app)
        AppHost.signIn()
        // Seeding follows sign-in, and the test bodies address the signed-in driver's document as
        // Drivers/$uid.
        AppHost.seed(javaClass.getResource("/seed.json")!!.readText())
        // Drains the posted sign-in and seed work so the test starts with it done.
        idle()
    }

    @After
    fun clear() {
        // Signing out and draining the resulting callbacks comes before clearLocalStore.
        auth.signOut()
        idle()
        FirebaseFirestore.clearLocalStore()
    }

    /**
     * Runs every task already due on the paused main looper without advancing its clock; delayed
     * tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cacheLoadsForTheSignedInDriverAndClearsOnSignOut() {
        // init loads the signed-in driver's data; isFinished is checked only after idle has
        // delivered the loaded snapshots.
        DatabaseRepository.init()
        idle()
        assertTrue(DatabaseRepository.isFinished)
        assertEquals("Ana Souza", DriverRepository.driverCache.name)
        assertEquals("route1", RouteRepository.getActualRouteId())
        assertEquals("fp-123", DriverRepository.getFirstDeviceByFingerprint("fp-123")?.fingerprint)
        // A fingerprint no device has gives null rather than a default device.
        assertNull(DriverRepository.getFirstDeviceByFingerprint("fp-other"))

        // Signing out resets the caches: isFinished goes false and the route id reads as an empty
        // string, not the previous route1.
        auth.signOut()
        idle()
        assertFalse(DatabaseRepository.isFinished)
        assertEquals("", RouteRepository.getActualRouteId())
    }

    /**
     * Reads .result directly, so it relies on the get task being complete when it returns; data is
     * null for a missing document, which the deletion test checks.
     */
    private fun doc(path: String) = db.document(path).get().result.data

    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Throws if nobody is signed in; each test reaches it only after signIn.
     */
    private val uid get() = auth.uid!!

    @Test
    fun cafsFinishWithTheirDeliveriesLoaded() {
        // The driver and delivery type caches are set directly, which fixes the driver the CAF
        // references and the subcollection, normal, that holds its deliveries.
        DriverRepository.driverCache = Driver(id = uid)
        DeliveryTypeRepository.deliveryTypesCache = listOf(DeliveryType(id = "normal"))
        db.document("Cafs/caf1").set(mapOf("id" to "caf1", "driver" to db.document("Drivers/$uid"), "endTime" to Date()))
        db.document("Cafs/caf1/normal/d1").set(mapOf("id" to "d1"))
        db.document("Cafs/caf1/normal/d2").set(mapOf("id" to "d2"))

        var loaded: Int? = null
        // The callback runs once the CAFs finish loading; fullCopy is keyed by delivery type id,
        // so a size of 2 means both d1 and d2 under normal were read.
        CafsRepository.init { loaded = CafsRepository.fullCopy["normal"]?.size ?: 0 }
        idle()
        assertEquals(2, loaded)
    }

    @Test
    fun driverUpdatesWriteTheSignedInDriversDocument() {
        DriverRepository.updatePlate("ABC1D23")
        DriverRepository.disableForceUpload()
        DriverRepository.updateDriverAvailability("ONLINE")
        // transferQuantity is set to 3 first, so the assert below can show that
        // disableNewDeliveriesNotification writes it as an explicit null that keeps the key.
        db.document("Drivers/$uid").update("transferQuantity", 3L)
        DriverRepository.disableNewDeliveriesNotification()
        val driver = doc("Drivers/$uid")!!
        assertEquals("ABC1D23", driver["plate"])
        assertEquals(false, driver["forceUpload"])
        assertEquals("ONLINE", driver["available"])
        assertTrue(driver.containsKey("transferQuantity") && driver["transferQuantity"] == null)
    }

    @Test
    fun updateListWritesEachDeliveryOrderInOneBatch() {
        db.document("Routes/route1/normal/d1").set(mapOf("id" to "d1", "order" to 0L))
        db.document("Routes/route1/normal/d2").set(mapOf("id" to "d2", "order" to 1L))
        // List positions become order values: d2 at index 0 gets 0 and d1 at index 2 gets 2, so
        // the id-less Delivery at index 1 does not shift the others.
        DeliveryRepository.updateList("route1", "normal", arrayListOf(Delivery(id = "d2"), Delivery(), Delivery(id = "d1")))
        // Asserted without idle: the batch is read from the local store right after updateList
        // returns.
        assertEquals(0L, doc("Routes/route1/normal/d2")!!["order"])
        assertEquals(2L, doc("Routes/route1/normal/d1")!!["order"])
    }

    @Test
    fun deleteFilesRepositoryDeletesTheNamedFileThenItsRequest() {
        val file = File(app.filesDir, "evidence.jpg").apply { writeText("jpg") }
        // The repository is created before the request is written, so it is already in place when
        // the toDelete document appears; the request names the file by its absolute path.
        DeleteFilesRepository()
        db.document("Drivers/$uid/toDelete/req1").set(mapOf("file" to file.absolutePath))
        idle()
        assertFalse(file.exists())
        // Once the request is handled, both the file and the request document are gone.
        assertNull(doc("Drivers/$uid/toDelete/req1"))
    }

    @Test
    fun setDocumentOverwritesButEndInfoMergesIntoTheDelivery() {
        // insertDeliveryEndInfo targets the cached route's delivery, so routeCache names route1;
        // the barcode surviving the call shows it merges rather than overwrites.
        RouteRepository.routeCache = Route(id = "route1")
        db.document("Routes/route1/deliveries/d1").set(mapOf("barcode" to "B1", "status" to "ENTREGAR"))
        FirebaseUtils.getWithBase().insertDeliveryEndInfo(mapOf("deliveryEndInfo" to mapOf("offlineSend" to true)), "d1")
        idle()
        assertEquals("B1", doc("Routes/route1/deliveries/d1")!!["barcode"])
        // setDocument then replaces the whole document, leaving status as its only field.
        FirebaseUtils.getWithBase().setDocument("Routes/route1/deliveries", "d1", mapOf("status" to "ENTREGUE")) {}
        assertEquals(mapOf("status" to "ENTREGUE"), doc("Routes/route1/deliveries/d1"))
    }

    @Test
    fun removedListenerGetsNoMoreSnapshots() {
        val seen = mutableListOf<Int>()
        // The first snapshot, delivered on idle, has 0 documents and the d1 write gives 1; after
        // remove, the d2 write adds nothing to seen.
        val registration = FirebaseUtils.getWithBase().getRealTimeCollection("Routes/route1/normal") { snapshot, _ ->
            seen.add(snapshot!!.documents.size)
        }
        db.document("Routes/route1/normal/d1").set(mapOf("id" to "d1"))
        idle()
        registration.remove()
        db.document("Routes/route1/normal/d2").set(mapOf("id" to "d2"))
        idle()
        assertEquals(listOf(0, 1), seen)
    }

    @Test
    fun filteredAndSingleDocumentListenersGetNoMoreSnapshotsOnceRemoved() {
        val seen = mutableListOf<String>()
        val utils = FirebaseUtils.getWithBase()
        // Both listeners are removed after their first snapshots only: an empty filtered list and
        // a missing d1. The later write to d1 must add neither a "list 1" nor a "document true"
        // entry.
        val filtered = utils.getRealTimeDocumentFilteredList(listOf(FirebaseUtils.FilterField("id", "d1")), "Routes/route1/normal") { snapshot, _ ->
            seen.add("list ${snapshot!!.documents.size}")
        }
        val single = utils.getRealTimeDocument("Routes/route1/normal", "d1") { snapshot, _ ->
            seen.add("document ${snapshot!!.exists()}")
        }
        idle()
        filtered.remove()
        single.remove()
        db.document("Routes/route1/normal/d1").set(mapOf("id" to "d1"))
        idle()
        assertEquals(listOf("list 0", "document false"), seen)
    }

    @Test
    fun uploadKeepsItsSessionUntilItSucceedsThenDeletesTheFile() {
        val file = File(app.filesDir, "R1-S2-photo.jpg").apply { writeText("jpg") }
        val database = SQLiteDatabaseHandler(app)
        // The pending-upload row is keyed by the file's absolute path; the assert confirms it
        // exists before the upload.
        database.addFirebaseUpdateValues("obj", "{\"id\":\"R1-S2\"}", "", file.absolutePath)
        assertEquals("obj", database.getFirebaseUploadInfo(file.absolutePath)!!.infoType)

        val task = FirebaseUtils.getWithBase().uploadImageSync(file, "route1/normal/2026/R1-S2-photo.jpg")
        var done = false
        task.addOnCompleteListener { done = true }
        // Polls by sleeping 10 ms and draining the looper until the completion listener has run;
        // there is no timeout.
        while (!done) { Thread.sleep(10); idle() }

        assertTrue(task.isSuccessful)
        // On success the local file and its pending-upload row are both removed.
        assertFalse(file.exists())
        assertNull(database.getFirebaseUploadInfo(file.absolutePath))
        // The object is stored under the ICS-Delivery prefix plus the given path; the test reads
        // the download URL's path as a local file to compare contents.
        val stored = FirebaseStorage.getInstance().reference.child("ICS-Delivery/route1/normal/2026/R1-S2-photo.jpg")
        assertEquals("jpg", File(stored.downloadUrl.result.path!!).readText())
    }

    @Test
    fun uploadsAreStillRecordedAfterUpgradingAVersion3Database() {
        // Version 3 had the upload table without its path column and no last-login table.
        app.deleteDatabase("IcsDeliveryDB")
        // The old schema is built by hand and stamped version 3, so SQLiteDatabaseHandler opens it
        // as an upgrade; the parent directory is created first because openOrCreateDatabase does
        // not create it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("IcsDeliveryDB").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE EndInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, awbId TEXT, strEndInfo TEXT)")
            it.execSQL("CREATE TABLE FirebaseUpLoading (id INTEGER PRIMARY KEY AUTOINCREMENT, typeInfo TEXT, info TEXT, uri TEXT)")
            it.version = 3
        }
        val database = SQLiteDatabaseHandler(app)
        // Adding and then finding a row by path works only if the upgrade gave FirebaseUpLoading a
        // place to store the path.
        database.addFirebaseUpdateValues("obj", "{\"id\":\"R1-S2\"}", "", "/files/R1-S2-photo.jpg")
        assertEquals("obj", database.getFirebaseUploadInfo("/files/R1-S2-photo.jpg")?.infoType)
    }

    @Test
    fun firestoreLoggingWritesTheLogDocumentAfterTheInterval() {
        // Remote Config defaults turn Firestore logging on with an interval of 1 and give the
        // preference names and the date format the logger reads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "can_log_to_firestore" to true, "logging_interval" to 1L,
            "logs_preferences" to "logs", "variables_logs_preferences" to "vars",
            "firestore_logging_date_format" to "dd.MM.yyyy HH:mm:ss.SSS"))
        val logging = FirestoreLogging()
        logging.init(app)
        // The cached driver has logs enabled; after the flush the driver document holds
        // logsEnabled false.
        DriverRepository.driverCache = Driver(id = uid, logsEnabled = true)
        logging.log("delivery started")
        logging.setVariable("battery", 80)
        // Advancing the looper clock by a minute runs the delayed write, which a plain idle would
        // leave queued.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)

        assertEquals(false, doc("Drivers/$uid")!!["logsEnabled"])
        val logs = db.collection("Drivers/$uid/Logs").get().result.documents
        // At least one Logs document must hold both the message and the variable.
        assertTrue(logs.any { it.data.toString().contains("delivery started") && it.data.toString().contains("battery") })
    }
}
