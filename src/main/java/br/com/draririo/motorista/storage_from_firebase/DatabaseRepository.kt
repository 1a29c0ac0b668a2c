package br.com.draririo.motorista.storage_from_firebase

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Coordinates first-time loading of every Firestore-backed repository and publishes one flag that
 * turns true once all tracked repositories have reported in.
 */
object DatabaseRepository : CoroutineScope{
    private val TAG = "DatabaseRepository"
    val fireAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * The initializer writes the backing field directly without calling the setter, so
     * isFinishedObservable does not need to exist yet; later assignments always push the new value
     * to subscribers.
     */
    fun isFinished(): Boolean = isFinished

    @get:JvmName("finished")
    var isFinished:Boolean = false
    set(value) {
        field = value
        isFinishedObservable.onNext(value)
    }
    /**
     * A BehaviorSubject replays its latest value, so a late subscriber still learns whether
     * loading already completed.
     */
    val isFinishedObservable = BehaviorSubject.createDefault(isFinished)
    // Loading state of each repository, keyed by the names below
    var finishedHash = hashMapOf<String,Boolean>()
    val DRIVER = "Driver"
    val ROUTE = "Route"
    val DOCUMENT_TYPE = "DocumentType"
    val DELIVERY_CONFERENCE_TYPE = "DeliveryConferenceType"
    val DELIVERY_NEIGHBOR_TYPE = "DeliveryNeighborType"
    val REFUSED_TYPE = "RefusedType"
    val SIMPLIFIED_REFUSED_TYPE = "SimplifiedRefusedType"
    val REVERSE_REFUSED_TYPE = "ReverseRefusedType"
    val CONFRONTATION_REFUSED_TYPE = "ConfrontationRefusedType"
    val RECEIVER_TYPE = "ReceiverType"
    val CONFRONTATION_RECEIVER_TYPE = "ConfrontationReceiverType"
    val MODULE_MANAGER = "ModuleManager"
    val POSITION_MESSAGES = "PositionMessages"
    val ELECTRIC_FENCE_CONFIGS = "ElectricFenceConfigs"
    val CONCAT_IMAGE_CONFIGS = "ConcatImageConfigs"
    val TOTAL_CLUBE_CONFIG = "TotalClubeConfig"
    val ELECTRONIC_FENCE_STRINGS = "ElectronicFenceStrings"
    val DELIVERY_COLOR = "DeliveryColor"
    val REPORT_TYPE = "ReportType"
    val POSITION_PARAMETERS = "PositionParameters"
    val USER_PROFILE_FIELDS_ENABLE_EDIT = "UserProfileFieldsEnableEditRepository"
    val TIME_TO_HOLD_BTN_DRIVER_AVAILABILITY = "TimeToHoldBtnDriverAvailability"
    val DELIVERY_TYPE = "DeliveryType"
    val DELIVERY = "Delivery"
    /**
     * CRITERIA is never put into finishedHash, so it has no effect on isFinished.
     */
    val CRITERIA = "Criteria"

    /**
     * Keyed by the same names passed to removeDisposable; a key that was never stored makes
     * removal a no-op.
     */
    var disposables = hashMapOf<String,Disposable>()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope and its other
     * children.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Must run before any subscription fires, because every handler reads its flag with !! and a
     * missing key would throw. This seeds 24 keys; isFinished becomes true only when all 24 are
     * true.
     */
    fun init() {
        finishedHash[DRIVER] = false
        finishedHash[ROUTE] = false
        finishedHash[SIMPLIFIED_REFUSED_TYPE] = false
        finishedHash[REVERSE_REFUSED_TYPE] = false
        finishedHash[CONFRONTATION_REFUSED_TYPE] = false
        finishedHash[DOCUMENT_TYPE] = false
        finishedHash[REFUSED_TYPE] = false
        finishedHash[RECEIVER_TYPE] = false
        finishedHash[CONFRONTATION_RECEIVER_TYPE] = false
        finishedHash[MODULE_MANAGER] = false
        finishedHash[POSITION_MESSAGES] = false
        finishedHash[DELIVERY_COLOR] = false
        finishedHash[REPORT_TYPE] = false
        finishedHash[ELECTRIC_FENCE_CONFIGS] = false
        finishedHash[CONCAT_IMAGE_CONFIGS] = false
        finishedHash[TOTAL_CLUBE_CONFIG] = false
        finishedHash[ELECTRONIC_FENCE_STRINGS] = false
        finishedHash[POSITION_PARAMETERS] = false
        finishedHash[USER_PROFILE_FIELDS_ENABLE_EDIT] = false
        finishedHash[TIME_TO_HOLD_BTN_DRIVER_AVAILABILITY] = false
        finishedHash[DELIVERY_TYPE] = false
        finishedHash[DELIVERY_CONFERENCE_TYPE] = false
        finishedHash[DELIVERY_NEIGHBOR_TYPE] = false
        finishedHash[DELIVERY] = false
        // Registration happens on the main dispatcher through this object's scope.
        runInThread()
    }

