package br.com.draririo.motorista.totalClube.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.draririo.motorista.storage_from_firebase.TotalClubeConfigRepository

/**
 * Total Club's entry: the club page address from the Total Club settings
 * (TotalClubeConfigRepository, loaded on demand). LoadingTotalClubFragment waits for the answer,
 * TotalClubeFragment opens the page.
 */
class TotalClubViewModel : ViewModel() {

    /** success with the page address in data, or a failure with its message in data. */
    class TotalClubResponse(val success: Boolean, val data: String?)

    val totalClubData = MutableLiveData<TotalClubResponse?>()

    fun getTotalClubData(context: Context) {
        fun answer() {
            val url = TotalClubeConfigRepository.getTotalClubeConfigCache().urlPath
            totalClubData.postValue(
                if (url.isNullOrEmpty()) TotalClubResponse(false, null) else TotalClubResponse(true, url)
            )
        }
        if (TotalClubeConfigRepository.getTotalClubeConfigCache().urlPath == null) {
            TotalClubeConfigRepository.init { answer() }
        } else {
            answer()
        }
    }
}
