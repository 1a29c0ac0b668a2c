package br.com.draririo.motorista.storage_from_firebase

import android.util.Log

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DeliveryRepository {
    var initialized: Boolean = false
        set(value) {
            field = value
            initializedObservable.onNext(value)
        }
    private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }
    var oldRouteId: String? = null
    var hasRoute: Boolean = false
    var hasDeliveryType: Boolean = false
    var fetchedDataCount = 0
    var deliveriesListeners = hashMapOf<String, ListenerRegistration?>()
    var listenerDeliveriesUnifiedCache: ListenerRegistration? = null
    private var unifiedSnapshotSeq = 0L
    @get:JvmName("deliveriesCache")
    var deliveriesCache: HashMap<DeliveryType, ArrayList<Delivery>> = hashMapOf()
        set(value) {
            field = value
            deliveryObservable.onNext(value)
        }
    @get:JvmName("deliveryObservable")
    val deliveryObservable: BehaviorSubject<HashMap<DeliveryType, ArrayList<Delivery>>> = BehaviorSubject.createDefault(deliveriesCache)
    val initializedObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(initialized)
    @get:JvmName("deliveriesUnifiedCache")
    var deliveriesUnifiedCache: List<Delivery> = listOf()
        set(value) {
            field = value
            deliveryUnifiedObservable.onNext(value)
        }
    val deliveryUnifiedObservable: BehaviorSubject<List<Delivery>> = BehaviorSubject.createDefault(deliveriesUnifiedCache)
    var finishedReferencesObs: Boolean = false
        set(value) {
            field = value
            finishedReferencesObservable.onNext(value)
        }
    val finishedReferencesObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(finishedReferencesObs)

    fun init() {
        subscribeObservables()
    }

    private fun canCreateListener() {
        // This runs only after both route and delivery-type data have loaded. Each later emission
        // from either rebuilds every listener from scratch.
        if (!RouteRepository.initialized || !DeliveryTypeRepository.initialized) {
            return
        }
        cleanRepository()
        if (RouteRepository.routeCache.id != null) {
            val routeId = RouteRepository.routeCache.id!!
            createDeliveriesListListener()
            DeliveryTypeRepository.deliveryTypesCache.forEach {
                getFirstTime(routeId, it)
            }
        } else {
            // When there is no route, there is nothing to fetch, so the repository reports ready
            // at once with empty caches.
            initialized = true
        }
    }

    private fun subscribeObservables() {
        RouteRepository.routeObservable
                .subscribe(
                        {
                            if (RouteRepository.initialized) {
                                canCreateListener()
                            }
                        },
                        {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                )

        DeliveryTypeRepository.deliveryTypesObservable
                .subscribe(
                        {
                            if (DeliveryTypeRepository.initialized) {
                                canCreateListener()
                            }
                        },
                        {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                )
    }

    private fun removeListeners() {
        deliveriesListeners.forEach {
            it.value?.remove()
        }
        deliveriesListeners.clear()
        listenerDeliveriesUnifiedCache?.remove()
    }

    private fun removeListener(type: String) {
        // The entry stays in the map and is overwritten by createDeliveryListener.
        if (deliveriesListeners.containsKey(type)) {
            deliveriesListeners[type]?.remove()
        }
    }

    fun cleanRepository() {
        removeListeners()
        deliveriesCache = hashMapOf()
        deliveriesUnifiedCache = listOf()
        fetchedDataCount = 0
        initialized = false
    }

    fun updateList(routeId: String, typeId: String, newList: ArrayList<Delivery>) {
        // All order updates go in one Firestore batch, so they apply together or not at all. Each
        // delivery's "order" becomes its list index, and deliveries without an id are skipped.
        val batch = FirebaseUtils.getWithBase().getBatch()
        newList.forEachIndexed { index, delivery ->
            if (delivery.id != null) {
                batch.update(FirebaseUtils.getWithBase().getRef("Routes/$routeId/${typeId}", delivery.id!!), "order", index)
            }
        }
        batch.commit()
    }

    private fun getFirstTime(routeId: String, type: DeliveryType) {
        val path = "Routes/$routeId/${type.id}"
        FirebaseUtils.getWithBase().getOrderedCollection(path, "order") { snapshot: QuerySnapshot? ->
            if (remoteConfig.getBoolean(RemoteConfigKeys.useHomeModule)) {
                snapshot?.toObjects(Delivery::class.java)?.let { deliveries: List<Delivery> ->
                    fetchedDataCount++
                    // Ready once every delivery type has had its first fetch
                    if (fetchedDataCount >= DeliveryTypeRepository.deliveryTypesCache.size) {
                        initialized = true
                    }
                    deliveriesCache[type] = arrayListOf<Delivery>().apply { addAll(deliveries) }
                    // The map is changed in place, which never runs the setter, so subscribers
                    // must be told here. They receive the same map instance on every emission.
                    deliveryObservable.onNext(deliveriesCache)
                    // The real-time listener starts only after the first ordered fetch has filled
                    // this type's list.
                    createDeliveryListener(routeId, type)
                }
            } else {
                snapshot?.toObjects(Delivery::class.java)?.let { deliveries: List<Delivery> ->
                    fetchedDataCount++
                    if (fetchedDataCount >= DeliveryTypeRepository.deliveryTypesCache.size) {
                        initialized = true
                    }
                    deliveriesCache[type] = arrayListOf<Delivery>().apply { addAll(deliveries) }
                    deliveryObservable.onNext(deliveriesCache)
                    createDeliveryListener(routeId, type)
                }
            }
        }
    }

    private fun createDeliveryListener(routeId: String, type: DeliveryType) {
        // Any previous listener for this type is stopped first, so a type never has two active
        // listeners writing to its list.
        removeListener(type.id!!)
        deliveriesListeners[type.id!!] = FirebaseUtils
                .getWithBase()
                .getRealTimeCollectionOrdered("Routes/$routeId/${type.id}", "order") { snapshot: QuerySnapshot?, e: FirebaseFirestoreException? ->
                    if (e != null) {
                        // Errors are recorded, and the cached list keeps its last state.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        return@getRealTimeCollectionOrdered
                    }
                    snapshot!!.documentChanges.forEach { doc ->
                        if (!doc.document.metadata.isFromCache) {
                            val delivery: Delivery = doc.document.toObject(Delivery::class.java)
                            when (doc.type) {
                                DocumentChange.Type.ADDED -> {
                                    if (deliveriesCache[type] == null) {
                                        deliveriesCache[type] = arrayListOf(delivery)
                                    } else {
                                        if (!deliveriesCache[type]!!.contains(delivery)) {
                                            deliveriesCache[type]!!.add(delivery)
                                        }
                                    }
                                }
                                DocumentChange.Type.MODIFIED -> {
                                    if (deliveriesCache[type] != null) {
                                        // Finding and replacing an item depends on Delivery
                                        // equality. A modified delivery is moved to the end of its
                                        // list, so list order can drift from the "order" field.
                                        if (deliveriesCache[type]!!.contains(delivery)) {
                                            deliveriesCache[type]!!.remove(delivery)
                                            deliveriesCache[type]!!.add(delivery)
                                        }
                                    }
                                }
                                DocumentChange.Type.REMOVED -> {
                                    if (deliveriesCache[type] != null) {
                                        if (deliveriesCache[type]!!.contains(delivery)) {
                                            deliveriesCache[type]!!.remove(delivery)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This emits once per snapshot, after all its changes are applied, even when
                    // every change came from the local cache and was skipped.
                    deliveryObservable.onNext(deliveriesCache)
                }
    }

    fun getPercentageValue(): Double {
        var concl = arrayListOf<Delivery>()
        var insuc = ArrayList<Delivery>()
        var coleta = ArrayList<Delivery>()
        if (remoteConfig.getBoolean(RemoteConfigKeys.deliveryFlowHomeEnable)) {
            deliveriesUnifiedCache.forEach { delivery ->
                when (delivery.status) {
                    Delivery.Status.CONCLUIDA,
                    Delivery.Status.CONCLUIDA_PARCIAL,
                    -> {
                        concl.add(delivery)
                    }
                    Delivery.Status.INSUCESSO -> {
                        insuc.add(delivery)
                    }
                }
            }
        } else {
            deliveriesCache.keys.forEach {
                when (it.id) {
                    "concluidas" -> deliveriesCache[it]?.let { list -> concl = list }
                    "insucesso" -> deliveriesCache[it]?.let { list -> insuc = list }
                    "coletadas" -> deliveriesCache[it]?.let { list -> coleta = list }
                }
            }
        }
        // This is the plain mean of three percentages, and a list with no items counts as 100. For
        // example, 3 of 4 completed synced gives 75, and with empty failure and pickup lists the
        // result is (75 + 100 + 100) / 3 ≈ 91.67.
        return (getPercentageSynced(concl) + getPercentageSynced(insuc) + getPercentageSynced(coleta)) / 3
    }

    private fun createDeliveriesListListener() {
        listenerDeliveriesUnifiedCache = FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
                .collection("Routes")
                .document(RouteRepository.routeCache.id!!)
                .collection("deliveries")
                .orderBy("order", Query.Direction.ASCENDING)
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // The error is recorded, and the last unified list stays in place.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        return@addSnapshotListener
                    }
                    if (snapshot != null) {
                        if (remoteConfig.getBoolean(RemoteConfigKeys.useHomeModule)) {
                            // With the home module on, the conversion and emission run on the IO
                            // dispatcher, so subscribers are called from a background thread.
                            val seq = synchronized(this@DeliveryRepository) { ++unifiedSnapshotSeq }
                            GlobalScope.launch(Dispatchers.IO) {
                                val deliveries = snapshot.toObjects(Delivery::class.java)
                                synchronized(this@DeliveryRepository) {
                                    if (seq == unifiedSnapshotSeq) {
                                        deliveriesUnifiedCache = deliveries
                                    }
                                }
                            }
                        } else {
                            deliveriesUnifiedCache = snapshot.toObjects(Delivery::class.java)
                        }
                    } else {
                        Log.d("", "Current data: null")
                    }
                }
    }

    private fun getPercentageSynced(deliveryList: ArrayList<Delivery>): Double {
        try {
            if (deliveryList.isEmpty()) {
                return 100.0
            }
            // Simplified and B2B deliveries count as synced once they have end info. Every other
            // type needs both an image and a server time.
            return ((deliveryList.filter { delivery ->
                when (delivery.type) {
                    Delivery.Types.BAIXA_SIMPLIFICADA,
                    Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA,
                    Delivery.Types.B2B,
                    -> {
                        delivery.deliveryEndInfo != null
                    }
                    else -> {
                        delivery.imageURI != null && delivery.serverTime != null
                    }
                }
            }.size.toDouble()) / deliveryList.size.toDouble()) * 100
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Ocorreu um erro ao calcular percuntual: ${e.message}"))
        }
        return 100.0
    }

    // Getter forms that callers use.
    fun getDeliveriesUnifiedCache(): List<Delivery> = deliveriesUnifiedCache
    fun getDeliveriesCache(): HashMap<DeliveryType, ArrayList<Delivery>> = deliveriesCache
    fun getDeliveryObservable(): BehaviorSubject<HashMap<DeliveryType, ArrayList<Delivery>>> = deliveryObservable
}
