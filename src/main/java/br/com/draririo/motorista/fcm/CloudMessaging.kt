package br.com.draririo.motorista.fcm

import android.content.Context
import android.content.SharedPreferences
import br.com.draririo.motorista.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class CloudMessaging(private val context: Context) {

    private val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }
    private val firebase_remote_config_preferences: SharedPreferences by lazy { context.getSharedPreferences(context.getString(R.string.firebase_remote_config), Context.MODE_PRIVATE) }
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Constructing this object runs the checks immediately.
     */
    init { start() }

    private fun start() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        checkRemoteConfiguration()
    }

    // Marks a push-triggered check and runs whichever remote config steps are flagged as pending
    private fun checkRemoteConfiguration() {
        with(firebase_remote_config_preferences.edit()) {
            putBoolean(context.getString(R.string.push_rc), true)
            apply()
        }
        if(firebase_remote_config_preferences.getBoolean(context.getString(R.string.fetch_latest_values), false)) {
            // Activation waits for a successful fetch. The interval update is not chained to it
            // and starts right away.
            fetchRemoteConfig { success -> if(success) activateRemoteConfig{} }
            updateMinimumFetchInterval { }
        }
        // This flag is checked apart from the fetch flag, so it activates already-fetched values
        // without waiting for a new fetch.
        if(firebase_remote_config_preferences.getBoolean(context.getString(R.string.activate_latest_values), false)) activateRemoteConfig{}
        if(firebase_remote_config_preferences.getBoolean(context.getString(R.string.update_minimun_fetch_interval), false)) updateMinimumFetchInterval { }
    }

    private fun fetchRemoteConfig(success: (Boolean) -> Unit) = with(firebase_remote_config_preferences.edit()) {
        // An interval of 0 ignores the minimum fetch interval, so each flagged run goes to the
        // server. A failure keeps the fetch flag set, so the next check retries.
        remote.fetch(0).addOnCompleteListener { fetch_task ->
            if(!fetch_task.isSuccessful) {
                fetch_task.exception?.let { exception -> crashlytics.recordException(exception) }
                putBoolean(context.getString(R.string.fetch_latest_values), true)
            } else putBoolean(context.getString(R.string.fetch_latest_values), false)
            apply()
            success(fetch_task.isSuccessful)
        }
    }

    private fun updateMinimumFetchInterval(success: (Boolean) -> Unit) = with(firebase_remote_config_preferences.edit()) {
        // 43200 seconds is 12 hours between allowed fetches once this setting is applied.
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(43200L).build()
        remote.setConfigSettingsAsync(settings).addOnCompleteListener { interval_update_task ->
            if(!interval_update_task.isSuccessful) {
                interval_update_task.exception?.let { exception -> crashlytics.recordException(exception) }
                putBoolean(context.getString(R.string.update_minimun_fetch_interval), true)
            } else putBoolean(context.getString(R.string.update_minimun_fetch_interval), false)
            apply()
            success(interval_update_task.isSuccessful)
        }
    }

    private fun activateRemoteConfig(success: (Boolean) -> Unit) = with(firebase_remote_config_preferences.edit()) {
        remote.activate().addOnCompleteListener { activate_task ->
            if(!activate_task.isSuccessful) {
                activate_task.exception?.let { exception -> crashlytics.recordException(exception) }
                putBoolean(context.getString(R.string.activate_latest_values), true)
            } else putBoolean(context.getString(R.string.activate_latest_values), false)
            apply()
            success(activate_task.isSuccessful)
        }
    }

}
