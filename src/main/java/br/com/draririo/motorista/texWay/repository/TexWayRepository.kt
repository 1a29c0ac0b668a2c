package br.com.draririo.motorista.texWay.repository

import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseRouted
import br.com.draririo.motorista.firebase.firebaseRoutedItem
import br.com.draririo.motorista.firebase.firestore
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Routed
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

object TexWayRepository {

    private val mCrashlytics: FirebaseCrashlytics by lazy { crashlythics() }
    private const val ROUTED_COLLECTION = "Routed"
    private const val DELIVERIES_COLLECTION = "deliveries"

    /**
     * Stays Loading until the first listener result arrives. getRoutedData checks for Loading to
     * decide whether to attach a listener.
     */
    internal val routeData: MutableLiveData<Result<Routed>> by lazy {
        MutableLiveData<Result<Routed>>(Result.Loading)
    }

    internal val routeItemsData: MutableLiveData<Result<List<RoutedItem>>> by lazy {
        MutableLiveData<Result<List<RoutedItem>>>(Result.Loading)
    }

    private val statusRouted: MutableLiveData<String> by lazy {
        MutableLiveData("WAITING_RESPONSE")
    }

    /**
     * Mirrors the items query in snapshot order. Newer snapshots are applied onto it.
     */
    private var items: MutableList<RoutedItem> = mutableListOf()


    internal suspend fun updateRouted(id: String, map: Map<String, Any>) {
        // Firestore update changes only the listed fields and fails if the document does not
        // exist.
        firestore().document("$ROUTED_COLLECTION/${id}")
            .update(map).await()
    }

    internal suspend fun updateRoutedDelivery(idRouted: String, id: String, map: Map<String, Any>) {
        firestore().document("$ROUTED_COLLECTION/$idRouted/$DELIVERIES_COLLECTION/${id}")
            .update(map).await()
    }


    /**
     * Listener responsável por tratar os dados vindo do snapshot do firestore referente aos itens da rota (RoutedItem)
     * @member routeItemsData: Informa para a view a lista de items (RouteItems)
     */

    internal val listenerRoutedItems =
        EventListener<QuerySnapshot> { snapshot: QuerySnapshot?, e: FirebaseFirestoreException? ->
            if (e != null) {
                setError(routeItemsData, e)
                return@EventListener
            }

            if (snapshot != null) {

                // The first non-empty snapshot is taken whole; later snapshots only apply their
                // document changes. If every item gets removed, the next snapshot is taken whole
                // again.
                if (items.isEmpty()) {
                    items = snapshot.toObjects(RoutedItem::class.java)
                } else {
                    snapshot.documentChanges.forEach { change: DocumentChange ->

                        val item = change.document.toObject(RoutedItem::class.java)

                        when (change.type) {
                            DocumentChange.Type.ADDED -> {
                                var indexItem =
                                    items.indexOfFirst { currentItem: RoutedItem -> currentItem.id == item.id }

                                // An ADDED change for an id already in the list replaces that
                                // entry rather than inserting a duplicate.
                                if (indexItem == -1) {
                                    items.add(change.newIndex, item)
                                } else {
                                    items[indexItem] = item
                                }
                            }
                            DocumentChange.Type.REMOVED -> {
                                // oldIndex points into the previous snapshot's order, so items
                                // must keep the query's order for this index to hit the right
                                // entry.
                                items.removeAt(change.oldIndex)
                            }
                            DocumentChange.Type.MODIFIED -> {
                                var indexItem =
                                    items.indexOfFirst { currentItem: RoutedItem -> currentItem.id == item.id }
                                // A moved document is taken out by id and reinserted at newIndex.
                                // An unmoved one is replaced where it stands, or skipped if its id
                                // is not in the list.
                                if (change.oldIndex != change.newIndex) {
                                    if (indexItem != -1) {
                                        items.removeAt(indexItem)
                                    }
                                    items.add(change.newIndex, item)
                                } else {
                                    if (indexItem != -1) {
                                        items[indexItem] = item
                                    }
                                }
                            }
                        }
                    }
                }

                // The sorted copy goes to the view while items keeps snapshot order for the change
                // indices. Entries whose address location is empty come first, since true sorts
                // above false in descending order, then by order ascending. For example, order 3
                // with an empty location, then 1 and 2 with locations, gives 3, 1, 2.
                val sortItems =
                    items.sortedWith(compareByDescending<RoutedItem?> { it?.expecteddelivery?.address?.locationIsEmpty() }
                        .thenBy { it?.order }).toMutableList()

                setSuccess(routeItemsData, sortItems)
            } else {
                setError(
                    routeItemsData,
                    Exception("Ocorreu um erro ao buscar os dados da rota")
                )
            }
        }

