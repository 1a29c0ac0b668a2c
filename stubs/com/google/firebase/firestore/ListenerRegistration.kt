// Local stand-in for Firebase Cloud Firestore's ListenerRegistration and EventListener (not
// Google's code): the handle that detaches a snapshot listener, and the listener itself.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    /** Stops further events; calling it again does nothing. */
    fun remove()
}

fun interface EventListener<T> {
    /** Exactly one of [value] and [error] is non-null. */
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
