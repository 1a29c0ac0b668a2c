package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.subjects.BehaviorSubject

object DeliveryTypeRepository {

    private var deliveryTypeReference: ListenerRegistration? = null

    /**
     * This becomes true only after the first snapshot arrives without error. New subscribers to
     * initializedObservable get the current value at once.
     */
    var initialized = false
        set(value) {
            field = value
            initializedObservable.onNext(value)
        }

    var deliveryTypesCache: List<DeliveryType> = listOf()
        set(value) {
            field = value
            deliveryTypesObservable.onNext(value)
        }

    val deliveryTypesObservable =
        BehaviorSubject.createDefault(deliveryTypesCache)

    val initializedObservable = BehaviorSubject.createDefault(initialized)

    fun init() {
        createListener()
    }

    private fun createListener() {

        // The registration is kept so clean() can detach the listener. On an error or a null
        // snapshot, the cache keeps its previous contents.
        deliveryTypeReference =
            FirebaseUtils
                .getWithBase()
                .getCollectionReference("DeliveryTypes")
                .addSnapshotListener { rawDeliveryTypes, exception ->
                    if (exception == null && rawDeliveryTypes != null) {
                        val deliveryTypeList = rawDeliveryTypes.toObjects(DeliveryType::class.java)

                        deliveryTypeList?.let {
                            deliveryTypesCache = deliveryTypeList
                            initialized = true
                        }
                    }
                }
    }

    /**
     * Linear scan. With duplicate ids, the first match wins. Returns null when the cache is empty
     * or the id is absent.
     */
    fun getDeliveryType(id: String): DeliveryType? {
        for (deliveryType in deliveryTypesCache) {
            if (deliveryType.id == id) {
                return deliveryType
            }
        }
        return null
    }

    fun clean() {
        // The listener is detached before the cache is cleared, so a later snapshot cannot refill
        // it.
        deliveryTypeReference?.remove()
        deliveryTypesCache = listOf()
        initialized = false
    }

}
