package br.com.draririo.cloud_messaging.delivery_notifier

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Job that reads the delivery notification settings from Remote Config and arms a repeating
 * broadcast to AlarmReceiver with those settings as extras.
 */
class DeliveryNotifier: JobService() {
    private val DELIVERY_NOTIFIER_NAME = "delivery_notification"
    private val DELIVERY_NOTIFIER_LONG_NAME = "delivery_notification_interval"
    private val DELIVERY_NOTIFIER_START_HOUR_NAME = "delivery_notification_start_hour"
    private val DELIVERY_NOTIFIER_END_HOUR_NAME = "delivery_notification_end_hour"
    private val DELIVERY_NOTIFIER_CAN_START_NAME = "delivery_notification_enabled"
    private val DELIVERY_NOTIFIER_FETCH_FROM_REMOTE_CONFIG_NAME =
        "delivery_notification_from_remote_config"
    private val DELIVERY_NOTIFICATION_WEEKDAYS_NAME = "delivery_notification_days"
    private var contueJob: Boolean = true

    private val TAG = "DeliveryNotifierService"


    private val fireUtil: FirebaseUtils by lazy {
        FirebaseUtils.getWithBase()
    }

    private var delivery_notification_from_remote_config: Boolean? = null
    private var delivery_notification_enabled: Boolean? = null
    private var delivery_notification_interval: Long? = null
    private var delivery_notification_start_hour: Long? = null
    private var delivery_notification_end_hour: Long? = null
    private var delivery_notification_days: String? = null

    private val mContext: Context = this
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfigSingleton.remote

    private var alarmMgr: AlarmManager? = null
    private var alarmIntent: PendingIntent? = null

    /**
     * Returns true because the work finishes later in the fetch listener, not before this method
     * returns; that listener then tells the scheduler the job is done.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        fireUtil.fetchAndActivate().addOnCompleteListener {
            fetchLatestValues()
            if(it.isSuccessful) {
                fetchLatestValues()
            }
            // Runs whether or not the fetch succeeded, so a failed fetch still arms the alarm with
            // the already active or default values.
            startNotificationAlarm()
            jobFinished(params, false)
        }.addOnFailureListener {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        return true
    }

    private fun fetchLatestValues() {
        delivery_notification_from_remote_config =
            remoteConfig.getBoolean(DELIVERY_NOTIFIER_FETCH_FROM_REMOTE_CONFIG_NAME)
        delivery_notification_interval = remoteConfig.getLong(DELIVERY_NOTIFIER_LONG_NAME)

        delivery_notification_start_hour = remoteConfig.getLong(DELIVERY_NOTIFIER_START_HOUR_NAME)

        delivery_notification_end_hour = remoteConfig.getLong(DELIVERY_NOTIFIER_END_HOUR_NAME)

        delivery_notification_enabled = remoteConfig.getBoolean(DELIVERY_NOTIFIER_CAN_START_NAME)

        delivery_notification_days =
            remoteConfig.getString(DELIVERY_NOTIFICATION_WEEKDAYS_NAME)
    }

    private fun startNotificationAlarm() {
        if (delivery_notification_enabled != null) {
            if (!delivery_notification_enabled!!) {
                // This makes onStopJob return false, so a disabled job does not ask to be
                // rescheduled.
                contueJob = delivery_notification_enabled!!
                cancelAlarm()
                stopSelf()
                return
            }
        }
        if (delivery_notification_interval != null) {
            // Cancels the alarm armed by an earlier run of this instance before a new one replaces
            // it.
            if (alarmIntent != null) {
                if(alarmMgr != null) {
                    alarmMgr!!.cancel(alarmIntent!!)
                }
            }

            alarmMgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(mContext, AlarmReceiver::class.java).apply {
                putExtra(DELIVERY_NOTIFIER_START_HOUR_NAME, delivery_notification_start_hour)
                putExtra(DELIVERY_NOTIFIER_END_HOUR_NAME, delivery_notification_end_hour)
                putExtra(DELIVERY_NOTIFICATION_WEEKDAYS_NAME, delivery_notification_days)
                putExtra(DELIVERY_NOTIFIER_LONG_NAME, delivery_notification_interval!!)
            }

            // Request code 0 and the same receiver give the same PendingIntent on every run.
            // Extras do not count when Android matches PendingIntents, so FLAG_UPDATE_CURRENT puts
            // this run's settings in it.
            this.alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(mContext, 0, alarmIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getBroadcast(mContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // Interval is configured in minutes
            alarmMgr?.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                delivery_notification_interval!! * DateUtils.MINUTE_IN_MILLIS, this.alarmIntent!!
            )
        }
    }

    /**
     * Cancels first so the re-armed alarm carries only the current settings.
     */
    private fun resetAlarm() {
        cancelAlarm()
        startNotificationAlarm()
    }

    private fun cancelAlarm() {
        if (isAlarmUp()) {
            // alarmMgr and alarmIntent are null in a job that did not arm the alarm, so the alarm
            // is cancelled through the system's AlarmManager with the PendingIntent as armed.
            (mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(mContext, 0,
                Intent(mContext, AlarmReceiver::class.java), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /**
     * Builds the same receiver Intent with request code 0. Its extras do not affect which
     * PendingIntent it matches.
     */
    private fun isAlarmUp(): Boolean {
        val intent = Intent(mContext, AlarmReceiver::class.java)
        intent.putExtra(DELIVERY_NOTIFIER_START_HOUR_NAME, delivery_notification_start_hour)
        intent.putExtra(DELIVERY_NOTIFIER_END_HOUR_NAME, delivery_notification_end_hour)
        intent.putExtra(DELIVERY_NOTIFIER_LONG_NAME, delivery_notification_interval)
        intent.putExtra(DELIVERY_NOTIFICATION_WEEKDAYS_NAME, delivery_notification_days)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )
        } != null
    }


    /**
     * True asks the scheduler to retry the job. It stays true unless notifications were turned
     * off.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return contueJob
    }

}
