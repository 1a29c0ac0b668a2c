package br.com.draririo.motorista.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.R
import br.com.draririo.motorista.SplashActivity
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.CloudMessageTokenModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.disposables.Disposable

@Suppress("DEPRECATION")
class CloudMessagingService : FirebaseMessagingService() {
    var count = 0
    private var subscription: Disposable? = null
    private val mFirebaseUtils: FirebaseUtils by lazy { FirebaseUtils.getWithBase() }
    /**
     * These are lazy because a Service has no base Context during construction. getString and
     * getSharedPreferences can run only after the service is attached.
     */
    private val firebaseRemoteConfigPreferences: SharedPreferences by lazy {
        getSharedPreferences(
            getString(R.string.firebase_remote_config), Context.MODE_PRIVATE
        )
    }

    private val tokenFcmPreferences: SharedPreferences by lazy {
        getSharedPreferences(
            getString(R.string.user_preferences_service), Context.MODE_PRIVATE
        )
    }
    private val baseNotificationPreferences: SharedPreferences by lazy {
        getSharedPreferences(
            getString(R.string.bases_notification_preferences), Context.MODE_PRIVATE
        )
    }
    private val gamingNotificationPreferences: SharedPreferences by lazy {
        getSharedPreferences(
            getString(R.string.gaming_type_notification_preferences), Context.MODE_PRIVATE
        )
    }
    private val actualBasesSubscribed: SharedPreferences by lazy {
        getSharedPreferences(
            getString(R.string.actual_bases_subscribed), Context.MODE_PRIVATE
        )
    }

    private val actualGamingTypeSubscribed: SharedPreferences by lazy {
        getSharedPreferences(
            getString(R.string.actual_gaming_subscribed), Context.MODE_PRIVATE
        )
    }

