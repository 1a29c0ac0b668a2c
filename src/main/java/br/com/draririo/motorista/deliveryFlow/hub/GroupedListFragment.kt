package br.com.draririo.motorista.deliveryFlow.hub

/**
 * File-private, so changing this value affects only lookups made in this file.
 */
private const val TIME_TO_END_POSITION = "time_to_end_position"
