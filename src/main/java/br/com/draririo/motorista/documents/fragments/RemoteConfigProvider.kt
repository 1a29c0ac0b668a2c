package br.com.draririo.motorista.documents.fragments

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Each call fetches the remote config from FirebaseRemoteConfigSingleton.
 */
internal object RemoteConfigProvider : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemote()
}
