/*
 * Classifies the current default network for a single callback. The connectivity service's
 * capabilities decide whether there is a network at all and whether it is Wi-Fi, cellular or
 * something else. For cellular, the telephony service's data network type is sorted into a
 * generation. The callback is invoked inside the constructor, so it runs on the constructing
 * thread before the caller holds the instance.
 */
package br.com.draririo.device_checker.networkChecker

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * Reads the active network once, when built, and hands networkCallback whether it is connected,
 * its type (the mobile generation from the data network type) and whether that is 5G (NR).
 */
class NetworkChecker(context: Context, networkCallback: (Boolean, NetworkType, Boolean) -> Unit) {
    init {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val type = when {
            // No capabilities means there is no active network, and this case alone gives the
            // callback false as its first argument.
            capabilities == null -> NetworkType.NOT_CONNECTED
            // Wi-Fi is tested before cellular, so a network that reports both transports counts as
            // WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType(context)
            else -> NetworkType.OTHER
        }
        // The 5G flag follows from the type: a cellular NR network gives (true, MOBILE_5G, true),
        // while Wi-Fi gives (true, WIFI, false).
        networkCallback(capabilities != null, type, type == NetworkType.MOBILE_5G)
    }

    // The data network type needs READ_PHONE_STATE; without it the mobile network counts as OTHER.
    @SuppressLint("MissingPermission")
    private fun mobileType(context: Context): NetworkType = try {
        when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.MOBILE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.MOBILE_3G
            // IWLAN is grouped with LTE as 4G.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.MOBILE_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
            else -> NetworkType.OTHER
        }
    } catch (e: SecurityException) {
        // The network still counts as connected; only its generation is lost.
        NetworkType.OTHER
    }
}
