// Local stand-in for FirebaseUI Auth's AuthUI (not its code). FirebaseUI is served, but it runs on
// Firebase Auth and Play services sign-in (GoogleSignIn, the Credentials API), which exist here only
// as local stand-ins or not at all. This keeps the members the app calls: the sign-in intent names
// the library's sign-in screen with the providers, logo and theme asked for (no screen answers it
// here), and signing out signs the Auth stand-in out.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {

    /** A sign-in provider: its id and, for phone, the country offered first. */
    class IdpConfig private constructor(val providerId: String, val defaultCountryIso: String?) {
        class GoogleBuilder {
            fun build() = IdpConfig(GOOGLE_PROVIDER, null)
        }

        class PhoneBuilder {
            private var defaultCountryIso: String? = null

            fun setDefaultCountryIso(iso: String): PhoneBuilder = apply { defaultCountryIso = iso }

            fun build() = IdpConfig(PHONE_VERIFICATION_PROVIDER, defaultCountryIso)
        }
    }

    inner class SignInIntentBuilder internal constructor() {
        private var providers: List<IdpConfig> = emptyList()
        private var logo = NO_LOGO
        private var theme = 0
        private var smartLock = true

        fun setAvailableProviders(idpConfigs: List<IdpConfig>): SignInIntentBuilder = apply { providers = idpConfigs }

        fun setLogo(logo: Int): SignInIntentBuilder = apply { this.logo = logo }

        fun setTheme(theme: Int): SignInIntentBuilder = apply { this.theme = theme }

        fun setIsSmartLockEnabled(enabled: Boolean): SignInIntentBuilder = apply { smartLock = enabled }

        fun build(): Intent = Intent().setClassName(
            com.google.firebase.FirebaseApp.getInstance().applicationContext, KICKOFF_ACTIVITY
        ).putExtra(EXTRA_PROVIDERS, providers.map { it.providerId }.toTypedArray())
            .putExtra(EXTRA_LOGO, logo)
            .putExtra(EXTRA_THEME, theme)
            .putExtra(EXTRA_SMART_LOCK, smartLock)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    /** Signs out of Firebase Auth; there is no Google or Smart Lock session to clear here. */
    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    companion object {
        const val GOOGLE_PROVIDER = "google.com"
        const val PHONE_VERIFICATION_PROVIDER = "phone"
        const val NO_LOGO = -1
        const val KICKOFF_ACTIVITY = "com.firebase.ui.auth.KickoffActivity"
        const val EXTRA_PROVIDERS = "providers"
        const val EXTRA_LOGO = "logo"
        const val EXTRA_THEME = "theme"
        const val EXTRA_SMART_LOCK = "smartLock"

        private val defaultInstance by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = defaultInstance
    }
}
