package br.com.draririo.motorista.candidateRegistration.editRegistration

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Each call returns the instance held by FirebaseRemoteConfigSingleton.
 */
object RemoteConfigProvider : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig {
        return FirebaseRemoteConfigSingleton.getRemote()
    }
}
