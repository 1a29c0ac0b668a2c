@file:JvmName("EditEmailSecFragmentKt")

package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.util.Patterns

/**
 * Must match the entire string, so empty or space-padded input fails.
 */
fun isEmailValid(email: String): Boolean {
    val emailPattern = Patterns.EMAIL_ADDRESS
    return emailPattern.matcher(email).matches()
}
