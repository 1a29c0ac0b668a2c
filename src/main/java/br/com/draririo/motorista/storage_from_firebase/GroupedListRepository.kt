package br.com.draririo.motorista.storage_from_firebase

import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.SummaryItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Reads one delivery of the current route and publishes its groups, summary and address through
 * LiveData.
 */
class GroupedListRepository {
    private val routesCollection = "Routes"
    private val DELIVERIES_COLLECTION = "deliveries"
    private val ITEMS_COLLECTION = "items"

    private val db: FirebaseFirestore =
        FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()

    /**
     * Read once at construction, so this instance never sees a later route change; empty when the
     * cache has no id.
     */
    private val atualRouteIdStr: String = getAtualRouteId()

    /**
     * The Triple returns at once with initial values; Firestore listeners fill it later on the
     * main thread.
     */
    fun getGroupedListWithSummary(deliveryCafId: String):
            Triple<MutableLiveData<List<Delivery>>,
                    MutableLiveData<List<SummaryItem>>,
                    MutableLiveData<String>> {

        val groupedListWithData = MutableLiveData<List<Delivery>>()
        groupedListWithData.value = null

        val summaryListWithData = MutableLiveData<List<SummaryItem>>()
        groupedListWithData.value = null

        val addressStr = MutableLiveData<String>()
        addressStr.value = ""

        // With no route id nothing is queried, and callers keep an empty address and unset lists.
        if(atualRouteIdStr.isNotEmpty()) {
            db
                .collection(routesCollection)
                .document(atualRouteIdStr)
                .collection(DELIVERIES_COLLECTION)
                .document(deliveryCafId)
                .get()
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        if (it.result != null) {
                            // A document that does not map to Delivery leaves all three values
                            // unchanged.
                            it.result
                                .toObject(Delivery::class.java)?.let { delivery ->
                                    groupedListWithData.value = delivery.itens
                                    summaryListWithData.value = delivery.summary
                                    addressStr.value = delivery.address.toString()
                                }
                        } else {
                            FirebaseCrashlytics.getInstance().setCustomKey("AtualRoute", atualRouteIdStr)
                            FirebaseCrashlytics.getInstance().setCustomKey("Delivery + Caf id", deliveryCafId)
                            FirebaseCrashlytics.getInstance().recordException(Exception("GroupedListRepository result was null"))
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().setCustomKey("AtualRoute", atualRouteIdStr)
                        FirebaseCrashlytics.getInstance().recordException(Exception("GroupedListRepository - "))

                        if (it.exception != null) {
                            FirebaseCrashlytics.getInstance().recordException(it.exception!!)
                        } else {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("GroupedListRepository firebase fetch data error"))
                        }
                    }
                }
                .addOnFailureListener{
                    FirebaseCrashlytics.getInstance().recordException(it)
                }

            // This read also writes groupedListWithData, so whichever of the two callbacks runs
            // last decides the list.
            db
                .collection(routesCollection)
                .document(atualRouteIdStr)
                .collection(DELIVERIES_COLLECTION)
                .document(deliveryCafId)
                .collection(ITEMS_COLLECTION)
                .get()
                .addOnSuccessListener {
                    // An empty items subcollection keeps the list taken from the delivery
                    // document.
                    if (!it.isEmpty) {
                        // get data and update live data
                        groupedListWithData.value = it.toObjects(Delivery::class.java)
                    }
                }
        }

        return Triple(groupedListWithData, summaryListWithData, addressStr)
    }


    /**
     * devTypeId names the subcollection under the route in place of the fixed deliveries one.
     */
    fun getGroupedListWithSummary(devTypeId: String, deliveryCafId: String):
            Triple<MutableLiveData<List<Delivery>>,
                    MutableLiveData<List<SummaryItem>>,
                    MutableLiveData<String>> {

        val groupedListWithData = MutableLiveData<List<Delivery>>()
        groupedListWithData.value = null

        val summaryListWithData = MutableLiveData<List<SummaryItem>>()
        groupedListWithData.value = null

        val addressStr = MutableLiveData<String>()
        addressStr.value = ""

        if(atualRouteIdStr.isNotEmpty()) {
        db
                .collection(routesCollection)
                .document(atualRouteIdStr)
                .collection(devTypeId)
                .document(deliveryCafId)
                .get()
                .addOnCompleteListener {
                    // A failed read is not reported, and the LiveData keep their initial values.
                    if(it.isSuccessful){
                        if(it.result != null){
                            it.result!!.toObject(Delivery::class.java)?.let { delivery ->
                                    groupedListWithData.value = delivery.itens
                                    summaryListWithData.value = delivery.summary
                                    addressStr.value = delivery.address.toString()
                            }
                        }
                    }
        }
        }

        return Triple(groupedListWithData, summaryListWithData, addressStr)
    }

    private fun getAtualRouteId(): String {
        return RouteRepository.routeCache.id ?: ""
    }

}
