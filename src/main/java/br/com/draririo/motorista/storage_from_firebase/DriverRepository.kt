package br.com.draririo.motorista.storage_from_firebase

import android.util.Log
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Config
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.subjects.BehaviorSubject

/**
 * Each public var below mirrors its value into a BehaviorSubject from its setter, so new
 * subscribers get the latest value at once. Property initializers skip the setter, so each subject
 * starts from the value passed to createDefault.
 */
object DriverRepository {

    private const val TAG = "DriverRepository"
    private const val BUTTON_DELIVERY_REPORT = "btn_delivery_report"
    private val remote: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    /**
     *   As lists que atualizam os observables ao serem alteradas
     */

    @get:JvmName("deviceList")
    var deviceList: List<DeviceInfoInit> = emptyList()
        set(value) {
            field = value
            devicesObservable.onNext(value)
        }

    var configList: List<Config> = emptyList()
        set(value) {
            field = value
            configsObservable.onNext(value)
        }

    var initialized: Boolean = false
        set(value) {
            field = value
            initializedObservable.onNext(value)
        }

    val initializedObservable: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(initialized)

    @get:JvmName("driverCache")
    var driverCache: Driver = Driver()
        set(value) {
            field = value
            driverObservable.onNext(value)
        }

    @get:JvmName("driverObservable")
    val driverObservable: BehaviorSubject<Driver> =
        BehaviorSubject.createDefault(driverCache)

    /**
     * Os observables para pegar os devices e configs, para serem usados em outras views.
     */

    val devicesObservable: BehaviorSubject<List<DeviceInfoInit>> =
        BehaviorSubject.createDefault(deviceList)

    val configsObservable: BehaviorSubject<List<Config>> = BehaviorSubject.createDefault(configList)


    /**
     *  As referencias pra poder remover os listeners
     */
    private var configReference: ListenerRegistration? = null
    /**
     * This is only ever set to true in this object, and clean() does not reset it.
     */
    var configsChanged: Boolean = false
    private var deviceReference: ListenerRegistration? = null
    private var driverReference: ListenerRegistration? = null

    fun init() {
        getDriver()
    }

    /**
     *   Esta function escuta o driver logado em real-time
     */
    fun getDriver() {
        Log.d(TAG, "getDriver: Verificando Firebase")
        // The !! throws if no user is signed in, so this must only run after login. The
        // registration is kept so that clean() can stop the listener.
        driverReference = FirebaseUtils.getWithBase()
            .getCollectionReference("Drivers")
            .document(DatabaseRepository.fireAuth.currentUser?.uid!!)
            .addSnapshotListener { snapshot, e ->
                Log.d(TAG, "getDriver: Snapshot Foi Ativado")
                // On an error, a null snapshot or a document that can't be mapped, the caches keep
                // their last values and initialized is not set.
                if (e == null) {
                    Log.d(TAG, "getDriver: Nao Houve Erros")
                    if (snapshot != null) {
                        val driver = snapshot.toObject(Driver::class.java)
                        if (driver != null) {
                            driverCache = driver
                            // Every driver snapshot registers the device and config listeners
                            // again, because the path depends on the driver id and the active
                            // group.
                            getDevice()
                            getConfigs()
                            // The listeners above fill their lists asynchronously, so the device
                            // and config lists may still be empty when this becomes true.
                            initialized = true
                        }
                    }
                }
            }
    }


    /**
     *   Esta function pega o primeiro device da lista com o fingerprint informado, ou null se nao houver
     */
    fun getFirstDeviceByFingerprint(fingerprint: String): DeviceInfoInit? {
        // Returns the first match in snapshot order, even if several devices share the
        // fingerprint.
        val filteredList = deviceList.filter { it.fingerprint == fingerprint }
        return if (filteredList.isNotEmpty()) {
            filteredList[0]
        } else {
            null
        }
    }
    /**
     *   Esta function escuta os devices do driver, para poder pegar depois pelo fingerprint
     */
    fun getDevice() {
        // The old listener is removed first so that repeated driver snapshots don't stack
        // duplicate listeners.
        deviceReference?.remove()
        deviceReference = FirebaseUtils.getWithBase()
            .getCollectionReference("Drivers/${driverCache.id}/device_info")
            .addSnapshotListener { snapshot, e ->
                if (e == null) {
                    if (snapshot != null) {
                        val list = snapshot.toObjects(DeviceInfoInit::class.java)
                        // An empty snapshot keeps the previous list instead of clearing it.
                        if (list.isNotEmpty())
                            deviceList = list
                    }
                }
            }
    }

    /**
     *   Esta function escuta as configuracoes do grupo ativo do driver
     */
    private fun getConfigs() {
        // Without an active group, no config listener is registered or replaced.
        if (driverCache.activeGroup != null) {
            configReference?.remove()
            configReference = FirebaseUtils.getWithBase()
                .getCollectionReference("${driverCache.activeGroup!!.path}/Settings")
                .addSnapshotListener { snapshot, e ->
                    if (e == null) {
                        if (snapshot != null) {
                            val list = snapshot.toObjects(Config::class.java)
                            if (list.isNotEmpty()) {
                                // Firestore reports every document as ADDED on the first snapshot,
                                // so only later edits set the flag.
                                for(items in snapshot.documentChanges){
                                    if(items.type == DocumentChange.Type.MODIFIED){
                                        configsChanged = true
                                    }
                                }
                                configList = list
                                configsObservable.onNext(configList)
                            }
                        }
                    }
                }
        }
    }


    fun disableForceUpload() {
        // If no user is signed in, the chain stops at null and nothing is written.
        DatabaseRepository.fireAuth.currentUser?.uid?.let { uid ->
            FirebaseUtils.getWithBase().getCollectionReference("Drivers")
                .document(uid)
        }?.update("forceUpload", false)
    }

    fun updatePlate(plate: String) {
        DatabaseRepository.fireAuth.currentUser?.uid?.let { uid ->
            FirebaseUtils.getWithBase().getCollectionReference("Drivers")
                .document(uid)
        }?.update("plate", plate)
    }

    fun updateDriverAvailability(state: String) {
        DatabaseRepository.fireAuth.currentUser?.uid?.let { uid ->
            FirebaseUtils.getWithBase()
                .updateDocument("/Drivers", uid, "available", state) {}
        }
    }

    // Limpa o transferQuantity do driver logado
    fun disableNewDeliveriesNotification() {
        // This writes an explicit null value; it does not delete the field.
        DatabaseRepository.fireAuth.currentUser?.uid?.let { uid ->
            FirebaseUtils.getWithBase().getCollectionReference("Drivers")
                ?.document(uid)
        }?.update("transferQuantity", null)
    }

    fun clean() {
        // The listeners are removed first so a late snapshot can't refill the caches after they
        // are reset.
        driverReference?.remove()
        deviceReference?.remove()
        configReference?.remove()
        // Resetting through the setters pushes the empty values to subscribers.
        driverCache = Driver()
        deviceList = emptyList()
        configList = emptyList()
        initialized = false
    }

    // Getter forms that callers use.
    fun getDriverCache(): Driver = driverCache
    fun getDeviceList(): List<DeviceInfoInit> = deviceList
    fun getDriverObservable(): BehaviorSubject<Driver> = driverObservable
}
