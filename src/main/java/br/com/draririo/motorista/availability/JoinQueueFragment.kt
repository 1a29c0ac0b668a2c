package br.com.draririo.motorista.availability

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.availability.enums.CheckInError
import br.com.draririo.motorista.availability.enums.CheckInStatus
import br.com.draririo.motorista.availability.viewmodels.AvailabilityViewModel
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentJoinQueueBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result

class JoinQueueFragment : Fragment() {

    private var _binding: FragmentJoinQueueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding get() = _binding!!

    private val availabilityViewModel: AvailabilityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinQueueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBtn()
        setupCheckinObserver()
        // Starts in the idle state: button enabled and loading hidden.
        stopLoadingAnimation()
    }

    private fun setupBtn() = with(binding) {
        joinQueueBtn.setOnClickListener {
           handleJoinQueueBtnClick()
        }
    }

    private fun setupCheckinObserver() {
        availabilityViewModel.checkInStatusObserver.observe(viewLifecycleOwner) {
            when (it) {
                CheckInStatus.WAITING_QUEUE -> {
                    stopLoadingAnimation()
                    // WAITING_QUEUE means the driver is already queued, so this goes straight to
                    // the stepper.
                    navigateSafe(R.id.action_joinQueueFragment_to_availabilityStepperFragment)
                }

                CheckInStatus.ERROR -> {
                    stopLoadingAnimation()
                    showErrorDialog(CheckInError.GENERIC_ERROR.errorCode)
                }
                else -> {
                    stopLoadingAnimation()
                }
            }
        }
    }

    private fun handleJoinQueueBtnClick() {
        val isLocationEnabled = isLocationEnabled()
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Check-in needs both location services on and fine location permission. Otherwise only
        // the location dialog is shown.
        if (isLocationEnabled && isPermissionGranted) {
            startLoadingAnimation()
            // Check in only once the location fix is accurate enough
            availabilityViewModel.accuracy.observe(viewLifecycleOwner){ locationAccuracy ->
                val accuracy = availabilityViewModel.paramsAccuracy.first().toInt()
                // A fix qualifies only when its accuracy is at or below the configured limit and a
                // location is already known. For example, with a limit of 30, a reading of 25
                // passes, while 31 keeps waiting for the next update.
                if(
                    locationAccuracy <= accuracy
                    && availabilityViewModel.geoLocation.value != null
                ){
                    // On success the loading state stays on, because the screen navigates away
                    // right after.
                    availabilityViewModel.createCheckInObject().observe(viewLifecycleOwner) { result ->
                        when(result) {
                            is Result.Error -> {
                                stopLoadingAnimation()
                                showErrorDialog(result.exception.message)
                            }
                            is Result.Success -> {
                                availabilityViewModel.reference.postValue(result.data)
                                navigateSafe(R.id.action_joinQueueFragment_to_availabilityStepperFragment)
                            }
                            else -> {}
                        }
                    }
                    // Stops watching accuracy once a fix has passed, so later location updates
                    // can't start another check-in. This removes every accuracy observer tied to
                    // this view's lifecycle.
                    availabilityViewModel.accuracy.removeObservers(viewLifecycleOwner)
                }
            }

        } else {
            showRequestLocationDialog()
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun showRequestLocationDialog() {
        val defaultOptionDialog = DefaultOptionDialog.newInstance(
            tittle = getString(R.string.disabled_localization_title),
            iconId = R.drawable.ic_disabled_location,
            content = getString(R.string.disabled_location_tips),
            idColorTittle = ResourcesCompat.getColor(resources, R.color.red, null),
            descriptionButtonTopId = getString(R.string.yes),
            descriptionButtonBottomId = getString(R.string.no),
            cancelable = false
        )

        defaultOptionDialog.show(
            object : DefaultOptionDialogAction {
                override fun onClickTopButton(view: View) {
                    // If the fragment is detached, context is null and no settings screen opens.
                    this@JoinQueueFragment.context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                override fun onClickBottomButton(view: View) {

                }
            },
            childFragmentManager,
            "DefaultInfoDialog"
        )
    }

    private fun showErrorDialog(errorCode: String?) {
        val title: String
        var tips: String
        val button: String
        val img: Int

        // Only TOO_FAR_AWAY has its own texts. Any other code, including null, falls back to the
        // generic error.
        when (errorCode) {
            CheckInError.TOO_FAR_AWAY.errorCode -> {
                title = getString(R.string.far_away_from_base_title)
                tips = getString(R.string.far_away_from_base_tips)
                button = getString(R.string.understood_btn)
                img = R.drawable.ic_far_away_base
            }
            else -> {
                title = getString(R.string.generic_error_title)
                tips = getString(R.string.generic_error_tips)
                button = getString(R.string.generic_error_btn)
                img = R.drawable.ic_alert_triangle
            }
        }

        // A non-empty error message from the check-in replaces only the tips text. The title,
        // image and button still follow the error code.
        availabilityViewModel.checkIn.value?.let{ basesByCodeDriver ->
            basesByCodeDriver.errorMessage?.let {
                if(it.isNotEmpty()){
                    tips = it
                }
            }
        }

        val dialog = DefaultInfoDialog.newInstance(
            tittle = title,
            iconId = img,
            content = tips,
            idColorTittle = ResourcesCompat.getColor(resources, R.color.red, null),
            descriptionButtonId = button,
            cancelable = false
        )

        dialog.show(
            object : DefaultInfoDialogAction {
                override fun onClickButton(view: View) {}
            },
            childFragmentManager,
            "DefaultInfoDialog"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding doesn't outlive the view.
        _binding = null
    }

    private fun startLoadingAnimation() {
        // Disabling the button blocks repeat taps while a fix is awaited, since each tap would add
        // another accuracy observer.
        binding.joinQueueBtn.isEnabled = false
        binding.loadingContainer.visibility = View.VISIBLE
        // The loading image's drawable must be Animatable, or this cast throws.
        (binding.imgLoadFlow.drawable as Animatable).start()
    }

    private fun stopLoadingAnimation() {
        binding.joinQueueBtn.isEnabled = true
        (binding.imgLoadFlow.drawable as Animatable).stop()
        binding.loadingContainer.visibility = View.GONE
    }
}
