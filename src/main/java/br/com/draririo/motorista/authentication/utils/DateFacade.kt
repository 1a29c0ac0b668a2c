package br.com.draririo.motorista.authentication.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFacade {
    private var sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)

    fun isValidDate(date: String?): Boolean {
        if (date == null) {
            return false
        }
        // Strict parsing rejects dates such as 31/02/2020 instead of rolling them over.
        sdf.isLenient = false
        return try {
            sdf.parse(date)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns -1 unless both strings parse as dd/MM/yyyy.
     */
    fun dateYearDiff(maxDate: String, minDate: String): Int {
        var calculatedAge = -1
        if (isValidDate(maxDate) && isValidDate(minDate)) {
            val c = Calendar.getInstance()
            val maxDateMilliseconds: Long = sdf.parse(maxDate)?.time!!
            val minDateMilliseconds: Long = sdf.parse(minDate)?.time!!
            val timeSinceDates: Long = maxDateMilliseconds - minDateMilliseconds
            c.time = Date(timeSinceDates)
            // The millisecond difference is treated as an instant counted from 1970, and its year
            // plus one is subtracted from 1970.
            calculatedAge = 1970 - (c[Calendar.YEAR] + 1)
        }
        return calculatedAge
    }
}
