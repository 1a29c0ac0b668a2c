package br.com.draririo.motorista.secondaryTransfer.data

import androidx.lifecycle.MutableLiveData

import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result

import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import kotlin.Unit

/**
 * Each write returns LiveData that starts at Result.Loading and later gets one postValue from a
 * Firestore callback, which delivers the result on the main thread whichever thread the listener
 * runs on.
 */
object PreCafRepository {

    private const val PRE_CAFS_COLLECTION = "preCafs"
    private const val NEW_CAFS_COLLECTION = "newCafs"
    private const val DELIVERIES_COLLECTION = "deliveries"


    // get pre-cafs unread
    fun getPreCafByReadedFalse(): Task<QuerySnapshot> =
        FirestoreUtilsNewArchitecture
            .firestoreConfiguredInstance
            .document("Routes/" + RouteRepository.routeCache.id)
            .collection(PRE_CAFS_COLLECTION)
            .whereEqualTo("readed", false)
            .orderBy("startTime", Query.Direction.ASCENDING)
            .get()

    // get pre-cafs read
    fun getPreCafByReadedTrue(): Task<QuerySnapshot> =
        FirestoreUtilsNewArchitecture
            .firestoreConfiguredInstance
            .document("Routes/" + RouteRepository.routeCache.id)
            .collection(PRE_CAFS_COLLECTION)
            .whereEqualTo("readed", true)
            .orderBy("startTime", Query.Direction.ASCENDING)
            .get()

    // add a document to newCafs and store its own id in it
    fun uploadFieldNewCafs(map: Map<String, Any>): MutableLiveData<Result<Unit>> {
        val result: MutableLiveData<Result<Unit>> = MutableLiveData(Result.Loading)
        val routeId = RouteRepository.routeCache.id
        val ref = FirestoreUtilsNewArchitecture.firestoreConfiguredInstance

        ref.document("Routes/$routeId")
            .collection(NEW_CAFS_COLLECTION)
            .add(map)
            .addOnSuccessListener { documentSnapshot ->
                ref.document(documentSnapshot.path)
                    .update(mapOf("id" to documentSnapshot.id))
                    .addOnSuccessListener {
                        // Success is posted only after both the add and the id write succeed; the
                        // add and the id write each have their own failure listener.
                        result.postValue(Result.Success(Unit))
                    }
                    .addOnFailureListener {
                        result.postValue(Result.Error(it))
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
            }

            .addOnFailureListener {
                result.postValue(Result.Error(it))
                FirebaseCrashlytics.getInstance().recordException(it)
            }

        return result
    }

    // update the field readed in the pre-caf
    fun updateReaded(routeId: String, preCafID: String): MutableLiveData<Result<Unit>> {
        val result: MutableLiveData<Result<Unit>> = MutableLiveData(Result.Loading)

        // The route id comes from the caller here, not from RouteRepository.routeCache as in the
        // other methods.
        FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
            .document("Routes/$routeId")
            .collection(PRE_CAFS_COLLECTION)
            .document(preCafID)
            .update("readed", true)
            .addOnSuccessListener {
                result.postValue(Result.Success(Unit))
            }

            .addOnFailureListener {
                result.postValue(Result.Error(it))
                FirebaseCrashlytics.getInstance().recordException(it)
            }

        return result
    }
    // get the concluded deliveries of the current driver
    fun concludedDeliveries(driverRoute: String): Task<QuerySnapshot> =
        FirestoreUtilsNewArchitecture
            .firestoreConfiguredInstance
            .document("Routes/${driverRoute}")
            .collection(DELIVERIES_COLLECTION)
            .whereEqualTo("status", "concluida")
            .whereEqualTo("distributorCpf", DriverRepository.driverCache.cpf)
            .get()

    // update field from refused pre-CAF
    fun updateFieldRefusedPreCaf(map: Map<String, Any?>, cafId: String): MutableLiveData<Result<Unit>> {
        val result: MutableLiveData<Result<Unit>> = MutableLiveData(Result.Loading)
        val routeId = RouteRepository.routeCache.id

        // Firestore update fails if the newCaf document does not exist, and changes only the keys
        // in map; a null value is stored as null rather than removing the field.
        FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
            .document("Routes/$routeId/$NEW_CAFS_COLLECTION/${cafId}")
            .update(map)
            .addOnSuccessListener {
                result.postValue(Result.Success(Unit))
            }
            .addOnFailureListener {
                result.postValue(Result.Error(it))
                FirebaseCrashlytics.getInstance().recordException(it)
            }

        return result
    }

    // remove a refused pre-caf
    fun removeRefusedPreCaf(cafId: String): MutableLiveData<Result<Unit>> {
        val result: MutableLiveData<Result<Unit>> = MutableLiveData(Result.Loading)
        val routeId = RouteRepository.routeCache.id

        // A Firestore delete also succeeds when the document is already gone, so Success does not
        // prove it existed.
        FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
            .document("Routes/$routeId/$NEW_CAFS_COLLECTION/${cafId}")
            .delete()
            .addOnSuccessListener {
                result.postValue(Result.Success(Unit))
            }
            .addOnFailureListener {
                result.postValue(Result.Error(it))
                FirebaseCrashlytics.getInstance().recordException(it)
            }

        return result
    }
}
