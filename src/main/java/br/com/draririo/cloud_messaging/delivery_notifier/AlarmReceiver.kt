package br.com.draririo.cloud_messaging.delivery_notifier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WeekDay

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

class AlarmReceiver: BroadcastReceiver() {

    private val mAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    private val DELIVERY_NOTIFIER_START_HOUR_NAME = "delivery_notification_start_hour"
    private val DELIVERY_NOTIFIER_END_HOUR_NAME = "delivery_notification_end_hour"
    private val DELIVERY_NOTIFIER_INTERVAL = "delivery_notification_interval"

    override fun onReceive(context: Context?, intent: Intent?) {
    }

    /**
     * Notifies only when at least interval minutes have passed since lastMilis and today is listed
     * in the weekdays JSON. Any parse or runtime error yields false.
     */
    private fun canNotify(lastMilis: Long, interval: Long, weekdays: String): Boolean {
        return try {
            val gsonBuilder = Gson()
            val listType = object : TypeToken<ArrayList<WeekDay?>?>() {}.type
            val weekDays = gsonBuilder.fromJson<ArrayList<WeekDay>>(weekdays, listType)
            val calendar = Calendar.getInstance()
            // Locale.US keeps the day name in English ("Monday") whatever the device language, so
            // it can match WeekDay.value.
            val dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.US)
            // Interval is in minutes, e.g. 15 gives 900000 ms.
            val timeToSend = calendar.timeInMillis - lastMilis >= interval * 60000
            val dayToSend =
                weekDays?.any { day: WeekDay? -> if (day?.value != null) day.value == dayOfWeek else false} ?: false
            timeToSend && dayToSend
        } catch (erro: Exception) {
            false
        }
    }

}
