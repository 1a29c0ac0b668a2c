package br.com.draririo.motorista.deliverytypes

/**
 * Keys used by the forced image upload screen; their values must stay fixed.
 */
const val ON_NEW_TYPE_IMAGE = "new_type_image_forced"
const val ON_OLD_TYPE_IMAGE = "old_type_image_forced"
const val TRACK_SEND_IMAGE = "send_image_forced"
const val SHOW_BACK_BUTTON = "show_back_button"
