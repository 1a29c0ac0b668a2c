/*
 * Holds one ConcatImageConfigs settings object, loaded from the Settings/ConcatImageConfigs
 * document. Every change is republished through a subject that replays the latest value to new
 * subscribers.
 */
package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.ConcatImageConfigs

import io.reactivex.subjects.BehaviorSubject

object ConcatImageConfigsRepository {
    var concatImageConfigsCache = ConcatImageConfigs()
        set(value){
            field = value
            concatImageConfigsObservable.onNext(value)
        }

    val concatImageConfigsObservable = BehaviorSubject.createDefault(concatImageConfigsCache)

    /**
     * A missing or unconvertible document leaves the current cache untouched.
     */
    fun init() {
        FirebaseUtils.getWithBase().getDocument(
            "Settings",
            "ConcatImageConfigs"
        ) { doc ->
            doc?.toObject(ConcatImageConfigs::class.java)?.let { concatImageConfigs ->
                this.concatImageConfigsCache = concatImageConfigs
            }
        }
    }

    /**
     * Resets to default configs, which subscribers also receive.
     */
    fun clean(){
        concatImageConfigsCache = ConcatImageConfigs()
    }
}