    private val fcmInstance: FirebaseMessaging by lazy {
        FirebaseMessaging.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subscription == null || subscription?.isDisposed == false) {
            subscription?.dispose()
        }
    }

    override fun onCreate() {
        super.onCreate()
        getToken {
            if (it != null) {
                sendRegistrationToServer(it)
            }
        }
        // Topic subscription runs right away. Token registration finishes asynchronously in its
        // listener.
        subscribeToRemoteConfig()
        subscribeToBasesTopic()
    }

    /**
     * A rotated token replaces the stored one and is written to the driver's device document.
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A data message with this key only marks remote config for a refetch. It never shows a
        // notification.
        if (message.data.containsKey(getString(R.string.config_state))) {
            val sharedPrefEdit = firebaseRemoteConfigPreferences.edit()
            sharedPrefEdit.putBoolean(getString(R.string.fetch_latest_values), true)
            sharedPrefEdit.apply()
            return
        }
        notify(message)
    }

    private fun subscribeToBasesTopic() {
        subscription = DriverRepository.getDriverObservable()
            .subscribe {
                // The previous type is read before it is replaced. It is unsubscribed only when it
                // was non-empty and differs from the new type.
                val actualGam = actualGamingTypeSubscribed.getString(
                    getString(R.string.actual_gaming_subscribed), ""
                )
                if (!it?.gamificationRatingType.isNullOrEmpty()) {
                    subscribeToGamificationType(it?.gamificationRatingType!!)
                    val gamingPref = actualGamingTypeSubscribed.edit()
                    gamingPref.putString(
                        getString(R.string.actual_gaming_subscribed), it?.gamificationRatingType
                    )
                    gamingPref.apply()
                    gamingPref.apply()
                    if (!actualGam.isNullOrEmpty() && actualGam != it?.gamificationRatingType) {
                        unSubscribeToGaming(actualGam)
                    }
                }
                // The old list is read before it is overwritten below, so it can be compared with
                // the new one. For example, with "A,B" stored and a new base list of [B, C], the
                // code subscribes B and C (B is skipped if its flag is already false), stores
                // "B,C" and unsubscribes A.
                val actual = actualBasesSubscribed.getString(
                    getString(R.string.actual_bases_subscribed), ""
                )
                // When the driver has no bases, nothing here runs, so the stored list and existing
                // topic subscriptions stay as they are.
                if (!it?.base.isNullOrEmpty()) {
                    it?.base?.let {
                        for (b in it) {
                            subscribeToBase(b)
                        }
                    }

                    val basesPref = actualBasesSubscribed.edit()
                    basesPref.putString(getString(R.string.actual_bases_subscribed), it?.base?.joinToString(","))
                    basesPref.apply()
                    basesPref.apply()
                    // Drop topics of bases the driver no longer belongs to
                    if (actual != null) {
                        actual.split(",").forEach { s ->
                            if (it?.base == null || !it.base!!.contains(s))
                                unSubscribeToBase(s)
                        }
                    }
                }
            }
    }

    private fun sendRegistrationToServer(token: String) {
        val cloudMessageTokenModel = CloudMessageTokenModel(token)
        saveTokenOnSharedPreferences(cloudMessageTokenModel)
        // The token is stored locally before this check, so it is kept even when no driver is
        // cached yet and nothing is written to Firestore.
        if (DriverRepository.getDriverCache().id == null)
            return
        val deviceCheck = DeviceCheck(this)
        // If this device's fingerprint is already listed, only its token field is updated.
        // Otherwise, whether or not other devices exist, the full device info is written.
        if (DriverRepository.getDeviceList()
                .filter { deviceInfo: DeviceInfoInit -> deviceInfo.fingerprint == deviceCheck.fingerprint }
                .isNotEmpty()
        ) {
            mFirebaseUtils.updateDocument(
                "/Drivers/${DriverRepository.getDriverCache().id}/device_info",
                "${deviceCheck.fingerprint}",
                "token",
                token
            ) {}
        } else {
            mFirebaseUtils.setDocument(
                "/Drivers/${DriverRepository.getDriverCache().id}/device_info",
                "${deviceCheck.fingerprint}",
                DeviceInfoInit(
                    deviceCheck.appVersion,
                    deviceCheck.androidAPI.toString(),
                    deviceCheck.model,
                    deviceCheck.brand,
                    Timestamp.now(),
                    FieldValue.serverTimestamp(),
                    deviceCheck.fingerprint,
                    token,
                )
            ) {}
        }
    }

    /**
     * The callback receives null when fetching the token fails. onCreate then skips registration.
     */
    private fun getToken(token: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val tokenStr = task.result
                Log.d("CloudMessagingService", "Token received")
                token.invoke(tokenStr)
            } else {
                Log.w("CloudMessagingService", "getInstanceId failed", task.exception)
                token.invoke(null)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        Log.d("CloudMessagingService", "Iniciei haha")
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Log.d("CloudMessagingService", "Reiniciei haha")
    }

    private fun getIntent(message: RemoteMessage): Intent {
        val intent = Intent(applicationContext, SplashActivity::class.java)
        // Extras are copied only when the data payload carries them, so SplashActivity sees them
        // as absent otherwise.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (message.data.containsKey("idTicketHiPlatform")) {
            intent.putExtra("idTicketHiPlatform", message.data.getValue("idTicketHiPlatform"))
        }
        if (message.data.containsKey("idDeliveryBlocked")) {
            intent.putExtra("idDeliveryBlocked", message.data.getValue("idDeliveryBlocked"))
        }
        return intent
    }

    private fun notify(message: RemoteMessage) {
        val notificationIntent = getIntent(message)

        // From Android 12 a PendingIntent must declare its mutability. Below that, FLAG_ONE_SHOT
        // lets the intent be sent only once. The request code is the notification's id and
        // FLAG_UPDATE_CURRENT puts in this message's extras, so each tap carries its own message.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, count, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, count, notificationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val sound =
            android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
            NotificationManagerCompat.from(applicationContext)
        // On Android 8+ the channel's settings take precedence over the priority, sound, vibration
        // and lights set here. A channel id that is not registered shows nothing.
        val builder = NotificationCompat.Builder(
            this,
            "ics_delivery_channel"
        )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(
                ResourcesCompat.getColor(
                    this.resources,
                    R.color.redNotify,
                    null
                )
            )
            .setContentTitle(
                message.notification?.title
            )
            .setContentText(
                message.notification?.body
            )
            .setContentIntent(pendingIntent)
            .setSound(sound)
            .setSmallIcon(R.drawable.ic_ics_png_logo)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_ics_png_logo
                )
            )
            .setVibrate(
                longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
            )
            .setLights(Color.RED, 1000, 500)
            .setAutoCancel(true)
            .build()
        // The per-instance counter is the notification id, so messages do not replace each other.
        // It restarts at 0 whenever the service is recreated.
        notificationManager.notify(count, builder)
        count++
    }

    private fun saveTokenOnSharedPreferences(tokenObj: CloudMessageTokenModel) {
        val editor = tokenFcmPreferences.edit()
        editor?.putString(CLOUD_MESSAGING_TOKEN, tokenObj.token)
        editor?.apply()
    }

    /**
     * The listener runs whether or not the unsubscribe succeeds. Removing the key sends the flag
     * back to its default, so a later subscribeToBase for the same base subscribes again.
     */
    private fun unSubscribeToBase(base: String) {
        fcmInstance.unsubscribeFromTopic(getString(R.string.push_base, base))
            .addOnCompleteListener {
                baseNotificationPreferences.edit().apply {
                    remove(getString(R.string.push_base, base))
                    apply()
                    apply()
                }
            }
    }

    private fun unSubscribeToGaming(type: String) {
        fcmInstance.unsubscribeFromTopic(getString(R.string.push_gaming_type, type))
            .addOnCompleteListener {
                gamingNotificationPreferences.edit().apply {
                    remove(getString(R.string.push_gaming_type, type))
                    apply()
                    apply()
                }
            }
    }

    /**
     * The stored flag means "subscription still pending". A missing key defaults to true, so the
     * topic is requested. After a successful subscribe it is set to false, so later driver updates
     * skip the network call for this base.
     */
    private fun subscribeToBase(base: String) {
        if (baseNotificationPreferences!!.getBoolean(getString(R.string.push_base, base), true)) {
            fcmInstance.subscribeToTopic(getString(R.string.push_base, base))
                .addOnCompleteListener { task: Task<Void?> ->
                    if (task.isSuccessful) {
                        val editor = baseNotificationPreferences.edit()
                        editor?.putBoolean(getString(R.string.push_base, base), false)
                        editor.apply()
                        editor.apply()
                    }
                }
        }
    }

    private fun subscribeToGamificationType(type: String) {
        if (gamingNotificationPreferences.getBoolean(getString(R.string.push_gaming_type, type), true)) {
            fcmInstance.subscribeToTopic(getString(R.string.push_gaming_type, type))
                .addOnCompleteListener { task: Task<Void?> ->
                    if (task.isSuccessful) {
                        val editor = gamingNotificationPreferences.edit()
                        editor?.putBoolean(getString(R.string.push_gaming_type, type), false)
                        editor.apply()
                        editor.apply()
                    }
                }
        }
    }

    /**
     * This uses the same pending-flag scheme as subscribeToBase. After one successful subscribe,
     * later service starts skip the call.
     */
    private fun subscribeToRemoteConfig() {
        if (firebaseRemoteConfigPreferences!!.getBoolean(getString(R.string.push_rc), true)) {
            fcmInstance.subscribeToTopic(getString(R.string.push_rc))
                .addOnCompleteListener { task: Task<Void?> ->
                    if (task.isSuccessful) {
                        val editor = firebaseRemoteConfigPreferences.edit()
                        editor?.putBoolean(getString(R.string.push_rc), false)
                        editor?.apply()
                    }
                }
        }
    }

    companion object {
        private const val CLOUD_MESSAGING_TOKEN = "CloudMessageToken"
        private const val TAG: String = "CloudMessagingService"
    }
}
