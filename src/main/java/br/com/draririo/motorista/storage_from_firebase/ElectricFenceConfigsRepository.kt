package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ElectricFenceConfigs
import io.reactivex.subjects.BehaviorSubject

object ElectricFenceConfigsRepository {

    var electricFenceConfigsCache = ElectricFenceConfigs()
        set(value) {
            field = value
            electricFenceConfigsObservable.onNext(value)
        }

    val electricFenceConfigsObservable =
        BehaviorSubject.createDefault(electricFenceConfigsCache)

    /**
     * The cache changes only when the document exists and maps to ElectricFenceConfigs. Otherwise
     * the current value stays and no update is emitted.
     */
    fun init() {
        FirebaseUtils.getWithBase().getDocument("Settings", "ElectricFenceConfigs") { documentSnapshot ->
            if (documentSnapshot != null) {
                val electricFenceConfigsTemp = documentSnapshot.toObject(ElectricFenceConfigs::class.java)
                if(electricFenceConfigsTemp != null) {
                    electricFenceConfigsCache = electricFenceConfigsTemp
                }
            }
        }
    }

    /**
     * Resetting through the setter emits the default object, so subscribers see the cleared state.
     */
    fun clean() {
        electricFenceConfigsCache = ElectricFenceConfigs()
    }

}
