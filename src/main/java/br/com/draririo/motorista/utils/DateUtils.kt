package br.com.draririo.motorista.utils

import android.text.format.DateUtils.DAY_IN_MILLIS
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Contas com datas no formato dd/MM/yyyy
 */
class DateUtils {

    /**
     * Anos completos desde a data, e.g. a data de nascimento ou da primeira habilitação
     */
    fun getAge(date: String): Int = date.getAge()

    /**
     * Formato para o padrão dado; null quando o padrão é inválido
     */
    fun getSimpleDateFormatByPattern(pattern: String): SimpleDateFormat? = try {
        SimpleDateFormat(pattern, Locale.getDefault())
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * true enquanto a data (no padrão dado) ainda não passou
     */
    fun validateExpirationDate(date: String, pattern: String = "dd/MM/yyyy"): Boolean = try {
        getSimpleDateFormatByPattern(pattern)?.parse(date)?.after(Date()) ?: true
    } catch (e: java.text.ParseException) {
        true
    }

    /**
     * Duração em segundos como horas e minutos, e.g. 5400 -> "1h30"
     */
    fun getHoursMinutesFromSeconds(seconds: Double): String {
        val minutes = (seconds / 60).toInt()
        return String.format(Locale.getDefault(), "%dh%02d", minutes / 60, minutes % 60)
    }

    /**
     * Instante em milissegundos no padrão dado
     */
    fun getDateTimeFormattedFromTimestamp(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Dias desde o vencimento (dd/MM/yyyy); 0 quando ainda não venceu ou a data não é válida
     */
    fun expiredDays(date: String): Int = try {
        val expiry = getSimpleDateFormatByPattern("dd/MM/yyyy")?.parse(date)
        if (expiry == null) 0 else maxOf(0L, (Date().time - expiry.time) / DAY_IN_MILLIS).toInt()
    } catch (e: java.text.ParseException) {
        0
    }
}
