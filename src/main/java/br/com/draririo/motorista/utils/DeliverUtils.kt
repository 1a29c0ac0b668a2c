package br.com.draririo.motorista.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.text.format.DateUtils.SECOND_IN_MILLIS
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Time and network helpers shared by the flows that finish deliveries and confrontations.
 */
object DeliverUtils {

    // Difference in seconds between the server and the local timestamp of the registered device
    fun calculateDelta(databaseDevice: DeviceInfoInit): Long? {
        // Null when the device has no server timestamp, or when a missing local timestamp or a
        // failed cast throws; failures are reported to Crashlytics instead of being thrown.
        return try {
            databaseDevice.serverTimestamp?.let {
                val serverEpochSeconds = (it as Timestamp).seconds
                val initEpochInSeconds = databaseDevice.localTimestamp!!.seconds
                serverEpochSeconds - initEpochInSeconds
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * The device's current time moved by delta seconds.
     */
    fun calculateEstimatedTime(delta: Long): java.sql.Timestamp {
        val currentTime = Timestamp.now().toDate()
        return java.sql.Timestamp(currentTime.time + delta * SECOND_IN_MILLIS)
    }

    /**
     * Wi-Fi, cellular, Ethernet or Bluetooth count as connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        }
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
