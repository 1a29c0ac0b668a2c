package br.com.draririo.motorista.core_ui.validation

import androidx.core.util.PatternsCompat

class EmailValidation(private val email: String) {
    /**
     * matches() needs the whole string to fit, so surrounding spaces fail.
     */
    fun isValid() = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}
