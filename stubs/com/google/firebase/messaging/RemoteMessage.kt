// Local stand-in for Firebase Cloud Messaging's RemoteMessage (not Google's code): a message's
// data payload and notification part, read from the Bundle it is built with (tests can build one
// and hand it to a FirebaseMessagingService).
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    class Notification internal constructor(val title: String?, val body: String?)

    /** The data payload: every entry that is not a reserved key. */
    @Suppress("DEPRECATION")
    val data: Map<String, String>
        get() {
            val out = LinkedHashMap<String, String>()
            for (key in bundle.keySet()) {
                if (isReserved(key)) continue
                val value = bundle.get(key)
                if (value is String) out[key] = value
            }
            return out
        }

    /** Present when the bundle carries a notification title or body. */
    val notification: Notification?
        get() {
            val title = bundle.getString("gcm.n.title") ?: bundle.getString("gcm.notification.title")
            val body = bundle.getString("gcm.n.body") ?: bundle.getString("gcm.notification.body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    private companion object {
        fun isReserved(key: String) =
            key.startsWith("google.") || key.startsWith("gcm.") || key == "from" || key == "message_type" || key == "collapse_key"
    }
}