    /**
     * Listener responsável por tratar os dados vindo do snapshot do firestore referente a rota (Routed)
     * @member routeData: Informa para a view os dados da rota (Routed)
     */
    private val listenerRouted =
        EventListener<DocumentSnapshot> { snapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->
            if (e != null) {
                setError(routeData, e)
            } else if (snapshot != null) {
                val data = snapshot.toObject(Routed::class.java)
                if (data != null) {
                    setSuccess(routeData, data)
                    // The status is also published on its own, so observers of getRoutedStatus
                    // follow only that field.
                    statusRouted.postValue(data.status)
                } else {
                    setError(
                        routeData,
                        Exception("Ocorreu um erro ao buscar os dados da rota")
                    )
                }

            } else {
                setError(
                    routeData,
                    Exception("Ocorreu um erro ao buscar os dados da rota")
                )
            }
        }

    /**
     * Método responsável por definir o erro a ser informado para o ViewModel e a ser registrado no Firebase Crashlytics
     * @param exception: Exception a ser repassada pro ViewModel e para o Crashlytics
     */
    internal fun <T> setError(result: MutableLiveData<Result<T>>, exception: Exception) {
        // postValue lets this be called from listener and IO threads. If several values are posted
        // before the main thread runs, only the last one reaches observers.
        result.postValue(getResultError(exception))
        recordException(exception)
    }

    /**
     * Método responsável por criar um erro generico para ser repassado para o ViewModel
     * @param e: Exception
     * @return Error com a exception repassada
     */
    private fun getResultError(e: Exception) = Result.Error(e)

    /**
     * Método responsável por registrar uma exception no Firebase Crashlytics
     * @param e: Exception
     */
    private fun recordException(e: Exception) {
        mCrashlytics.recordException(e)
    }

    /**
     * Método responsável por atualizar para o sucesso o MutableLiveData
     */

    private fun <T> setSuccess(result: MutableLiveData<Result<T>>, data: T) {
        result.postValue(Result.Success(data))
    }


    //########################### Public Methods ########################################

    //#############################################
    //######## Routed       #######################
    //#############################################

    /**
     * Informa se o repositorio já informa a view os dados a serem exibidos
     */
    fun initialized(): Boolean {
        // Becomes true once both sources have left Loading, so an Error also counts as
        // initialized.
        return routeData.value !is Result.Loading && routeItemsData.value !is Result.Loading;
    }

    /**
     * Atualiza os dados referente a rota
     */
    suspend fun getRoutedData(): MutableLiveData<Result<Routed>> {
        // The listener is attached only while the data is still Loading, so repeated calls do not
        // register it again. After an Error this no longer holds.
        if (routeData.value is Result.Loading) {
            try {
                firebaseRouted(listenerRouted)
            } catch (e: Exception) {
                crashlythics().recordException(e)
                setError(routeData, e)
            }
        }
        return routeData
    }

    fun getRoutedStatus(): MutableLiveData<String> {
        return statusRouted
    }

    suspend fun updateStatusRouted(id: String, status: String) {
        val model = mapOf(
            "status" to status
        )
        firestore().document("$ROUTED_COLLECTION/${id}")
            .update(model).await()
    }

