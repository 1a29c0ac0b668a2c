@file:JvmName("FloatingGuideServiceKt")

package br.com.draririo.motorista.floatingGuide

/**
 * Extra keys for intents sent to FloatingGuideService and MainActivity.
 */
const val AWB_NUMBER = "awb_number"
const val START_FROM_FLOATING_GUIDE = "from_floating_guide"
const val TEX_WAY_GUIDE = "tex_way_guide"
