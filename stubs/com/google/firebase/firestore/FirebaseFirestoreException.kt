// Local stand-in for Firebase Cloud Firestore's FirebaseFirestoreException (not Google's code):
// the error a local Firestore operation fails with, carrying a status code.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException : FirebaseException {

    val code: Code

    constructor(detailMessage: String, code: Code) : super(detailMessage) {
        this.code = code
    }

    constructor(detailMessage: String, code: Code, cause: Throwable?) : super(detailMessage, cause) {
        this.code = code
    }

    enum class Code {
        OK,
        CANCELLED,
        UNKNOWN,
        INVALID_ARGUMENT,
        DEADLINE_EXCEEDED,
        NOT_FOUND,
        ALREADY_EXISTS,
        PERMISSION_DENIED,
        RESOURCE_EXHAUSTED,
        FAILED_PRECONDITION,
        ABORTED,
        OUT_OF_RANGE,
        UNIMPLEMENTED,
        INTERNAL,
        UNAVAILABLE,
        DATA_LOSS,
        UNAUTHENTICATED;
    }
}
