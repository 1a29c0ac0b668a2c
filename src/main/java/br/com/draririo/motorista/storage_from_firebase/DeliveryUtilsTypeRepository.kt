package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryConferenceType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryNeighborType
import io.reactivex.subjects.BehaviorSubject

object DeliveryUtilsTypeRepository {
    /**
     * Every assignment emits the new list, so subscribers always see the current cache.
     */
    var deliveryConferenceTypeCache: List<DeliveryConferenceType> = listOf()
        set(value) {
            field = value
            deliveryConferenceTypeObservable.onNext(value)
        }

    val deliveryConferenceTypeObservable = BehaviorSubject.createDefault(deliveryConferenceTypeCache)

    /**
     * Cache para rastrear o estado de vizinhos para a entrega
     */
    var deliveryNeighborTypeCache: List<DeliveryNeighborType> = listOf()
        set(value) {
            field = value
            deliveryNeighborTypeObservable.onNext(value)
        }

    val deliveryNeighborTypeObservable = BehaviorSubject.createDefault(deliveryNeighborTypeCache)


    /**
     * asReversed gives a reversed view, not a copy. Both lists reach subscribers in the reverse of
     * the order the query returned. A null result becomes an empty list.
     */
    fun init() {
        FirebaseUtils.getWithBase().getCollection("DeliveryConferenceTypes") { rawReceiverTypes ->
            deliveryConferenceTypeCache = rawReceiverTypes?.toObjects(DeliveryConferenceType::class.java)?.asReversed() ?: listOf()
        }

        FirebaseUtils.getWithBase().getCollection("DeliveryNeighborTypes") { rawReceiverTypes ->
            deliveryNeighborTypeCache = rawReceiverTypes?.toObjects(DeliveryNeighborType::class.java)?.asReversed() ?: listOf()
        }
    }

    /**
     * Subscribers receive the empty lists.
     */
    fun clean() {
        deliveryConferenceTypeCache = listOf()
        deliveryNeighborTypeCache = listOf()
    }

}
