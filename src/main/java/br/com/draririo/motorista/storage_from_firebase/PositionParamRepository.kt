package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.PositionParamters
import io.reactivex.subjects.BehaviorSubject

object PositionParamRepository{

    @get:JvmName("positionParamCache")
    var positionParamCache : PositionParamters = PositionParamters()
        set(value) {
            field = value

            positionParamObservable.onNext(field)
        }

    /**
     * Seeded with a default PositionParamters; a new subscriber gets the latest value at once.
     */
    val positionParamObservable: BehaviorSubject<PositionParamters> =
        BehaviorSubject.createDefault(positionParamCache)

    fun init(){
         FirebaseUtils.getWithBase().getDocument("Settings", "positionParamters") {ret ->
             if(ret != null){
                 // A missing document, or one that fails to map, keeps the previous value and
                 // emits nothing.
                 ret.toObject(PositionParamters::class.java)?.let {
                     positionParamCache = it
                 }
             }
         }
    }

    fun clean(){
        positionParamCache = PositionParamters()
    }

    // Getter forms that callers use.
    fun getPositionParamCache(): PositionParamters = positionParamCache
}
