/*
 * Robolectric tests of the delivery reminder chain. App start schedules the GPS job and the
 * DeliveryNotifier job. The notifier arms a repeating alarm whose intent carries the reminder
 * hours from remote config. AlarmReceiver then posts a notification only inside those hours, on a
 * listed weekday. Each test signs in first and signs out after.
 */
package br.com.draririo.cloud_messaging.delivery_notifier

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import br.com.draririo.gpslib.GPSJobService
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.DELIVERY_NOTIFIER_SERVICE_ID
import br.com.draririo.motorista.JOB_ID
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeliveryReminderTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun signIn() = AppHost.signIn()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Counts the notifications posted through the shadowed NotificationManager.
     */
    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size

    /**
     * Today's English day name, such as "Monday", and the current hour, both read once when the
     * test instance is built.
     */
    private val today = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
    private val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toLong()

    /**
     * The defaults cover the whole day, 0 to 24, and today only. Days become a JSON list, e.g.
     * ["Monday"] -> [{"value":"Monday"}].
     */
    private fun receive(start: Long = 0, end: Long = 24, days: List<String> = listOf(today)) =
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java)
            .putExtra("delivery_notification_start_hour", start)
            .putExtra("delivery_notification_end_hour", end)
            .putExtra("delivery_notification_interval", 60L)
            .putExtra("delivery_notification_days", days.joinToString(",", "[", "]") { "{\"value\":\"$it\"}" }))

    @Test
    fun appStartSchedulesTrackingAndTheReminders() {
        val scheduler = shadowOf(app.getSystemService(JobScheduler::class.java))
        // The double-bang fails the test when either job id has no pending job.
        assertEquals(GPSJobService::class.java.name, scheduler.getPendingJob(JOB_ID)!!.service.className)
        assertEquals(DeliveryNotifier::class.java.name, scheduler.getPendingJob(DELIVERY_NOTIFIER_SERVICE_ID)!!.service.className)
    }

    @Test
    fun notifierSetsTheRepeatingAlarmFromRemoteConfig() {
        Robolectric.buildService(DeliveryNotifier::class.java).create().get().onStartJob(null)
        // Runs the work the job posted to the main looper, so the alarm exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // An interval of 60 minutes is 3 600 000 ms. The hours 8 and 18 are the expected remote
        // config values.
        assertEquals(60 * 60000L, alarm.interval)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(8L, intent.getLongExtra("delivery_notification_start_hour", 0))
        assertEquals(18L, intent.getLongExtra("delivery_notification_end_hour", 0))
    }

    @Test
    fun notifierTellsTheSchedulerItIsDoneOnceTheAlarmIsArmed() {
        val job = Robolectric.buildService(DeliveryNotifier::class.java).create().get()
        job.onStartJob(null)
        shadowOf(Looper.getMainLooper()).idle()
        // Finished without a reschedule: the job reported that it was done and asked for no retry.
        assertTrue(shadowOf(job).isJobFinished)
        assertFalse(shadowOf(job).isRescheduleNeeded)
    }

    @Test
    fun changedHoursReachTheArmedAlarmAndTurningRemindersOffCancelsIt() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Each run builds a fresh service, as each scheduler start would.
        val job = { Robolectric.buildService(DeliveryNotifier::class.java).create().get().onStartJob(null); shadowOf(Looper.getMainLooper()).idle() }
        job()
        AppHost.flags("delivery_notification_start_hour" to 6)
        job()
        // single() also checks that the second run replaced the first alarm rather than adding
        // another.
        assertEquals(6L, shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getLongExtra("delivery_notification_start_hour", 0))

        AppHost.flags("delivery_notification_enabled" to false)
        job()
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun reminderIsPostedInsideTheHoursOnAListedDayOncePerInterval() {
        receive()
        // The second call in the same interval must not post again, so the count stays 1.
        receive()
        assertEquals(1, posted())
    }

    @Test
    fun noReminderOutsideTheHoursOrOnAnUnlistedDay() {
        // A one-hour window that starts next hour. The % 24 wraps 23 to 0, giving start 0 and end
        // 1.
        receive(start = (hour + 1) % 24, end = (hour + 1) % 24 + 1)
        // Every weekday except today.
        receive(days = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday") - today)
        assertEquals(0, posted())
    }
}
