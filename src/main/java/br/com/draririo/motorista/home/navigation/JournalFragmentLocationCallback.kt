package br.com.draririo.motorista.home.navigation

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation

class JournalFragmentLocationCallback(
    private val fragment: JournalFragment
): LocationCallback() {

    /**
     * Post the last location on the view model's live data.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        // If the fragment has no activity, the update is dropped rather than queued.
        fragment.activity?.runOnUiThread {
            locationResult.lastLocation?.let {
                // A null last location posts nothing. Geolocation takes longitude before latitude.
                fragment.deliveryViewModel.lastLocation.postValue(Geolocation(it.longitude, it.latitude))
            }
        }
    }
}
