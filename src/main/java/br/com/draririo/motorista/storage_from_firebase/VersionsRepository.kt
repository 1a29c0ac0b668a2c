package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Versions
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.subjects.BehaviorSubject

object VersionsRepository {

    var versionsCache: Versions = Versions()
        set(value) {
            field = value
            versionsObservable.onNext(value)
        }
    val versionsObservable: BehaviorSubject<Versions> =
        BehaviorSubject.createDefault(versionsCache)

    fun init(finished: () -> Unit) {
        FirebaseUtils.getWithBase().getDocument("Versions", "latest")
            { documentSnapshot: DocumentSnapshot? ->
                documentSnapshot?.toObject(Versions::class.java)?.let { versions ->
                    versionsCache = versions
                }
                // This runs even when the document is missing or unmappable, so callers continue
                // with whatever cache value was already there.
                finished.invoke()
            }
    }

    fun clean() {
        // Resetting also emits the default Versions to subscribers.
        versionsCache = Versions()
    }

}
