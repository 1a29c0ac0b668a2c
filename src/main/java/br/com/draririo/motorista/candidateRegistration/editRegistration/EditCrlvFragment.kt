package br.com.draririo.motorista.candidateRegistration.editRegistration

/**
 * Bundle key for the selected vehicle; senders and readers must share this constant.
 */
const val BUNDLE_SELECTED_VEHICLE = "vehicleId"
