package br.com.draririo.motorista.home.navigation.utils

import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.widget.Toast
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher and returns the first match, or null when nothing matches. Any
 * exception is passed on to the caller.
 */
private suspend fun Geocoder.getFromLocationNameCompat(locationName: String): Address? = withContext(Dispatchers.IO) {
    try {
        // From API 33 the listener form is used and the coroutine suspends until its callback.
        // Older versions use the blocking call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            suspendCoroutine { continuation ->
                getFromLocationName(locationName, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(list: MutableList<Address>) {
                        continuation.resume(list.firstOrNull())
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resumeWithException(IOException(errorMessage))
                    }
                })
            }
        } else {
            getFromLocationName(locationName, 1)?.firstOrNull()
        }
    } catch (e: Exception) {
        throw e
    }
}

/**
 * Stored coordinates are used only when both are present. Otherwise the address is geocoded; when
 * that finds no coordinates the result is null.
 */
suspend fun BaseActivity.getDeliveryLocation(address: DeliveryAddress): Uri? {
    var latitude = address.geolocation?.lat
    var longitude = address.geolocation?.long

    if (latitude == null || longitude == null) {
        val geocoder = Geocoder(baseContext)
        try {
            // Parts are joined with '+' in the order number, street, neighborhood, city, state.
            val foundAddress = geocoder.getFromLocationNameCompat("${address.number}" +
                    "+${address.street}+${address.neighborhood}" +
                    "+${address.city}+${address.state}")
            latitude = foundAddress?.latitude
            longitude = foundAddress?.longitude
        } catch (e: Exception) {
            when (e) {
                is IndexOutOfBoundsException -> {
                    Toast.makeText(
                        this,
                        getString(R.string.address_not_find_by_gmaps),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is IOException -> {
                    Toast.makeText(
                        this,
                        getString(R.string.internet_connection_unavailable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    //unexpected exception
                    Toast.makeText(
                        this,
                        getString(R.string.open_route_fail),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }
    // For example, lat -23.5 and long -46.6 give geo:0,0?q=-23.5,-46.6.
    return if (latitude == null || longitude == null) null else Uri.parse("geo:0,0?q=$latitude,$longitude")
}
