package br.com.draririo.motorista.secondaryTransfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.draririo.motorista.secondaryTransfer.data.PreCafRepository
import br.com.draririo.motorista.secondaryTransfer.data.PreDeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import com.google.firebase.firestore.Query

class SecondaryTransferViewModel: ViewModel() {
    /**
     * These name objects rather than new instances, so every ViewModel shares their state.
     */
    private val preCafRepository = PreCafRepository
    private val preDeliveryRepository = PreDeliveryRepository
    /**
     * Holds no value until one is posted, so observers get nothing at first. Replacing this
     * property leaves existing observers on the old instance.
     */
    @get:JvmName("awbCount")
    var awbCount: MutableLiveData<Int> = MutableLiveData()
    fun getAwbCount() = awbCount
    /**
     * Lives only as long as this ViewModel.
     */
    var awbTotalCount = 0

    /**
     * A null status is passed through to the repository unchanged.
     */
    fun getDeliveryQuery(routeId: String, cafId: String, status: String?) : Query = preDeliveryRepository.getQuery(
        routeId, cafId, status)

    fun getDeliveryQueryByOwner(routeId: String, cpf: String, cafId: String, status: String?) : Query =
        preDeliveryRepository.getQueryByOwner(routeId, cpf, cafId, status)

    val preCafList get() = preCafRepository.getPreCafByReadedFalse()

    @get:JvmName("preCafMonitoringSummaries")
    val preCafMonitoringSummaries get() = preCafRepository.getPreCafByReadedTrue()
    fun getPreCafMonitoringSummaries() = preCafMonitoringSummaries

    fun uploadFieldPreCaf(map: Map<String, Any>) = preCafRepository.uploadFieldNewCafs(map)

    fun updateFieldRefusedPreCaf(map: Map<String, Any?>, cafId: String) = preCafRepository.updateFieldRefusedPreCaf(map, cafId)

    fun removeRefusedPreCaf(cafId: String): MutableLiveData<Result<Unit>> = preCafRepository.removeRefusedPreCaf(cafId)

    fun uploadReadedPreCaf(routeId: String, preCafID: String) = preCafRepository.updateReaded(routeId, preCafID)

    fun getConcludedDeliveries(driverRoute: String) = preCafRepository.concludedDeliveries(driverRoute)

    fun getPreDeliveries() = preDeliveryRepository.getPreDeliveries()

    fun getNewCafCodes(newCafId: String) = preDeliveryRepository.getNewCafCodes(newCafId)
}
