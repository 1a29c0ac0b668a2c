package br.com.draririo.motorista.candidateRegistration.editRegistration

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Every call returns the shared FirebaseRemoteConfigSingleton.remote instance.
 */
private object EditCrlvFragmentOldRemoteConfig : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig {
        return FirebaseRemoteConfigSingleton.remote
    }
}
