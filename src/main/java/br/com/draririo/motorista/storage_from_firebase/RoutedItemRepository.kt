package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.subjects.BehaviorSubject

object RoutedItemRepository {

    var initialized: Boolean = false
        set(value) {
            field = value
            initializedObservable.onNext(value)
        }
    val initializedObservable = BehaviorSubject.createDefault(initialized)

    var routedItemListener: ListenerRegistration? = null
    var routedItemCache: List<RoutedItem> = mutableListOf()
        set(value) {
            field = value
            routedItemObservable.onNext(value)
        }
    private val routedItemObservable: BehaviorSubject<List<RoutedItem>> =
        BehaviorSubject.createDefault(routedItemCache)

    fun init(routedReference: DocumentReference?) {
        if (routedReference != null) {
            createRoutedListener(routedReference)
        } else {
            // With no route there is nothing to listen to, so an empty list is published and the
            // repository still counts as initialized.
            routedItemCache = mutableListOf()
            initialized = true
        }
    }

    fun createRoutedListener(routeReference: DocumentReference) {
        routedItemListener = FirebaseUtils.getWithBase()
            .getRealTimeCollection(
                "${routeReference.path}/deliveries",
                { value, error ->
                    if (error == null && initialized.not()) {
                        // Only the first error-free snapshot is kept. Once initialized is true,
                        // later changes to deliveries are ignored until clean() resets the flag.
                        value?.toObjects(RoutedItem::class.java)?.let {
                            routedItemCache = it
                            initialized = true
                        }
                    }
                }
            )
    }

    fun removeDriverListener() {
        routedItemListener?.remove()
        routedItemListener = null
    }

    fun clean() {
        // Detach first so the listener stops writing into the cache being reset.
        removeDriverListener()
        routedItemCache = mutableListOf()
        initialized = false
    }

}
