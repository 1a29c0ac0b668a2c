package br.com.draririo.motorista.documents.fragments

/**
 * Bundle key under which the selected vehicle's id is passed.
 */
const val BUNDLE_SELECTED_VEHICLE = "vehicleId"
