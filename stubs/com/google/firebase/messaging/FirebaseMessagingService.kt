// Local stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not Google's code): the
// Service an app extends to receive messages and new tokens. Nothing delivers messages here;
// tests may call onMessageReceived (with a RemoteMessage built from a Bundle) / onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
