// Local stand-in for Firebase Authentication's exception classes (not Google's code): the errors
// local sign-in and account operations fail with, each with a real-style error code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(
    /** e.g. "ERROR_USER_NOT_FOUND". */
    val errorCode: String,
    detailMessage: String
) : FirebaseException(detailMessage)

/** The account does not exist (or was deleted or disabled). */
open class FirebaseAuthInvalidUserException(errorCode: String, detailMessage: String) :
    FirebaseAuthException(errorCode, detailMessage)

/** The credential is malformed or wrong (bad email format, wrong password, bad SMS code...). */
open class FirebaseAuthInvalidCredentialsException(errorCode: String, detailMessage: String) :
    FirebaseAuthException(errorCode, detailMessage)

/** The email or phone number already belongs to another account. */
open class FirebaseAuthUserCollisionException(errorCode: String, detailMessage: String) :
    FirebaseAuthException(errorCode, detailMessage)
