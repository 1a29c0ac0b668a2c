// Local stand-in for Firebase Crashlytics (not Google's code): nothing is sent anywhere; recorded
// exceptions, custom keys and the user id are written to Logcat (tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private fun write(message: String, error: Throwable? = null) {
        try {
            if (error == null) Log.d(TAG, message) else Log.w(TAG, message, error)
        } catch (e: Throwable) {
            // android.util.Log is unavailable outside Android/Robolectric; drop the message.
        }
    }

    fun recordException(throwable: Throwable) = write("Non-fatal exception recorded", throwable)

    fun setUserId(identifier: String) = write("userId = $identifier")

    fun setCustomKey(key: String, value: String) = write("$key = $value")

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
