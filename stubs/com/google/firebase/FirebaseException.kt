// Local stand-in for Firebase Common's FirebaseException (not Google's code): the base class of the
// exceptions the local Firebase stand-ins report.
package com.google.firebase

open class FirebaseException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
