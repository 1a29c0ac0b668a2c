// Local stand-in for Firebase Authentication: accounts kept in memory on this device (email and
// password, phone numbers verified with the test codes of firebaseAuthSettings); no server, no SMS
// (not Google's code). createUserWithEmailAndPassword() adds an
// account; signing in with an unknown email fails with FirebaseAuthInvalidUserException, with a
// wrong password with FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.internal.MainThread
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    internal class Account(
        val uid: String,
        var email: String?,
        var password: String?,
        var phoneNumber: String? = null,
        var photoUrl: Uri? = null
    )

    private val lock = Any()
    /**
     * Accounts live only in this process's memory and are lost when it ends; Firebase keeps them
     * on its server.
     */
    private val accounts = LinkedHashMap<String, Account>() // uid -> account
    private var signedIn: LocalFirebaseUser? = null
    private val stateListeners = CopyOnWriteArrayList<AuthStateListener>()

    /** The signed-in user, or null. */
    val currentUser: FirebaseUser?
        get() = synchronized(lock) { signedIn }

    /** The signed-in user's uid, or null. */
    val uid: String?
        get() = synchronized(lock) { signedIn?.uid }

    // ------------------------------------------------------------------ auth state

    /** The listener is called soon with the current state, then after every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        stateListeners += listener
        MainThread.execute { if (listener in stateListeners) listener.onAuthStateChanged(this) }
    }

    private fun notifyStateChanged() {
        for (listener in stateListeners) {
            MainThread.execute { if (listener in stateListeners) listener.onAuthStateChanged(this) }
        }
    }

    private fun setSignedIn(user: LocalFirebaseUser?) {
        val changed = synchronized(lock) {
            val before = signedIn?.uid
            signedIn = user
            before != user?.uid
        }
        if (changed) notifyStateChanged()
    }

    fun signOut() = setSignedIn(null)

    // ------------------------------------------------------------------ email and password

    private fun findByEmail(email: String): Account? =
        accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun checkEmailFormat(email: String): FirebaseAuthException? =
        if (EMAIL.matches(email.trim())) null
        else FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")

    /** Adds an account and signs it in, as the real method does. */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty()) { "Given String is empty or null" }
        require(password.isNotEmpty()) { "Given String is empty or null" }
        checkEmailFormat(email)?.let { return Tasks.forException(it) }
        if (password.length < 6) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
            )
        }
        val user = synchronized(lock) {
            if (findByEmail(email) != null) null
            else Account(newUid(), email.trim(), password).also { accounts[it.uid] = it }.let { LocalFirebaseUser(this, it) }
        } ?: return Tasks.forException(
            FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        )
        setSignedIn(user)
        // The returned task has already finished; the real one completes later, once the server
        // has answered.
        return Tasks.forResult(LocalAuthResult(user))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty()) { "Given String is empty or null" }
        require(password.isNotEmpty()) { "Given String is empty or null" }
        checkEmailFormat(email)?.let { return Tasks.forException(it) }
        val account = synchronized(lock) { findByEmail(email) }
            ?: return Tasks.forException(
                FirebaseAuthInvalidUserException(
                    "ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."
                )
            )
        // The password is compared here on the device; Firebase checks it on its server.
        if (account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
            )
        }
        val user = LocalFirebaseUser(this, account)
        setSignedIn(user)
        return Tasks.forResult(LocalAuthResult(user))
    }

    // ------------------------------------------------------------------ credentials

    private fun invalidCredential(credential: AuthCredential): FirebaseAuthException = when (credential) {
        is PhoneAuthCredential -> FirebaseAuthInvalidCredentialsException(
            "ERROR_INVALID_VERIFICATION_ID",
            "The verification ID used to create the phone auth credential is invalid."
        )
        else -> FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
    }

    // ------------------------------------------------------------------ phone numbers

    /** Firebase's settings for testing phone sign-in: numbers with the code their SMS would carry. */
    inner class FirebaseAuthSettings internal constructor() {
        fun setAutoRetrievedSmsCodeForPhoneNumber(phoneNumber: String?, smsCode: String?) {
            synchronized(lock) {
                if (phoneNumber == null || smsCode == null) testSmsCodes.clear() else testSmsCodes[phoneNumber] = smsCode
            }
        }
    }

    val firebaseAuthSettings = FirebaseAuthSettings()
    private val testSmsCodes = HashMap<String, String>() // phone number -> code
    private val verifications = HashMap<String, String>() // verification id -> phone number

    internal fun testSmsCode(phoneNumber: String): String? = synchronized(lock) { testSmsCodes[phoneNumber] }

    /** A verification id for a number whose code can be known here, or null. */
    internal fun startPhoneVerification(phoneNumber: String): String? = synchronized(lock) {
        if (phoneNumber !in testSmsCodes) null else newUid().also { verifications[it] = phoneNumber }
    }

    /** The phone number a credential proves, or null when its code is not its verification's. */
    private fun verifiedPhone(credential: AuthCredential): String? = synchronized(lock) {
        if (credential !is PhoneAuthCredential) return null
        val phone = verifications[credential.verificationId] ?: return null
        phone.takeIf { testSmsCodes[it] == credential.smsCode }
    }

    /** A verified phone signs in its account, which is created the first time, as Firebase does. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // Only a phone credential carrying its verification's code signs in; Firebase also accepts
        // other providers' credentials, which fail here.
        val phone = verifiedPhone(credential) ?: return Tasks.forException(invalidCredential(credential))
        val user = synchronized(lock) {
            val account = accounts.values.firstOrNull { it.phoneNumber == phone }
                ?: Account(newUid(), null, null, phone).also { accounts[it.uid] = it }
            LocalFirebaseUser(this, account)
        }
        setSignedIn(user)
        return Tasks.forResult(LocalAuthResult(user))
    }

    internal fun link(user: LocalFirebaseUser, credential: AuthCredential): Task<AuthResult> {
        val phone = verifiedPhone(credential) ?: return Tasks.forException(invalidCredential(credential))
        synchronized(lock) {
            if (accounts.values.any { it.phoneNumber == phone && it.uid != user.uid }) {
                return Tasks.forException(
                    FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
                )
            }
            if (user.account.phoneNumber != null) {
                return Tasks.forException(FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."))
            }
            user.account.phoneNumber = phone
        }
        return Tasks.forResult(LocalAuthResult(user))
    }

    /** Only a phone number can be linked to a local account besides its password. */
    internal fun unlink(user: LocalFirebaseUser, provider: String): Task<AuthResult> {
        synchronized(lock) {
            val account = user.account
            // Only "phone" can be unlinked here; Firebase can also unlink other providers, such as
            // a password.
            if (provider != "phone" || account.phoneNumber == null || !accounts.containsKey(account.uid)) {
                return Tasks.forException(FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider."))
            }
            account.phoneNumber = null
        }
        return Tasks.forResult(LocalAuthResult(user))
    }

    // ------------------------------------------------------------------ account changes

    internal fun deleteAccount(account: Account): Task<Void> {
        val wasSignedIn = synchronized(lock) {
            if (accounts.remove(account.uid) == null) {
                return Tasks.forException(
                    FirebaseAuthInvalidUserException(
                        "ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."
                    )
                )
            }
            signedIn?.uid == account.uid
        }
        if (wasSignedIn) setSignedIn(null)
        return Tasks.forResult(null)
    }

    internal fun updateProfile(account: Account, request: UserProfileChangeRequest): Task<Void> {
        synchronized(lock) {
            if (!accounts.containsKey(account.uid)) {
                return Tasks.forException(
                    FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")
                )
            }
            // Only the photo change is applied; Firebase also applies a display name change.
            if (request.photoUriSet) account.photoUrl = request.photoUri
        }
        return Tasks.forResult(null)
    }

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private const val UID_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val random = SecureRandom()

        private fun newUid(): String = buildString { repeat(28) { append(UID_ALPHABET[random.nextInt(UID_ALPHABET.length)]) } }

        @Volatile
        private var instance: FirebaseAuth? = null

        @JvmStatic
        fun getInstance(): FirebaseAuth =
            instance ?: synchronized(this) { instance ?: FirebaseAuth().also { instance = it } }
    }
}