    fun runInThread() = launch {
        // Fires on every auth state change: a signed-in user starts loading, and a null user tears
        // everything down so the next sign-in starts from all-false flags.
        fireAuth.addAuthStateListener {
            if(it.currentUser != null){
                ModuleManagerRepository.init()
                disposables["moduleManager"] = ModuleManagerRepository.moduleManagerObservable.subscribe {
                    // Only the first emission counts. The flag check stops later emissions from
                    // disposing again or calling checkDone again.
                    if(!finishedHash[MODULE_MANAGER]!!){
                        finishedHash[MODULE_MANAGER] = true
                        removeDisposable("moduleManager")
                        checkDone()
                    }
                }
                DeliveryColorRepository.init()
                disposables["deliveryColor"] = DeliveryColorRepository.deliveryColorListObservable.subscribe {
                    if(!finishedHash[DELIVERY_COLOR]!!){
                        finishedHash[DELIVERY_COLOR] = true
                        removeDisposable("deliveryColor")
                        checkDone()
                    }
                }
                // These callbacks have no entry in finishedHash, so they only trigger another
                // evaluation of the tracked flags.
                VersionsRepository.init {
                    checkDone()
                }
                BatteryGeoLocationRepository.init {
                    checkDone()
                }
                DeliveryReceiverTypeRepository.init()
                disposables["deliveryReceiverType"] = DeliveryReceiverTypeRepository.deliveryReceiverTypesObservable.subscribe {
                    if(!finishedHash[RECEIVER_TYPE]!!){
                        finishedHash[RECEIVER_TYPE] = true
                        removeDisposable("deliveryReceiverType")
                        checkDone()
                    }
                }
                disposables["confrontationReceiverType"] = DeliveryReceiverTypeRepository.confrontationReceiverTypesObservable.subscribe {
                    if(!finishedHash[CONFRONTATION_RECEIVER_TYPE]!!){
                        finishedHash[CONFRONTATION_RECEIVER_TYPE] = true
                        removeDisposable("confrontationReceiverType")
                        checkDone()
                    }
                }
                DeleteFilesRepository()
                DeliveryTypeRepository.init()
                disposables[DELIVERY_TYPE] = DeliveryTypeRepository.initializedObservable.subscribe {
                    // Only a true value marks this step done; false emissions are ignored.
                    if(it){
                        if(!finishedHash[DELIVERY_TYPE]!!){
                            finishedHash[DELIVERY_TYPE] = true
                            removeDisposable(DELIVERY_TYPE)
                            checkDone()
                        }
                    }
                }
                DeliveryUtilsTypeRepository.init()
                disposables["deliveryConferenceType"] = DeliveryUtilsTypeRepository.deliveryConferenceTypeObservable.subscribe {
                    if(!finishedHash[DELIVERY_CONFERENCE_TYPE]!!){
                        finishedHash[DELIVERY_CONFERENCE_TYPE] = true
                        removeDisposable("deliveryConferenceType")
                        checkDone()
                    }
                }
                // The source here is deliveryConferenceTypeObservable, so this flag is set by the
                // same stream as DELIVERY_CONFERENCE_TYPE.
                disposables["deliveryNeighborType"] = DeliveryUtilsTypeRepository.deliveryConferenceTypeObservable.subscribe {
                    if(!finishedHash[DELIVERY_NEIGHBOR_TYPE]!!){
                        finishedHash[DELIVERY_NEIGHBOR_TYPE] = true
                        removeDisposable("deliveryNeighborType")
                        checkDone()
                    }
                }
                DocumentTypesRepository.init()
                disposables["documentType"] = DocumentTypesRepository.documentTypesObservable.subscribe {
                    if(!finishedHash[DOCUMENT_TYPE]!!){
                        finishedHash[DOCUMENT_TYPE] = true
                        removeDisposable("documentType")
                        checkDone()
                    }
                }

                ReportTypesRepository.init()
                disposables["reportTypes"] = ReportTypesRepository.reportTypesObservable.subscribe {
                    if(!finishedHash[REPORT_TYPE]!!){
                        finishedHash[REPORT_TYPE] = true
                        removeDisposable("reportTypes")
                        checkDone()
                    }
                }
                PositionParamRepository.init()
                disposables["positionParam"] = PositionParamRepository.positionParamObservable.subscribe {
                    // A null emission does not count as loaded; the handler waits for a non-null
                    // value.
                    if(it!=null && !finishedHash[POSITION_PARAMETERS]!!){
                        finishedHash[POSITION_PARAMETERS] = true
                        removeDisposable("positionParam")
                        checkDone()
                    }
                }
                RefusedTypeRepository.init()
                disposables["refusedType"] = RefusedTypeRepository.refusedTypeObservable.subscribe {
                    if(!finishedHash[REFUSED_TYPE]!!){
                        finishedHash[REFUSED_TYPE] = true
                        removeDisposable("refusedType")
                        checkDone()
                    }
                }

                disposables["simplifiedRefusedType"] = RefusedTypeRepository.simplifiedRefusedTypeObservable.subscribe {
                    if(!finishedHash[SIMPLIFIED_REFUSED_TYPE]!!){
                        finishedHash[SIMPLIFIED_REFUSED_TYPE] = true
                        removeDisposable("simplifiedRefusedType")
                        checkDone()
                    }
                }

                disposables["reverseRefusedType"] = RefusedTypeRepository.reverseRefusedTypeObservable.subscribe {
                    if(!finishedHash[REVERSE_REFUSED_TYPE]!!){
                        finishedHash[REVERSE_REFUSED_TYPE] = true
                        removeDisposable("reverseRefusedType")
                        checkDone()
                    }
                }

                disposables["confrontationRefusedType"] = RefusedTypeRepository.confrontationRefusedTypeObservable.subscribe {
                    if(!finishedHash[CONFRONTATION_REFUSED_TYPE]!!){
                        finishedHash[CONFRONTATION_REFUSED_TYPE] = true
                        removeDisposable("confrontationRefusedType")
                        checkDone()
                    }
                }
                PositionMessagesRepository.init()
                disposables["positionMessages"] = PositionMessagesRepository.positionMessagesObservable.subscribe {
                    if(it!=null && !finishedHash[POSITION_MESSAGES]!!){
                        finishedHash[POSITION_MESSAGES] = true
                        removeDisposable("positionMessages")
                        checkDone()
                    }
                }
                ElectricFenceConfigsRepository.init()
                disposables["electricFenceConfigs"] = ElectricFenceConfigsRepository.electricFenceConfigsObservable.subscribe {
                    if(it != null&&!finishedHash[ELECTRIC_FENCE_CONFIGS]!!){
                        finishedHash[ELECTRIC_FENCE_CONFIGS] = true
                        removeDisposable("electricFenceConfigs")
                        checkDone()
                    }
                }
                ConcatImageConfigsRepository.init()
                disposables["concatImageConfigs"] = ConcatImageConfigsRepository.concatImageConfigsObservable.subscribe {
                    if(it != null&&!finishedHash[CONCAT_IMAGE_CONFIGS]!!){
                        finishedHash[CONCAT_IMAGE_CONFIGS] = true
                        removeDisposable("concatImageConfigs")
                        checkDone()
                    }
                }
                TotalClubeConfigRepository.init()
                disposables["totalClubeConfig"] = TotalClubeConfigRepository.totalClubeConfigObservable.subscribe {
                    if(it != null && !finishedHash[TOTAL_CLUBE_CONFIG]!!){
                        finishedHash[TOTAL_CLUBE_CONFIG] = true
                        removeDisposable("totalClubeConfig")
                        checkDone()
                    }
                }
                ElectronicFenceStringsRepository.init()
                disposables["electronicFenceStrings"] = ElectronicFenceStringsRepository.electronicFenceStringsObservable.subscribe {
                    if(it != null&& !finishedHash[ELECTRONIC_FENCE_STRINGS]!!){
                        finishedHash[ELECTRONIC_FENCE_STRINGS] = true
                        removeDisposable("electronicFenceStrings")
                        checkDone()
                    }
                }
                // Driver loading gates a chain: route starts only after the driver reports
                // initialized, and delivery starts only after the route does. isFinished therefore
                // cannot turn true before all three are done.
                DriverRepository.init()
                disposables["driver"] = DriverRepository.initializedObservable.subscribe {
                    if(it) {
                        if (!finishedHash[DRIVER]!!) {
                            finishedHash[DRIVER] = true
                            removeDisposable("driver")
                            // activeRouteReference may be null, and initRouteRep accepts a
                            // nullable reference.
                            initRouteRep(DriverRepository.driverCache.activeRouteReference)
                            checkDone()
                        }
                    }
                }

                UserProfileFieldsEnableEditRepository.init()
                disposables["userProfileFieldsEnableEdit"] = UserProfileFieldsEnableEditRepository.userProfileFieldsEnableEditObservable.subscribe {
                    if(it != null&&!finishedHash[USER_PROFILE_FIELDS_ENABLE_EDIT]!!){
                        finishedHash[USER_PROFILE_FIELDS_ENABLE_EDIT] = true
                        removeDisposable("userProfileFieldsEnableEdit")
                        checkDone()
                    }
                }

                DriverAvailabilitySettingRepository.init()
                disposables["timeToHoldBtnDriverAvailability"] = DriverAvailabilitySettingRepository.driverAvailabilitySettingObservable.subscribe {
                    if(it != null&&!finishedHash[TIME_TO_HOLD_BTN_DRIVER_AVAILABILITY]!!){
                        finishedHash[TIME_TO_HOLD_BTN_DRIVER_AVAILABILITY] = true
                        removeDisposable("timeToHoldBtnDriverAvailability")
                        checkDone()
                    }
                }
            }else{
                // Cleans repositories so data from the previous user does not stay around after
                // sign-out.
                ModuleManagerRepository.clean()
                DeliveryColorRepository.clean()
                VersionsRepository.clean()
                DeliveryReceiverTypeRepository.clean()
                DocumentTypesRepository.clean()
                ReportTypesRepository.clean()
                PositionParamRepository.clean()
                RefusedTypeRepository.clean()
                PositionMessagesRepository.clean()
                ElectricFenceConfigsRepository.clean()
                ConcatImageConfigsRepository.clean()
                DriverRepository.clean()
                RouteRepository.clean()
                DeliveryTypeRepository.clean()
                UserProfileFieldsEnableEditRepository.clean()
                DriverAvailabilitySettingRepository.clean()
                DeliveryRepository.cleanRepository()
                DeliveryUtilsTypeRepository.clean()
                disposables.values.forEach { d -> d.dispose() }
                // Overwriting existing keys does not structurally modify the HashMap, so this loop
                // does not throw ConcurrentModificationException.
                for (statusHash in finishedHash){
                    finishedHash[statusHash.key] = false
                }
                // Goes through the setter, so subscribers see false and can react to the reset.
                isFinished = false
            }
        }
    }

