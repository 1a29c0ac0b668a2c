package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import io.reactivex.subjects.BehaviorSubject

object RefusedTypeRepository {

    /**
     * The initializer writes the backing field directly, so the setter's onNext never runs before
     * the subject below exists. Keep each subject declared after its cache.
     */
    @get:JvmName("refusedTypeCache")
    var refusedTypeCache: List<RefusedType> = emptyList()
        set(value) {
            field = value
            refusedTypeObservable.onNext(value)
        }
    /**
     * A BehaviorSubject replays the latest list to each new subscriber, starting with the empty
     * list.
     */
    val refusedTypeObservable: BehaviorSubject<List<RefusedType>> =
        BehaviorSubject.createDefault(refusedTypeCache)

    @get:JvmName("simplifiedRefusedTypeCache")
    var simplifiedRefusedTypeCache: List<RefusedType> = emptyList()
        set(value) {
            field = value
            simplifiedRefusedTypeObservable.onNext(value)
        }
    val simplifiedRefusedTypeObservable: BehaviorSubject<List<RefusedType>> =
        BehaviorSubject.createDefault(simplifiedRefusedTypeCache)

    @get:JvmName("reverseRefusedTypeCache")
    var reverseRefusedTypeCache: List<RefusedType> = emptyList()
        set(value) {
            field = value
            reverseRefusedTypeObservable.onNext(value)
        }
    val reverseRefusedTypeObservable: BehaviorSubject<List<RefusedType>> =
        BehaviorSubject.createDefault(reverseRefusedTypeCache)

    var confrontationRefusedTypeCache: List<RefusedType> = emptyList()
        set(value) {
            field = value
            confrontationRefusedTypeObservable.onNext(value)
        }
    val confrontationRefusedTypeObservable: BehaviorSubject<List<RefusedType>> =
        BehaviorSubject.createDefault(confrontationRefusedTypeCache)

    /**
     * The four loads are independent, and each one emits on its own subject when its callback
     * arrives.
     */
    fun init() {
        getDefaultList()
        getSimplifiedList()
        getReverseRefusedList()
        getConfrontationRefusedList()
    }

    /**
     * Obtém as listas on line de:
     * Motivos de Recusa
     * Motivos de Recusa Simplificados
     * Motivos de Recusa Reversa
     * Motivos de Recusa de Confronto
     */
    private fun getDefaultList() {
        FirebaseUtils.getWithBase().getCollection("RefusedTypes") {
            // A null result becomes an empty list, which is still pushed to subscribers.
            refusedTypeCache = it?.toObjects(RefusedType::class.java) ?: emptyList()
        }
    }
    private fun getSimplifiedList() {
        FirebaseUtils.getWithBase().getCollection("SimplifiedRefusedTypes") {
            simplifiedRefusedTypeCache = it?.toObjects(RefusedType::class.java) ?: emptyList()
        }
    }
    private fun getReverseRefusedList() {
        FirebaseUtils.getWithBase().getCollection("ReverseRefusedTypes") { task ->
            reverseRefusedTypeCache = task?.toObjects(RefusedType::class.java) ?: emptyList()
        }
    }
    private fun getConfrontationRefusedList() {
        FirebaseUtils.getWithBase().getCollection("ConfrontationRefusedTypes") { task ->
            confrontationRefusedTypeCache = task?.toObjects(RefusedType::class.java) ?: emptyList()
        }
    }

    /**
     * Limpa todas as listas.
     */
    fun clean(){
        // Each assignment goes through the setter, so subscribers also receive the empty lists.
        refusedTypeCache = emptyList()
        simplifiedRefusedTypeCache = emptyList()
        reverseRefusedTypeCache = emptyList()
        confrontationRefusedTypeCache = emptyList()
    }

    // Getter forms that callers use.
    fun getRefusedTypeCache(): List<RefusedType> = refusedTypeCache
    fun getSimplifiedRefusedTypeCache(): List<RefusedType> = simplifiedRefusedTypeCache
    fun getReverseRefusedTypeCache(): List<RefusedType> = reverseRefusedTypeCache
}
