package br.com.draririo.motorista.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Toda string que é "null" será vazia
 */
fun String.hideNull(): String = if (this == "null" || this.isEmpty()) "" else this
@JvmName("hideNullOf")
fun hideNull(value: String): String = value.hideNull()

/**
 * Passa a string para o caso do título, deixando apenas a inicial maiúscula
 */
fun String.titleCase(): String = this.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Retorna a idade a partir da data de nascimento
 */
fun String.getAge(): Int {
    val sdf = SimpleDateFormat("dd/MM/yyyy")

    // Data de nascimento no formato dd/MM/yyyy
    val birthDate: Date? = try {
        sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        // Text that doesn't parse as dd/MM/yyyy yields age 0.
        return 0
    }

    val today = Calendar.getInstance()
    val dob = Calendar.getInstance()

    dob.time = birthDate ?: return 0
    dob.set(dob[Calendar.YEAR], dob[Calendar.MONTH], dob[Calendar.DAY_OF_MONTH])

    val currentYear = today[Calendar.YEAR]
    val birthYear = dob[Calendar.YEAR]
    var age = currentYear - birthYear

    // Subtract a year while this year's month and day haven't reached the birth date, e.g. born
    // 20/10/2000 and today 10/05/2024 gives 24 - 1 = 23.
    if (today[Calendar.MONTH] < dob[Calendar.MONTH] ||
        (today[Calendar.MONTH] == dob[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH])) {
        age--
    }

    return age
}


/**
 * Accented letters are dropped too, e.g. "São-1" becomes "So1".
 */
fun String.removeNonAlphanumeric(): String = replace("[^a-zA-Z0-9]".toRegex(), "")
@JvmName("removeNonAlphanumericOf")
fun removeNonAlphanumeric(value: String): String = value.removeNonAlphanumeric()
