package br.com.draririo.cloud_messaging.delivery_notifier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils

import br.com.draririo.motorista.R
import br.com.draririo.motorista.notification.NotificationHandler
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

    /**
     * Posts the reminder for a signed-in driver inside [start hour, end hour), on a listed weekday,
     * at most once per interval (the last post's time kept in SharedPreferences).
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || mAuth.currentUser == null) return
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toLong()
        if (hour < intent.getLongExtra(DELIVERY_NOTIFIER_START_HOUR_NAME, 0) || hour >= intent.getLongExtra(DELIVERY_NOTIFIER_END_HOUR_NAME, 24)) return
        val last = context.getSharedPreferences(DELIVERY_NOTIFIER_INTERVAL, Context.MODE_PRIVATE)
        if (!canNotify(last.getLong("last", 0), intent.getLongExtra(DELIVERY_NOTIFIER_INTERVAL, 0), intent.getStringExtra("delivery_notification_days") ?: "")) return
        last.edit().putLong("last", Calendar.getInstance().timeInMillis).apply()
        NotificationHandler(context).showNotification(context.getString(R.string.delivery_reminder_title), context.getString(R.string.delivery_reminder_text))
    }

    /**
     * Notifies only when at least interval minutes have passed since lastMilis and today is listed
     * in the weekdays JSON. Any parse or runtime error yields false.
     */
    private fun canNotify(lastMilis: Long, interval: Long, weekdays: String): Boolean {
        return try {
            val gson = Gson()
            val listType = object : TypeToken<ArrayList<WeekDay?>?>() {}.type
            val weekDays = gson.fromJson<ArrayList<WeekDay>>(weekdays, listType)
            val calendar = Calendar.getInstance()
            // Locale.US keeps the day name in English ("Monday") whatever the device language, so
            // it can match WeekDay.value.
            val dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.US)
            // Interval is in minutes, e.g. 15 gives 900000 ms.
            val timeToSend = calendar.timeInMillis - lastMilis >= interval * DateUtils.MINUTE_IN_MILLIS
            val dayToSend =
                weekDays?.any { day: WeekDay? -> if (day?.value != null) day.value == dayOfWeek else false} ?: false
            timeToSend && dayToSend
        } catch (erro: Exception) {
            false
        }
    }

}
