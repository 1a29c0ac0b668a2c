package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ModuleManagerType
import io.reactivex.subjects.BehaviorSubject

object ModuleManagerRepository {

    var moduleManagerCache: List<ModuleManagerType> = listOf()
        set(value) {
            field = value
            moduleManagerObservable.onNext(field)
        }


    /**
     * Seeded with the empty list; a new subscriber gets the latest list at once.
     */
    val moduleManagerObservable: BehaviorSubject<List<ModuleManagerType>> = BehaviorSubject.createDefault(moduleManagerCache)

    fun init(){
        // A null result is stored and emitted as an empty list.
        FirebaseUtils.getWithBase().getCollection("ModuleManager") {retList ->
            moduleManagerCache = retList?.toObjects(ModuleManagerType::class.java) ?: listOf()
        }
    }

    fun clean(){
        moduleManagerCache = listOf()
    }


}
