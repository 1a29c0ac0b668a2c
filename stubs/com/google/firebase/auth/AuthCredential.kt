// Local stand-in for Firebase Authentication's credential classes (not Google's code):
// AuthCredential and PhoneAuthCredential, built locally; they hold what sign-in would check.
package com.google.firebase.auth

abstract class AuthCredential internal constructor()

class PhoneAuthCredential internal constructor(
    internal val verificationId: String?,
    internal val smsCode: String?
) : AuthCredential()
