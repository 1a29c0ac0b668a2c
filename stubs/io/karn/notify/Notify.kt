// Local stand-in for the io.karn:notify library (not its code), which no registry here serves:
// Notify.with(context).content { title; text }.show() posts a plain notification through
// NotificationManagerCompat on a default channel that it creates, and returns its id.
package io.karn.notify

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random

class Notify private constructor(private val context: Context) {

    class Content {
        var title: CharSequence? = null
        var text: CharSequence? = null
    }

    private val content = Content()

    fun content(init: Content.() -> Unit): Notify = apply { content.init() }

    fun show(): Int {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_KEY, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(CHANNEL_NAME).build()
        )
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
        val id = Random.nextInt(0, Int.MAX_VALUE)
        manager.notify(id, NotificationCompat.Builder(context, CHANNEL_KEY)
            .setSmallIcon(icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setAutoCancel(true)
            .build())
        return id
    }

    companion object {
        const val CHANNEL_KEY = "application_notification"
        private const val CHANNEL_NAME = "Application notifications"

        @JvmStatic
        fun with(context: Context): Notify = Notify(context)
    }
}
