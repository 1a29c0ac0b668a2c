package br.com.draririo.motorista.authentication.utils

object CnhValidator {
    fun isCnhNumberValid(numeroCnh: String?): Boolean {
        var digito1: Long
        var digito2: Long
        var body: Long
        var calc: Long
        // Evaluated before the null check, so the safe calls are needed here.
        val firstChar = numeroCnh?.toCharArray()?.firstOrNull()
        var sameChar: String? = null
        if (numeroCnh == null) {
            return false
        }
        val cnh = numeroCnh.replace(Regex("\\D+"), "")
        if (cnh.length != 11) {
            return false
        }
        if (firstChar != null) {
            sameChar = "0".repeat(11).replace('0', firstChar)
        }
        // Rejects a number made of one repeated character, such as "11111111111".
        if (sameChar == cnh) {
            return false
        }
        // Check digits are computed over the first nine digits of the cleaned number
        body = 9
        calc = 0
        for (i in 0..8) {
            // Char minus Int yields a Char whose code is the digit value, so '7' gives 7. Weights
            // run 9 down to 1.
            calc += (cnh.toCharArray()[i] - '0'.code).code * body
            --body
        }
        digito1 = calc % 11
        // A remainder of 10 makes the first digit 0 and sets an offset of 2 that is subtracted
        // from the second digit.
        if (digito1 >= 10) {
            digito1 = 0
            digito2 = 2
        } else {
            digito2 = 0
        }
        body = 1
        calc = 0
        // The second pass uses weights 1 up to 9.
        for (i in 0..8) {
            calc += (cnh.toCharArray()[i] - '0'.code).code * body
            ++body
        }
        calc %= 11

        digito2 = if (calc >= 10) {
            0
        } else {
            calc - digito2
        }

        // The two computed digits are compared as text with the last two characters.
        return "" + digito1 + digito2 == cnh.substring(cnh.length - 2)
    }

    fun isCnhSecurityNumberValid(numeroSegurancaCnh: String?): Boolean {
        if (numeroSegurancaCnh == null) {
            return false
        }
       if (numeroSegurancaCnh.isEmpty()) {
           return false
        }
        val securityNumber = numeroSegurancaCnh.replace(Regex("\\D+"), "")

         if (securityNumber.length != 11) {
             return false
         }

        return true
    }
}
