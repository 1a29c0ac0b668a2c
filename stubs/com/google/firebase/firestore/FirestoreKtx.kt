// Local stand-in for Firebase Cloud Firestore's Kotlin extensions (not Google's code):
// `Firebase.firestore` and the `firestoreSettings {}` / `persistentCacheSettings {}` builders.
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

fun firestoreSettings(init: FirebaseFirestoreSettings.Builder.() -> Unit): FirebaseFirestoreSettings {
    val builder = FirebaseFirestoreSettings.Builder()
    builder.init()
    return builder.build()
}

fun persistentCacheSettings(init: PersistentCacheSettings.Builder.() -> Unit): PersistentCacheSettings {
    val builder = PersistentCacheSettings.newBuilder()
    builder.init()
    return builder.build()
}
