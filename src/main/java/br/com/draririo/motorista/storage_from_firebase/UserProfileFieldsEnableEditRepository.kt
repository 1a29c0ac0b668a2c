package br.com.draririo.motorista.storage_from_firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.UserProfileFieldsEnableEdit
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.subjects.BehaviorSubject

object UserProfileFieldsEnableEditRepository {

    var userProfileFieldsEnableEditCache: UserProfileFieldsEnableEdit = UserProfileFieldsEnableEdit()
        set(value) {
            field = value
            userProfileFieldsEnableEditObservable.onNext(value)
        }
    val userProfileFieldsEnableEditObservable: BehaviorSubject<UserProfileFieldsEnableEdit> =
        BehaviorSubject.createDefault(userProfileFieldsEnableEditCache)

    /**
     * This is a one-time read with no completion callback. If the document is missing or fails to
     * map, the cache keeps its current value.
     */
    fun init() {
        FirebaseUtils.getWithBase()
            .getDocument(
                "Settings",
                "userProfileFieldsEnableEdit"
            ) { documentSnapshot: DocumentSnapshot? ->
                documentSnapshot?.toObject(UserProfileFieldsEnableEdit::class.java)?.let { userProfileFields ->
                    userProfileFieldsEnableEditCache = userProfileFields
                }
            }
    }

    fun clean() {
        // Assigning through the setter also pushes the default to every subscriber.
        userProfileFieldsEnableEditCache = UserProfileFieldsEnableEdit()
    }

}
