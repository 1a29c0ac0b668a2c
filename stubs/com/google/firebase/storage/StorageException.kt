// Local stand-in for Cloud Storage for Firebase's StorageException (not Google's code): the error
// a local storage operation fails with.
package com.google.firebase.storage

import com.google.firebase.FirebaseException

class StorageException internal constructor(
    val errorCode: Int,
    message: String,
    cause: Throwable? = null
) : FirebaseException(message, cause) {

    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010

        internal fun objectNotFound(path: String) =
            StorageException(ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: $path")

        internal fun unknown(cause: Throwable) =
            StorageException(ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", cause)
    }
}
