package br.com.draririo.motorista.home.confrontation.data

import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseConfrontationStyles
import br.com.draririo.motorista.firebase.firestore
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConfrontationStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import com.google.firebase.firestore.Query

object ConfrontationListRepository {
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //  Styles
    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun getDefaultListItem() = mapOf(
        "DEFAULT" to StyleItem(
            backgroundColor = "#F4F4F4",
            textColor = "#C7C7C7",
            backgroundDateDivider = "#FD9329",
            textDateDivider = "#989898",
            codeBarTextColor = null,
            highlightColor = "#E76A38",
            icon = "IC_CHECKED",
            key = "DEFAULT",
            lock = true,
            label = null,
            description = "Insucesso",
            iconSuccess = "IC_ALERT_INVESTIGATE_GRAY",
            iconError = "IC_ALERT_SMALL_RED",
            fontAwb = null,
            fontConfirmedTargetValue = null,
            fontProgressBar = null,
        )
    )

    /**
     * Emits Loading at once. A Success or Error replaces it when the Firestore task finishes.
     */
    fun getStyleListConfrontation(): MutableLiveData<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result<Map<String, StyleItem>>> {
        val liveData = MutableLiveData<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result<Map<String, StyleItem>>>(br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result.Loading)
        firebaseConfrontationStyles()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty || snapshot.documents.isEmpty()) {
                    setError(liveData, Exception("Nenhum resultado encontrado."))
                    return@addOnSuccessListener
                }
                // Keys are document ids. Documents that toObject cannot map are dropped instead of
                // failing the whole list.
                liveData.value =
                    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result.Success(
                        snapshot.documents.mapNotNull {
                            it.toObject(StyleItem::class.java)?.let { item ->
                                it.id to item
                            }
                        }.toMap()
                    )
            }
            .addOnFailureListener { setError(liveData, it) }
        return liveData
    }



    /////////////////////////////////////////////////////////////////////////////////////////////////
    //  Helpers
    /////////////////////////////////////////////////////////////////////////////////////////////////

    private fun <T> setError(livedata: MutableLiveData<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result<T>>, e: Exception) {
        crashlythics().recordException(e)
        livedata.value = br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result.Error(e)
    }


    /**
     * Returns null while no route id is cached, so callers cannot build a list before a route
     * exists. Firestore needs a composite index for a whereIn on status combined with orderBy on
     * deadline.
     */
    fun getQuery(filter: ConfrontationFilter): Query? = RouteRepository.routeCache.id?.let { routeId ->
        firestore().collection(ROUTE_COLLECTION_PATH)
            .document(routeId)
            .collection(CONFRONTATIONS)
            .whereIn("status", filter.list)
            .orderBy("deadline")
    }

    /**
     * The status strings come from ConfrontationStatus.toString(), so they must match the values
     * stored in the documents.
     */
    enum class ConfrontationFilter(val list: List<String>) {
        Pending(
            listOf(
                ConfrontationStatus.PENDENTE.toString(),
                ConfrontationStatus.EXPIRADA.toString()
            )
        ),
        Closed(
            listOf(
                ConfrontationStatus.CONCLUIDA.toString(),
                ConfrontationStatus.INSUCESSO.toString()
            )
        )
    }

    private val ROUTE_COLLECTION_PATH = "Routes"
    private val CONFRONTATIONS = "confrontations"
}
