package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Routed
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.subjects.BehaviorSubject

object RoutedRepository {

    var initialized: Boolean = false
        set(value) {
            field = value
            initializedObservable.onNext(value)
        }
    val initializedObservable = BehaviorSubject.createDefault(initialized)

    var routedListener: ListenerRegistration? = null
    var routedCache: Routed = Routed()
        set(value) {
            field = value
            routedObservable.onNext(value)
        }
    /**
     * Seeded with the current value, so new subscribers receive the cache immediately.
     */
    private val routedObservable: BehaviorSubject<Routed> =
        BehaviorSubject.createDefault(routedCache)

    fun init(routeReference: DocumentReference?) {
        if (routeReference != null) {
            createRouteListener(routeReference)
        } else {
            // A null route still completes initialization, with an empty Routed as the published
            // value.
            routedCache = Routed()
            initialized = true
        }
    }

    fun createRouteListener(routeReference: DocumentReference) {
        routedListener = FirebaseUtils.getWithBase()
            .getRealTimeDocumentReference(
                routeReference,
                { value, error ->
                    if (error == null) {
                        // Every snapshot replaces the cache, not just the first. An error or a
                        // missing document leaves both the previous value and the flag untouched.
                        value?.toObject(Routed::class.java)?.let {
                            routedCache = it
                            initialized = true
                        }
                    }
                }
            )
    }

    fun removeDriverListener() {
        routedListener?.remove()
        routedListener = null
    }

    fun clean() {
        removeDriverListener()
        routedCache = Routed()
        initialized = false
    }

}