    /**
     * Called only from the driver handler, after DRIVER is marked done.
     */
    fun initRouteRep(routeref: DocumentReference?) {
        RouteRepository.init(routeref)
        disposables["route"] = RouteRepository.initializedObservable.subscribe {
            if(it){
                if(!finishedHash[ROUTE]!!){
                    finishedHash[ROUTE] = true
                    removeDisposable("route")
                    initDeliveryRep()
                    checkDone()
                }
            }
        }
    }

    /**
     * Called only from the route handler, after ROUTE is marked done.
     */
    fun initDeliveryRep() {
        DeliveryRepository.init()
        disposables[DELIVERY] = DeliveryRepository.initializedObservable.subscribe {
            if(it) {
                if (!finishedHash[DELIVERY]!!) {
                    finishedHash[DELIVERY] = true
                    removeDisposable(DELIVERY)
                    checkDone()
                }
            }
        }
    }

    /**
     * The disposable stays in the map after dispose; a later subscription under the same key
     * replaces it.
     */
    fun removeDisposable(key: String) {
        disposables[key]?.dispose()
    }

    /**
     * Only moves isFinished from false to true, so subscribers get true once per load cycle
     * instead of once per repository.
     */
    fun checkDone() {
        Log.d(TAG, "checkDone: ")
        if(AllFinished()&&!isFinished){
            isFinished = true
        }
    }

    fun AllFinished(): Boolean {
        finishedHash.keys.forEach {
            Log.d(TAG, "AllFinished: $it -> ${finishedHash[it]}")
        }
        // all returns true on an empty map, so if init was never called this reports finished.
        // With 23 flags true and ROUTE false it returns false.
        return finishedHash.values.all { it }
    }

}
