package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object RemoteConfigProvider : () -> FirebaseRemoteConfig {
    /**
     * Reads the shared FirebaseRemoteConfigSingleton instance instead of calling
     * FirebaseRemoteConfig.getInstance.
     */
    override fun invoke(): FirebaseRemoteConfig = FirebaseRemoteConfigSingleton.remote
}
