package br.com.draririo.motorista.preferences.data

import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.preferences.UserPreferences
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions

object UserPreferencesRepository {
    private val db = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
    private val auth = FirestoreUtilsNewArchitecture.getAuthConfiguredInstance()
    private val preferences = "preferences"

    private var listener: ListenerRegistration? = null
    /**
     * Read on each use, so it follows the currently signed-in user; with no user the paths
     * contain the text "null".
     */
    private val driverID: String? get() = FirebaseAuth.getInstance().currentUser?.uid

    fun getPreferences() = db.document("Drivers/${driverID}").collection(preferences).get()
    fun getPreferenceV2()= MutableLiveData<Result<UserPreferences?>>(Result.Loading).apply {
        // Only one listener is kept, so calling this again stops updates to any LiveData returned
        // earlier.
        listener?.remove()

        listener = db.collection("Drivers").document(driverID.toString())
            .collection("preferences")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    postValue(Result.Error(e))
                    crashlythics().recordException(e)
                }
                else if (snapshot != null) {
                    // Only the first document is used; an empty collection yields Success(null)
                    // rather than an error.
                    if (snapshot.isEmpty && snapshot.documents.isEmpty()) {
                        postValue(Result.Success(null))
                    } else {
                        postValue(Result.Success(snapshot.documents.first().toObject(UserPreferences::class.java)))
                    }
                }
            }
    }

    fun updateInfo(map: Map<String, Any?>, docId: String?) = MutableLiveData<Result<Unit>>(Result.Loading).apply {
        if (docId == null) {
            // With no signed-in user nothing is written or posted, and the LiveData stays at
            // Loading.
            if (auth.uid != null) db.collection("Drivers/${driverID}/${preferences}").add(map).addOnSuccessListener {
                    // Store the generated document id inside the document itself
                    db.document(it.path).update(mapOf("id" to it.id)).addOnSuccessListener {
                        postValue(Result.Success(Unit))
                    }.addOnFailureListener { error ->
                        postValue(Result.Error(error))
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }
                }.addOnFailureListener {
                    postValue(Result.Error(it))
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        } else {
            if (auth.uid != null) {
                // Merge keeps stored fields that the map leaves out.
                db.document("Drivers/${driverID}/"+preferences+"/"+docId).set(map, SetOptions.merge())
                    .addOnSuccessListener {
                        postValue(Result.Success(Unit))
                    }.addOnFailureListener {
                        postValue(Result.Error(it))
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
            }
        }
    }
}
