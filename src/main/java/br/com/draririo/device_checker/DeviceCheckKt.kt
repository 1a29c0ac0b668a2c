@file:JvmName("DeviceCheckKt")

package br.com.draririo.device_checker

/**
 * 44877 fits in 16 bits, which androidx activities require for request codes.
 */
const val GPS_PERMISSION_INTENT_CODE = 44877
