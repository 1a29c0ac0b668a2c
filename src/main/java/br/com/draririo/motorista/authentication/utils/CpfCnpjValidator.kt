package br.com.draririo.motorista.authentication.utils

/**
 * Checks Brazilian CPF (11 digits) and CNPJ (14 digits) numbers by their two check digits. Mask
 * characters (dots, dashes, slashes) are ignored; a number made of one repeated digit is invalid.
 */
object CpfCnpjValidator {
    fun isCpfValido(cpf: String): Boolean =
        digitsValid(cpf, 11) { length -> (length + 1 downTo 2).toList() }

    fun isCnpjValido(cnpj: String): Boolean =
        digitsValid(cnpj, 14) { length -> ((length - 7 downTo 2) + (9 downTo 2)).toList() }

    private fun digitsValid(text: String, size: Int, weights: (Int) -> List<Int>): Boolean {
        val digits = text.filter { it.isDigit() }.map { it - '0' }
        if (digits.size != size || digits.distinct().size == 1) return false
        // Each check digit is computed over the digits before it, the first then the second.
        for (length in size - 2 until size) {
            val sum = digits.take(length).zip(weights(length)).sumOf { (digit, weight) -> digit * weight }
            val check = (sum % 11).let { if (it < 2) 0 else 11 - it }
            if (digits[length] != check) return false
        }
        return true
    }
}
