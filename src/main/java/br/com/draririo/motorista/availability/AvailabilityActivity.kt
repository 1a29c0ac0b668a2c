package br.com.draririo.motorista.availability

import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.availability.viewmodels.AvailabilityViewModel
import br.com.draririo.motorista.home.databinding.ActivityAvailabilityBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The availability queue (drawer entry "get in line"): hosts JoinQueueFragment and
 * InQueueFragment (availability_navigation), which share its AvailabilityViewModel and set the
 * toolbar's text. From its start it follows the driver's check-in (status and place in line).
 * While it is shown, the driver's position and its accuracy go to the view model, where
 * JoinQueueFragment waits for a fix precise enough to check in.
 */
class AvailabilityActivity : BaseActivity() {
    private lateinit var binding: ActivityAvailabilityBinding
    private val availabilityViewModel: AvailabilityViewModel by viewModels()
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                // Geolocation takes longitude first.
                availabilityViewModel.geoLocation.postValue(Geolocation(it.longitude, it.latitude))
                availabilityViewModel.accuracy.postValue(it.accuracy)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvailabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A check-in already made, or the one JoinQueueFragment makes, is followed: its status and place.
        availabilityViewModel.initCheckReferente().observe(this) { if (it is Result.Success) availabilityViewModel.reference.value = it.data }
        availabilityViewModel.reference.observe(this) { it?.let(availabilityViewModel::initCheckInStatusObserver) }
    }

    override fun onStart() {
        super.onStart()
        val request = LocationRequest().apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY; interval = 1000 }
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    override fun onStop() {
        locationClient.removeLocationUpdates(locationCallback)
        super.onStop()
    }

    fun changeToolbarText(text: String) {
        binding.toolbar.root.title = text
    }
}
