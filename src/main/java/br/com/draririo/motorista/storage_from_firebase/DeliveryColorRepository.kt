/*
 * Loads the DeliveryColors collection into a list and publishes each new list through a subject
 * that replays the latest one to subscribers. clean empties the list the same way.
 */
package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryColor

import io.reactivex.subjects.BehaviorSubject

object DeliveryColorRepository {
    var deliveryColorList = emptyList<DeliveryColor>()
        set(value) {
            field = value
            deliveryColorListObservable.onNext(value)
        }

    val deliveryColorListObservable = BehaviorSubject.createDefault(deliveryColorList)

    fun init(){
        FirebaseUtils.getWithBase().getCollection(
            path = "DeliveryColors",
            complete = { deliveryColorListQuerySnap ->
                (deliveryColorListQuerySnap?.toObjects(DeliveryColor::class.java))
                    .let { deliveryColorList ->
                        if(deliveryColorList == null){
                            this.deliveryColorList = emptyList()
                        } else {
                            this.deliveryColorList = deliveryColorList
                        }
                    }
            }
        )
    }

    fun clean(){
        deliveryColorList = emptyList()
    }
}