    //#############################################
    //######## RoutedItems ########################
    //#############################################

    /**
     * Atualiza os dados referente aos itens da rota
     * @member forceReload: O sistema ira fazer o reload dos dados mesmo se já tiver sido carregado
     */
    fun getRoutedItensData(forceReload: Boolean = false): MutableLiveData<Result<List<RoutedItem>>> {
        // forceReload attaches the listener even when data is already present. runBlocking holds
        // the calling thread until the returned task finishes, and it does not wait if that task
        // is null.
        if (forceReload || routeItemsData.value is Result.Loading) {
            runBlocking(Dispatchers.IO) {
                try {
                    firebaseRoutedItem(listenerRoutedItems)?.await()
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                    setError(routeItemsData, e)
                }
            }
        }
        return routeItemsData
    }

    //#############################################
    //######## Update Informs     #################
    //#############################################

    fun updateRouteData(map: Map<String, Any>): MutableLiveData<Result<Unit>> {
        val resposta = MutableLiveData<Result<Unit>>(Result.Loading)
        try {

            if (routeData.value !is Result.Success<*>) {
                setError(resposta, Exception("Não foi encontrada a referencia da rota."))
            }

            val data = routeData.value as Result.Success<Routed>

            if (data.data.id == null) {
                setError(resposta, Exception("ID da Rota Nulo"))
            }

            // Blocks until the write finishes, so a failed write goes to the catch and posts Error
            // instead of Success.
            runBlocking(Dispatchers.IO) {
                val routedId = (routeData.value as Result.Success<Routed>).data.id
                updateRouted(routedId!!, map)
            }

            setSuccess(resposta, Unit)
        } catch (e: Exception) {
            setError(resposta, e)
            crashlythics().recordException(e)
        }

        return resposta
    }

    fun updateRouteItem(id: String, map: Map<String, Any>): MutableLiveData<Result<Unit>> {
        val resposta = MutableLiveData<Result<Unit>>(Result.Loading)
        if (routeData.value !is Result.Success<*>) {
            setError(resposta, Exception("Não foi encontrada a referencia da rota."))
            return resposta
        }

        val data = routeData.value as Result.Success<Routed>

        if (data.data.id == null) {
            setError(resposta, Exception("ID da Rota Nulo"))
            return resposta
        }

        // With no catch here, a failed write throws to the caller instead of being posted as
        // Error.
        runBlocking(Dispatchers.IO) {
            val routedId = (routeData.value as Result.Success<Routed>).data.id
            updateRoutedDelivery(routedId!!, id, map)
        }

        setSuccess(resposta, Unit)

        return resposta
    }

    /**
     * The map is keyed by delivery document id under the current route.
     */
    fun updateRouteItems(map: Map<String, Map<String, Any?>>): MutableLiveData<Result<Unit>> {
        val resposta = MutableLiveData<Result<Unit>>(Result.Loading)
        if (routeData.value !is Result.Success<*>) {
            setError(resposta, Exception("Não foi encontrada a referencia da rota."))
            return resposta
        }

        val data = routeData.value as Result.Success<Routed>

        if (data.data.id == null) {
            setError(resposta, Exception("ID da Rota Nulo"))
            return resposta
        }

        try {
            runBlocking(Dispatchers.IO) {
                // Each key is a delivery document id, and its value holds the fields to update. The
                // batch commits all of them together or none.
                firestore().runBatch { batch ->
                    for (routedItemId in map.keys) {
                        val ref =
                            firestore().document("$ROUTED_COLLECTION/${data.data.id}/$DELIVERIES_COLLECTION/$routedItemId")
                        batch.update(ref, map[routedItemId]!!)
                    }
                }.await()
            }
        } catch (e: Exception) {
            setError(resposta, e)
            return resposta
        }

        setSuccess(resposta, Unit)

        return resposta
    }
}
