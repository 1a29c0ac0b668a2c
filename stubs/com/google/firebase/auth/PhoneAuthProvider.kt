// Local stand-in for Firebase Authentication's phone sign-in classes (not Google's code):
// PhoneAuthProvider and PhoneAuthOptions. There is no SMS service here: for a number given a code
// through FirebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber (Firebase's way of testing
// phone sign-in) verifyPhoneNumber() reports the code sent and then auto-retrieved; for any other
// number it accepts the request and never calls back. A credential signs in or links only with the
// code of its verification.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.internal.MainThread
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, forceResendingToken: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()

    companion object {
        /** Builds a credential from a verification id and the code the user typed. */
        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        /** Calls back only for a number with a test code (see the top of this file). */
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val phoneNumber = requireNotNull(options.phoneNumber) { "You must specify a phone number." }
            val auth = FirebaseAuth.getInstance()
            val verificationId = auth.startPhoneVerification(phoneNumber) ?: return
            val callbacks = options.callbacks!!
            MainThread.execute {
                callbacks.onCodeSent(verificationId, ForceResendingToken())
                auth.testSmsCode(phoneNumber)?.let {
                    callbacks.onVerificationCompleted(PhoneAuthCredential(verificationId, it))
                }
            }
        }
    }
}

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String?,
    internal val timeoutInSeconds: Long,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks?,
    internal val activity: Activity?
) {

    class Builder internal constructor() {
        private var phoneNumber: String? = null
        private var timeoutInSeconds: Long = 60L
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        private var activity: Activity? = null

        fun setPhoneNumber(phoneNumber: String): Builder = apply { this.phoneNumber = phoneNumber }

        fun setTimeout(timeout: Long, unit: TimeUnit): Builder = apply { timeoutInSeconds = unit.toSeconds(timeout) }

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder =
            apply { this.callbacks = callbacks }

        fun setActivity(activity: Activity): Builder = apply { this.activity = activity }

        fun build(): PhoneAuthOptions {
            requireNotNull(callbacks) { "You must specify callbacks on your PhoneAuthOptions." }
            return PhoneAuthOptions(phoneNumber, timeoutInSeconds, callbacks, activity)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
