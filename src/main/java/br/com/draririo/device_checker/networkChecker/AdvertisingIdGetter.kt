package br.com.draririo.device_checker.networkChecker

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's Google advertising ID; null when it can't be read (no Play services, limited
 * tracking reset, or called on the main thread, which AdvertisingIdClient refuses).
 */
class AdvertisingIdGetter(private val context: Context) {
    val advertId: String?
        get() = try { AdvertisingIdClient.getAdvertisingIdInfo(context).id } catch (e: Exception) { null }
}
