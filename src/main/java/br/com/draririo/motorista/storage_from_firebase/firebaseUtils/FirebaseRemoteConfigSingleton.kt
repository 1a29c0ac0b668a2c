package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.storage_from_firebase.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FirebaseRemoteConfigSingleton {
    private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    val status = MutableLiveData<Boolean>()

    fun initialize() {
        // Uses setValue, so initialize must run on the main thread.
        status.value = false
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(20L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
            }.addOnCompleteListener {
                // Set on success and failure alike, so observers learn the fetch finished, not
                // that values were activated; defaults stay in effect after a failure.
                status.value = true
            }
    }

    fun getRemote(): FirebaseRemoteConfig = remoteConfig

    @get:JvmName("remote")
    val remote: FirebaseRemoteConfig get() = remoteConfig
}
