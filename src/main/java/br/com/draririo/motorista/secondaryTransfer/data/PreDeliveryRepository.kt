package br.com.draririo.motorista.secondaryTransfer.data

import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

object PreDeliveryRepository {

    private const val PRE_DELIVERY_COLLECTION = "preDeliveries"

    /**
     * Matches this caf's pre-deliveries with no owning driver; a null equality filter matches only
     * documents whose driverAwbOwner is stored as null, not ones missing the field. A null status
     * leaves status unfiltered.
     */
    fun getQuery(routeId: String, cafId: String, status: String?): Query {
        val query = FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
            .document("Routes/$routeId")
            .collection(PRE_DELIVERY_COLLECTION)
            .whereEqualTo("driverAwbOwner", null)
            .whereEqualTo("caf", cafId)

        if (status != null) {
            return query.whereEqualTo("status", status)
        }
        return query
    }

    /**
     * Filters on the nested cpf inside driverAwbOwner; a null status works as in getQuery.
     */
    fun getQueryByOwner(routeId: String, cpf: String, cafId: String, status: String?): Query {
        val query = FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
            .document("Routes/$routeId")
            .collection(PRE_DELIVERY_COLLECTION)
            .whereEqualTo("driverAwbOwner.cpf", cpf)
            .whereEqualTo("caf", cafId)

        if (status != null) {
            return query.whereEqualTo("status", status)
        }

        return query
    }

    /**
     * This method and getNewCafCodes address the route document by the current driver's cpf, not
     * by a route id.
     */
    fun getPreDeliveries(): Task<QuerySnapshot> =
        FirestoreUtilsNewArchitecture
            .firestoreConfiguredInstance
            .document("Routes/" + DriverRepository.driverCache.cpf)
            .collection(PRE_DELIVERY_COLLECTION)
            .get()

    fun getNewCafCodes(newCafId: String): Task<DocumentSnapshot> =
        FirestoreUtilsNewArchitecture
            .firestoreConfiguredInstance
            .document("Routes/${DriverRepository.driverCache.cpf}/newCafs/${newCafId}")
            .get()
}
