package br.com.draririo.motorista.deliverytypes.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.draririo.motorista.deliverytypes.data.GamificationRepository
import br.com.draririo.motorista.deliverytypes.data.GamingInformation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import kotlinx.coroutines.launch

class GamificationViewModel(private val repository: GamificationRepository) : ViewModel() {

    val informationsLiveData = MutableLiveData<GamingInformation>()
    fun getInformation() {
        viewModelScope.launch {
            // Any exception becomes a generic error, and the original cause is dropped.
            val result: Result<GamingInformation> = try {
                repository.getGamingInformation()
            } catch (e: Exception) {
                Result.Error(Exception("Network request failed"))
            }

            // Only success updates the LiveData. On error the last shown value stays and observers
            // get no call.
            when (result) {
                is Result.Success<GamingInformation> -> {
                    informationsLiveData.value = result.data
                }

                else -> {

                }
            }
        }
    }

    class GamificationViewModelFactory(private val repository: GamificationRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only GamificationViewModel or its supertypes can be built. Any other class throws.
            if (modelClass.isAssignableFrom(GamificationViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GamificationViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
