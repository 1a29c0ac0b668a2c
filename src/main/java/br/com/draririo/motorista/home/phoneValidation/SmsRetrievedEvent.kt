package br.com.draririo.motorista.home.phoneValidation

/**
 * smsMessage is set only on success, isTimeout only on timeout.
 */
data class SmsRetrievedEvent(val isTimeout: Boolean, val smsMessage: String?)
