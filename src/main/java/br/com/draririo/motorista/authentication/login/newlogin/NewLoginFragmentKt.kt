@file:JvmName("NewLoginFragmentKt")

package br.com.draririo.motorista.authentication.login.newlogin

/**
 * Remote config keys:
 * [REGISTRATION_GOOGLE_ENABLE_REMOTE_CONFIG] to enable registration option by google login
 * [REGISTRATION_PHONE_ENABLE_REMOTE_CONFIG] to enable registration option by phone
 */
const val REGISTRATION_GOOGLE_ENABLE_REMOTE_CONFIG = "enable_google_registration"
/**
 * Each value must match the parameter name defined in remote config, or the key is never found
 * there.
 */
const val REGISTRATION_PHONE_ENABLE_REMOTE_CONFIG = "enable_phone_registration"
