@file:JvmName("EditEmailSecFragmentKt")

package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.util.Patterns

/**
 * Must match the entire string, so empty or space-padded input fails.
 */
fun isEmailValid(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
