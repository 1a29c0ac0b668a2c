package br.com.draririo.motorista.utils

/**
 * Contas com datas no formato dd/MM/yyyy
 */
class DateUtils {

    /**
     * Anos completos desde a data, e.g. a data de nascimento ou da primeira habilitação
     */
    fun getAge(date: String): Int = date.getAge()
}
