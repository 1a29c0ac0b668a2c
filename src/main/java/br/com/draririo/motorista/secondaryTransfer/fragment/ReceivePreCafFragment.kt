package br.com.draririo.motorista.secondaryTransfer.fragment

/**
 * Request code for the CAF scan. It must differ from the other request codes used by the same
 * activity.
 */
const val SCAN_CAF = 1000
