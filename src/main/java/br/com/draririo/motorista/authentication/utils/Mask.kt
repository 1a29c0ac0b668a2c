package br.com.draririo.motorista.authentication.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class Mask {
    /**
     * The returned watcher must be attached to ediTxt by the caller, because it never registers
     * itself.
     */
    fun mask(
        ediTxt: EditText,
        mask: String
    ): TextWatcher {
        return object :
            TextWatcher {
            var isUpdating = false
            var old = ""
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = unmask(s.toString())
                var maskCurrent = ""
                // The setText call below fires this callback again; this pass is skipped and its
                // digits are stored as old.
                if (isUpdating) {
                    old = str
                    isUpdating = false
                    return
                }
                // The combined CPF/CNPJ mask switches to the CPF layout for up to 11 digits
                val maskPattern = if (mask == FORMAT_CPF_CNPJ && str.length > 11) FORMAT_CNPJ else mask
                val currentPattern = if (mask == FORMAT_CPF_CNPJ && str.length <= 11) FORMAT_CPF else maskPattern
                var i = 0
                for (m in currentPattern.toCharArray()) {
                    // When the text shrinks, literal characters are dropped and only digits are
                    // written, so backspace can remove separators.
                    if (m != '#' && str.length > old.length) {
                        maskCurrent += m
                        continue
                    }
                    try {
                        maskCurrent += str[i]
                    } catch (e: Exception) {
                        break
                    }
                    i++
                }
                isUpdating = true
                ediTxt.setText(maskCurrent)
                ediTxt.setSelection(maskCurrent.length)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    fun unmask(s: String): String {
        // Keeps only digits, so "123.456-7" becomes "1234567".
        return s.replace("[^0-9]".toRegex(), "")
    }

    companion object {
        const val FORMAT_DATE = "##/##/####"
        const val FORMAT_CNH = "###########"
        const val FORMAT_SECURITY_NUMBER = "###########"
        const val FORMAT_CPF = "###.###.###-##"
        const val FORMAT_CNPJ = "##.###.###/####-##"
        /**
         * This is the same string as FORMAT_CNPJ, so a field using the CNPJ mask also switches to
         * the CPF layout for up to 11 digits.
         */
        const val FORMAT_CPF_CNPJ = "##.###.###/####-##"
        const val FORMAT_CEP = "#####-###"
        const val FORMAT_CEL = "(##) #####-####"
    }
}
