// Local stand-in for Firebase Authentication's FirebaseUser and AuthResult (not Google's code): a
// signed-in account of the local in-memory account list.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser internal constructor() {
    abstract val uid: String
    abstract val email: String?
    abstract val phoneNumber: String?

    /** Deletes the account; if it is the signed-in one, this also signs out. */
    abstract fun delete(): Task<Void>

    abstract fun updateProfile(request: UserProfileChangeRequest): Task<Void>

    /** Adds a sign-in method to the account. Phone credentials never verify here (no SMS). */
    abstract fun linkWithCredential(credential: AuthCredential): Task<AuthResult>

    /** Removes a linked sign-in method ("phone"); fails with ERROR_NO_SUCH_PROVIDER when the
     * account has none of that kind. */
    abstract fun unlink(provider: String): Task<AuthResult>
}

interface AuthResult {
    val user: FirebaseUser?
}

internal class LocalAuthResult(override val user: FirebaseUser?) : AuthResult

/** Reads the account's current values, so profile changes show up on existing objects. */
internal class LocalFirebaseUser(
    private val auth: FirebaseAuth,
    internal val account: FirebaseAuth.Account
) : FirebaseUser() {
    override val uid: String get() = account.uid
    override val email: String? get() = account.email
    override val phoneNumber: String? get() = account.phoneNumber

    override fun delete(): Task<Void> = auth.deleteAccount(account)

    override fun updateProfile(request: UserProfileChangeRequest): Task<Void> = auth.updateProfile(account, request)

    override fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    override fun unlink(provider: String): Task<AuthResult> = auth.unlink(this, provider)

    override fun equals(other: Any?): Boolean = other is LocalFirebaseUser && other.uid == uid

    override fun hashCode(): Int = uid.hashCode()

    override fun toString(): String = "FirebaseUser(uid=$uid, email=$email)"
}
