package br.com.draririo.motorista.gamification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the latest gaming data for the screen. The repository comes in through the nested factory.
 */
class GamificationViewModel(
    private val repository: GamificationRepository
) : ViewModel() {
    val informationsLiveData = MutableLiveData<GamingData>()

    fun getInformation() {
        CoroutineScope(Dispatchers.Main).launch {
            // The repository call runs on Dispatchers.Default, and the result is assigned back on
            // Main, because LiveData.value must be set on the main thread.
            informationsLiveData.value = withContext(Dispatchers.Default) {
                repository.getGamingData()
            }
        }
    }

    class GamificationViewModelFactory(private val repository: GamificationRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only GamificationViewModel can be built here. Any other requested class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(GamificationViewModel::class.java))
                return GamificationViewModel(repository) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
