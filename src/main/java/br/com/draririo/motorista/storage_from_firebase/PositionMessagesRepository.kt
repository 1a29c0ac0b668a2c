package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.PositionMessages
import io.reactivex.subjects.BehaviorSubject

object PositionMessagesRepository{

    var positionMessagesCache : PositionMessages = PositionMessages()
        set(value) {
            field = value

            positionMessagesObservable.onNext(field)
        }

    /**
     * Seeded with a default PositionMessages; a new subscriber gets the latest value at once.
     */
    val positionMessagesObservable: BehaviorSubject<PositionMessages> =
        BehaviorSubject.createDefault(positionMessagesCache)

    fun init(){
         FirebaseUtils.getWithBase().getDocument("Settings", "PositionMessages") {ret ->
             if(ret != null){
                 // A missing document, or one that fails to map, keeps the previous value and
                 // emits nothing.
                 ret.toObject(PositionMessages::class.java)?.let {
                     positionMessagesCache = it
                 }
             }
         }
    }

    fun clean(){
        positionMessagesCache = PositionMessages()
    }

}
