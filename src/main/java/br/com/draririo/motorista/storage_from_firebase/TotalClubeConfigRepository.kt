package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TotalClubConfig
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.subjects.BehaviorSubject

object TotalClubeConfigRepository {

    @get:JvmName("totalClubeConfigCache")
    var totalClubeConfigCache: TotalClubConfig = TotalClubConfig()
        set(value) {
            field = value
            totalClubeConfigObservable.onNext(value)
        }
    val totalClubeConfigObservable: BehaviorSubject<TotalClubConfig> =
        BehaviorSubject.createDefault(totalClubeConfigCache)

    fun init(listener: (() -> Unit)? = null) {
        FirebaseUtils.getWithBase()
            .getDocument(
                "Settings",
                "TotalClubeConfig"
            ) { documentSnapshot: DocumentSnapshot? ->
                documentSnapshot?.toObject(TotalClubConfig::class.java)?.let { config ->
                    totalClubeConfigCache = config
                    // The callback runs only when the document exists and maps to TotalClubConfig.
                    // On any other outcome it is never called.
                    listener?.invoke()
                }
            }
    }

    fun clean() {
        // Resetting the cache also emits the default to subscribers.
        totalClubeConfigCache = TotalClubConfig()
    }

    // Getter forms that callers use.
    fun getTotalClubeConfigCache(): TotalClubConfig = totalClubeConfigCache
}
