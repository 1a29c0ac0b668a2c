package br.com.draririo.motorista.position

/**
 * These extra and remote config keys use the same strings as NewPositionActivity.
 */
private const val INTENT_LATITUDE = "latitude"
private const val INTENT_LONGITUDE = "longitude"
private const val INTENT_ACCURACY = "accuracy"
private const val REMOTE_CONFIG_VERIFY_ACCURACY = "verify_accuracy"
private const val TIME_TO_END_POSITION = "time_to_end_position"
private const val REMOTE_CONFIG_LAYOUT = "position_layout"
