package br.com.draririo.motorista.notification

import android.content.Context
import io.karn.notify.Notify

class NotificationHandler(private val context: Context) {

    /**
     * Shows a notification with only title and text set from the arguments.
     */
    fun showNotification(nTitle: String, message: String){
        Notify
            .with(context)
            .content {
                title = nTitle
                text = message
            }
            .show()
    }
}
