package br.com.draririo.motorista.deliveryFlow.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class Mask {

    /**
     * Aceita mask direto com todos os caracteres separadores:
     *
     * Para uma mask em telefone: mask.mask(edtField, "(##) #####-####")
     */
    fun mask(ediTxt: EditText?, mask: String, isRg: Boolean = false): TextWatcher {
        // The watcher keeps its own state, so each EditText needs its own watcher.
        return object : TextWatcher {
            var isUpdating = false
            var old = ""
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val str = unmask(s.toString())
                var mascara = ""

                // setText below fires onTextChanged again; this skips that echo and records the
                // unmasked text.
                if (isUpdating) {
                    old = str
                    isUpdating = false
                    return
                }

                var i = 0
                for (m: Char in mask.toCharArray()) {
                    // Separators are added only while the text grows. When it shrinks, every slot
                    // takes a raw character, so backspace can pass separators.
                    if (m != '#' && str.length > old.length) {
                        mascara += m
                        continue
                    }
                    try {
                        mascara += str[i]
                    } catch (e: Exception) {
                        // Stops when the input runs out, e.g. "11987" with "(##) #####-####" gives
                        // "(11) 987".
                        break
                    }
                    i++
                }

                isUpdating = true
                ediTxt?.setText(mascara)
                ediTxt?.setSelection(mascara.length)
            }

            private fun rgHasX(str: String): Boolean {
                return str.lowercase().contains('x')
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    fun maskIt(ediTxt: EditText?, mask: String) {

        val str = unmask(ediTxt?.text.toString())

        var mascara = ""

        var i = 0
        for (m: Char in mask.toCharArray()) {
            // Unlike mask(), separators depend only on the input being non-empty.
            if (m != '#' && str.isNotEmpty()) {
                mascara += m
                continue
            }
            try {
                mascara += str[i]
            } catch (e: Exception) {
                break
            }
            i++
        }
        ediTxt?.setText(mascara)
        ediTxt?.setSelection(mascara.length)
    }

    fun unmask(s: String): String {
        // Keeps ASCII letters and digits, e.g. "123.456.789-09" gives "12345678909".
        return s.replace("[^0-9a-zA-Z]".toRegex(), "")
    }

    companion object {
        const val FORMAT_CPF = "###.###.###-##"
        const val FORMAT_RG = "#################################"
        const val FORMAT_CNH = "###########"
    }

}
