package br.com.draririo.motorista

/**
 * These two ids are kept distinct from each other.
 */
const val JOB_ID = 666
const val DELIVERY_NOTIFIER_SERVICE_ID = 667
