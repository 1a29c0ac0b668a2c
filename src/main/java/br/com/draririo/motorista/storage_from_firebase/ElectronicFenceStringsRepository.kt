package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ElectronicFenceStrings
import io.reactivex.subjects.BehaviorSubject

object ElectronicFenceStringsRepository {

    @get:JvmName("electronicFenceStringsCache")
    var electronicFenceStringsCache = ElectronicFenceStrings()
        set(value) {
            field = value
            electronicFenceStringsObservable.onNext(value)
        }

    fun getElectronicFenceStringsCache() = electronicFenceStringsCache

    val electronicFenceStringsObservable =
        BehaviorSubject.createDefault(electronicFenceStringsCache)

    /**
     * The cache changes only when the document exists and maps to ElectronicFenceStrings.
     * Otherwise the current value stays and no update is emitted.
     */
    fun init() {
        FirebaseUtils.getWithBase().getDocument("Settings", "electronicFenceStrings") { documentSnapshot ->
            if (documentSnapshot != null) {
                val electronicFenceStringsTemp = documentSnapshot.toObject(ElectronicFenceStrings::class.java)
                if(electronicFenceStringsTemp != null) {
                    electronicFenceStringsCache = electronicFenceStringsTemp
                }
            }
        }
    }

    /**
     * Resetting through the setter emits the default object, so subscribers see the cleared state.
     */
    fun clean() {
        electronicFenceStringsCache = ElectronicFenceStrings()
    }
}
