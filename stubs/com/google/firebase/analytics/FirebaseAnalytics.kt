// Local stand-in for Google Analytics for Firebase (not Google's code): nothing is sent anywhere;
// events and user properties are written to Logcat (tag "FirebaseAnalytics").
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    private fun log(message: String) {
        try {
            Log.d(TAG, message)
        } catch (e: Throwable) {
            // android.util.Log is unavailable outside Android/Robolectric; drop the message.
        }
    }

    @Suppress("DEPRECATION")
    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        log("event $name {$text}")
    }

    fun setUserProperty(name: String, value: String?) = log("user property $name = $value")

    fun setUserId(id: String?) = log("user id = $id")

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
