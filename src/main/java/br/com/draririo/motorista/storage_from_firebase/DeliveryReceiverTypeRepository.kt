package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import io.reactivex.subjects.BehaviorSubject

object DeliveryReceiverTypeRepository {

    /**
     * Initializers bypass the custom setter, so the subject declared below is not touched here. It
     * starts from this same empty list.
     */
    var deliveryReceiverTypesCache: List<DeliveryReceiverType> = listOf()
        set(value) {
            field = value
            deliveryReceiverTypesObservable.onNext(value)
        }

    val deliveryReceiverTypesObservable =
        BehaviorSubject.createDefault(deliveryReceiverTypesCache)

    var confrontationReceiverTypesCache: List<DeliveryReceiverType> = listOf()
        set(value) {
            field = value
            confrontationReceiverTypesObservable.onNext(value)
        }

    val confrontationReceiverTypesObservable =
        BehaviorSubject.createDefault(confrontationReceiverTypesCache)

    /**
     * A null result for either collection still replaces that cache with an empty list, and
     * subscribers receive it.
     */
    fun init() {
        /**
         * Entregas
         */
        FirebaseUtils.getWithBase().getCollection("DeliveryReceiverTypes") { rawReceiverTypes ->
            deliveryReceiverTypesCache = rawReceiverTypes?.toObjects(DeliveryReceiverType::class.java) ?: listOf()
        }

        /**
         * Conferencias
         */
        FirebaseUtils.getWithBase().getCollection("ConfrontationReceiverTypes") { rawReceiverTypes ->
            confrontationReceiverTypesCache = rawReceiverTypes?.toObjects(DeliveryReceiverType::class.java) ?: listOf()
        }
    }

    /**
     * Subscribers receive the empty lists, not a completion.
     */
    fun clean() {
        deliveryReceiverTypesCache = listOf()
        confrontationReceiverTypesCache = listOf()
    }

}
