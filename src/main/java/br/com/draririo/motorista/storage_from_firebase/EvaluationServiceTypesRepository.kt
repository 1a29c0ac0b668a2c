package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.EvaluationServiceType
import io.reactivex.subjects.BehaviorSubject

object EvaluationServiceTypesRepository{

    var evalutationServiceTypeCache = EvaluationServiceType()
        set(value) {
            field = value
            evalutationServiceTypeObservable.onNext(value)
        }

    val evalutationServiceTypeObservable =
        BehaviorSubject.createDefault(evalutationServiceTypeCache)

    /**
     * The cache changes only when the document exists and maps to EvaluationServiceType. Otherwise
     * the current value stays and no update is emitted.
     */
    fun init(){
        FirebaseUtils.getWithBase().getDocument("Settings", "EvaluationServiceTypes"){ documentSnapshot ->
            if(documentSnapshot != null){
                val evalutationServiceTemp = documentSnapshot.toObject(EvaluationServiceType::class.java)
                if(evalutationServiceTemp != null){
                    evalutationServiceTypeCache = evalutationServiceTemp
                }
            }
        }

    }
    /**
     * Resetting through the setter emits the default object, so subscribers see the cleared state.
     */
    fun clean() {
        evalutationServiceTypeCache = EvaluationServiceType()
    }
}
