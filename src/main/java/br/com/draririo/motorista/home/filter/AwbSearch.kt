package br.com.draririo.motorista.home.filter

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import java.text.Normalizer

object AwbSearch{

    fun match(awb: Delivery, searchTerm: String): Boolean {
        // Matching runs against the whole toString() text, so every term must appear somewhere in
        // it. An empty term, from blank input or doubled spaces, matches everything.
        val text = awb.toString()
        /*
         * Find each search term (separated with space)
         * and test match one by one.
         */
        return searchTerm.split(" ").all { term ->
            text.contains(term, ignoreCase = true)
        }
    }

    fun searchList(list: List<Delivery>, toSearch: String): List<Delivery> {
        return list.filter { delivery -> match(delivery, toSearch) }
    }

    private val REGEX_WITHOUT_ACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    private fun withoutAccent(text: CharSequence) = REGEX_WITHOUT_ACCENT.replace(
        Normalizer.normalize(text, Normalizer.Form.NFD), "")


}
