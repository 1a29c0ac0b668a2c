package br.com.draririo.motorista.grouped_delivery.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.draririo.motorista.storage_from_firebase.GroupedListRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.SummaryItem

class GroupedViewModel(deliveryTypeId: String?, deliveryCafId: String) :
    ViewModel() {
    val groupRepo = GroupedListRepository()
    /**
     * These are vars so that init can swap in the repository's LiveData. They keep null, null and
     * "" if nothing is loaded.
     */
    var groupedList: MutableLiveData<List<Delivery>> = MutableLiveData(null)
    var groupedListSummary: MutableLiveData<List<SummaryItem>> = MutableLiveData(null)
    var summaryAdress: MutableLiveData<String> = MutableLiveData("")

    init {
        var data: Triple<MutableLiveData<List<Delivery>>, MutableLiveData<List<SummaryItem>>, MutableLiveData<String>>? =
            null
        // With the home module only the CAF id is needed to load the list
        if (FirebaseRemoteConfigSingleton.getRemote()
                .getBoolean(RemoteConfigKeys.useHomeModule)
        ) {
            // With the home module, deliveryTypeId is ignored.
            data = groupRepo.getGroupedListWithSummary(deliveryCafId)
        } else {
            // Without the home module and with a null type id, nothing is loaded.
            deliveryTypeId?.let {
                data = groupRepo.getGroupedListWithSummary(deliveryTypeId, deliveryCafId)
            }
        }
        // This reassignment happens in init, before any observer subscribes.
        data?.let {
            groupedList = it.first
            groupedListSummary = it.second
            summaryAdress = it.third
        }
    }

    fun getListSize(): Int {
        return groupedList.value?.size ?: 0
    }
}
