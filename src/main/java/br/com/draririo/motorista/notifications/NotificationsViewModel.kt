package br.com.draririo.motorista.notifications

import androidx.lifecycle.ViewModel

class NotificationsViewModel: ViewModel() {

    /**
     * Elements are nullable because they hold toObject results directly.
     */
    var notifications = arrayListOf<Notification?>()
}
