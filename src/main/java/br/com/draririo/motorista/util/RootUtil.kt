package br.com.draririo.motorista.util

import android.os.Build
import java.io.File

/**
 * Tells whether the device is rooted: a system built with test keys, or an `su` binary in one of
 * the places where rooting tools install it.
 */
object RootUtil {
    private val suPaths = listOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
