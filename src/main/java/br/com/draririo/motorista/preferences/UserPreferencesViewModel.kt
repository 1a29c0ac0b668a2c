package br.com.draririo.motorista.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.draririo.motorista.preferences.data.UserPreferencesRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class UserPreferencesViewModel : ViewModel() {

    /**
     * Null until a fetched document is converted. It lives as long as the ViewModel, so it
     * survives configuration changes.
     */
    @get:JvmName("preferences")
    var preferences: UserPreferences? = null

    private val userPreferencesRepostiory = UserPreferencesRepository

    fun getPreferences(): Task<QuerySnapshot> {
        return userPreferencesRepostiory.getPreferences()
    }

    /**
     * Returns the repository's LiveData result. The activity calls this without observing it.
     */
    fun updateInfo(map: Map<String, Any?>, docId: String?): MutableLiveData<Result<Unit>> {
        return userPreferencesRepostiory.updateInfo(map, docId)
    }

}
