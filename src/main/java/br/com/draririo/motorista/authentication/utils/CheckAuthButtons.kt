package br.com.draririo.motorista.authentication.utils

import br.com.draririo.motorista.authentication.login.Welcome

/**
 * Flags are read from remote config on every call, in constructor order: phone, then Google.
 */
fun Welcome.checkAuthButtons(): AuthButons {
    val isFeatureActivated = remoteConfig.getBoolean("enable_phone_registration")
    val isFeatureActivatedGoogle = remoteConfig.getBoolean("enable_google_registration")
    return AuthButons(isFeatureActivated, isFeatureActivatedGoogle)
}
