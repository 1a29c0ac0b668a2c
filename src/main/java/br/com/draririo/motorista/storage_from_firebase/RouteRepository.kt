package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Route
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.subjects.BehaviorSubject

object RouteRepository {

    var initialized: Boolean = false
        set(value) {
            field = value
            initializedObservable.onNext(value)
        }

    var routeListener: ListenerRegistration? = null
    @get:JvmName("routeCache")
    var routeCache: Route = Route()
        set(value) {
            field = value
            routeObservable.onNext(value)
        }

    val routeObservable: BehaviorSubject<Route> = BehaviorSubject.createDefault(routeCache)
    val initializedObservable: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(initialized)

    /**
     * Inicializa o listener da rota do caminhoneiro.
     */
    fun init(routeReference: DocumentReference?) {
        if (routeReference != null) {
            createDriverListener(routeReference)
        } else {
            // A null reference still marks the repository initialized with an empty Route, so
            // anyone waiting on initialized can proceed.
            routeCache = Route()
            initialized = true
        }
    }

    fun createDriverListener(routeReference: DocumentReference) {
        routeListener = FirebaseUtils.getWithBase().getRealTimeDocumentReference(routeReference) { task, error ->
            if (error == null && task != null) {
                val route = task.toObject(Route::class.java)
                if (route != null) {
                    routeCache = route
                    initialized = true
                }
            }
        }
    }

    fun removeDriverListener() {
        routeListener?.remove()
        routeListener = null
    }

    /**
     * Subscribers see initialized go back to false until init runs again.
     */
    fun clean() {
        removeDriverListener()
        routeCache = Route()
        initialized = false
    }

    fun getActualRouteId(): String {
        // Returns an empty string when the route has no id.
        return routeCache.id ?: ""
    }

    // Getter forms that callers use.
    fun getRouteCache(): Route = routeCache
}
