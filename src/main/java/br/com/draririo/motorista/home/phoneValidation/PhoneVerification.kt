package br.com.draririo.motorista.home.phoneValidation

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import java.util.concurrent.TimeUnit

/**
 * Wraps Firebase phone auth for one number and forwards every result to the listener.
 */
class PhoneVerification(var phoneNumber: String, var activity: Activity, var numberVerificationListener: NumberVerificationListener) {
    // callback method is called on Phone auth provider.

    // init callback method
    private val generateCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
        get() = // initialize PhoneAuthCallbacks.
            object : OnVerificationStateChangedCallbacks() {
                // verification completed callback
                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    numberVerificationListener.onVerificationCompleted(phoneAuthCredential)
                }

                // code sent callback and return verification ID.
                override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
                    // The resend token is dropped here, so only the verification ID reaches the
                    // listener.
                    numberVerificationListener.onCodeSent(verificationId)
                }

                // verification failed callback, passes the firebase exception on.
                override fun onVerificationFailed(e: FirebaseException) {
                    numberVerificationListener.onVerificationFailed(e)
                }
            }

    // verify phone number
    fun verifyPhoneNumber() {
        // The getter builds a new callbacks object on each read; the activity ties them to its
        // lifecycle, and auto-retrieval waits at most 40 seconds.
        val options = PhoneAuthOptions.newBuilder()
                .setActivity(activity)
                .setPhoneNumber(phoneNumber) // setting phone number for authentication
                .setCallbacks(generateCallbacks) // setting phone number verification callback
                .setTimeout(40L, TimeUnit.SECONDS)
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    // return credentials to verify number
    fun getCredential(verificationId: String, code: String): PhoneAuthCredential {
        // Pairs the ID from onCodeSent with the typed code; nothing is checked until the
        // credential is used.
        return PhoneAuthProvider.getCredential(verificationId, code)
    }

    interface NumberVerificationListener {
        fun onVerificationFailed(ex: FirebaseException)
        fun onCodeSent(verificationId: String)
        fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential)
    }
}
