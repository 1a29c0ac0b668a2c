package br.com.draririo.motorista.home.navigation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.dialogs.LoadingDialog
import br.com.draririo.motorista.dialogs.getLoadingDialog
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.confrontation.recyclerView.BaseAdapter
import br.com.draririo.motorista.home.databinding.BaseMainListFragmentBinding
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.firestore.Query

private const val TAG = "BaseMainListFragment"

/**
 * É a classe base para renderização da tela de apresentação de Roteiros
 */
abstract class BaseMainListFragment : Fragment() {
    abstract val mainStyle: StyleItem
    abstract val listStyle: Map<String, StyleItem>
    abstract fun otherItemsHere(): List<String>

    private var loadingDialog: LoadingDialog? = null
    private var filters: List<View.OnClickListener>? = null

    private var _binding: BaseMainListFragmentBinding? = null
    open val binding get() = _binding

    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Provide a query for database dependencies.
     */
    abstract val query: Query?

    abstract fun configureRecyclerView()

    abstract fun getActionByStyleItem(actionName: String): BaseAdapter.OnClickListener<*>?

    abstract fun setupDeliverButton()

    abstract fun handleButtonDeliver()

    abstract fun handleButtonFailure()

    val remoteConfig by lazy {
        FirebaseRemoteConfigSingleton.getRemote()
    }

    /**
     * Resolved once on first use; throws if the fragment is not attached to a MainActivity at that
     * moment.
     */
    val bindingActivityHomeBinding by lazy {
        (activity as MainActivity?)!!.binding.home
    }

    val deliveryViewModel: DeliveryViewModel by activityViewModels()

    open val layoutRes: Int get() = R.layout.base_main_list_fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so closeLoadingDialog can dismiss it; stays null when the host is not a
        // BaseActivity.
        openLoadingDialog()

        // If the repository is not finished, InitializationActivity is started and the host
        // activity finished, but the view is still inflated and returned.
        checkDataRepository()

        _binding = BaseMainListFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding returns null, which is why view access goes through ?.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBottomButtons()

        configureMainLayout()
    }

    override fun onResume() {
        super.onResume()
        // Each call adds a new pair of observers, from onViewCreated and from every resume; they
        // are all removed only when the view lifecycle ends.
        configureBottomButtons()
    }

    private fun checkDataRepository() {
        Log.d(TAG, "Verificando DatabaseRepository")
        if (!DatabaseRepository.isFinished()) {
            Log.d(TAG, "Repositorio vazio, reinicializando...")
            context?.let {
                ActivityCompat.startActivity(
                    it,
                    Intent(it, InitializationActivity::class.java),
                    null
                )
            }
            activity?.finish()
        }
        Log.d(TAG, "Repositorio ja inicializado, procedendo...")
    }

    fun openLoadingDialog() {
        loadingDialog = (activity as BaseActivity?)?.getLoadingDialog()
    }

    fun closeLoadingDialog() {
        loadingDialog?.dismiss()
    }

    open fun checkLocationPermission() {
        val isLocationEnabled = isLocationEnabled()
        val checkSelfPermission = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // A detached fragment gives a null permission result, which also leads to the dialog.
        if (isLocationEnabled && checkSelfPermission == PackageManager.PERMISSION_GRANTED)
            requestNewLocationData()
        else {
            showRequestLocationDialog()
        }
    }

    open val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            activity?.runOnUiThread {
                locationResult.lastLocation?.let {
                    // Geolocation takes longitude first, then latitude.
                    deliveryViewModel.lastLocation.postValue(
                        Geolocation(
                            it.longitude,
                            it.latitude
                        )
                    )
                }
            }
        }
    }

    private fun requestNewLocationData() {
        val mLocationRequest = com.google.android.gms.location.LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Both intervals are in milliseconds: about 600 ms, never faster than 500 ms.
            interval = 600L
            fastestInterval = 500
        }

        mFusedLocationClient = mFusedLocationClient
            ?: activity?.let { LocationServices.getFusedLocationProviderClient(it) }
        mFusedLocationClient?.requestLocationUpdates(mLocationRequest, locationCallback, null)
    }

    private fun isLocationEnabled(): Boolean {
        // The `as` cast throws when the fragment has no context, so this must run while attached.
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location must be on globally and at least one of the GPS or network providers enabled.
        return LocationManagerCompat.isLocationEnabled(locationManager) &&
                (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    private fun showRequestLocationDialog() {
        DefaultOptionDialog.newInstance(
            tittle = getString(R.string.disabled_localization_title),
            iconId = R.drawable.ic_disabled_location,
            content = getString(R.string.disabled_location_tips),
            idColorTittle = ResourcesCompat.getColor(
                resources,
                R.color.red,
                null
            ),
            descriptionButtonTopId = getString(R.string.yes),
            descriptionButtonBottomId = getString(R.string.no),
            cancelable = false
        ).show(
            object : DefaultOptionDialogAction {
                override fun onClickTopButton(view: View) {
                    context?.let {
                        // Opens the system location settings; the bottom button does nothing here.
                        it.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }

                override fun onClickBottomButton(view: View) {
                }
            },
            childFragmentManager,
            "DefaultInfoDialog"
        )
    }

    private fun hideFabButton() {
        binding?.baseFilterFab?.visibility = View.GONE
        binding?.baseTxtNotificationsCount?.visibility = View.GONE
    }

    private fun showFabButton() {
        binding?.baseFilterFab?.visibility = View.VISIBLE
        binding?.baseTxtNotificationsCount?.visibility = View.VISIBLE
    }

    private fun configureBottomButtons() {
        // On every count change this hides the help view and recomputes the FAB. A nonzero count
        // leaves the buttons to the subclass; zero hides buttonsLayout. Click listeners are set
        // again each time.
        deliveryViewModel.selectedCount.observe(viewLifecycleOwner) {
            bindingActivityHomeBinding.helpDeliverCl.visibility = View.GONE

            checkVisibilityFab()

            if (it != 0) {
                setupDeliverButton()
            } else {
                bindingActivityHomeBinding.buttonsLayout.visibility = View.GONE
            }

            bindingActivityHomeBinding.buttonDeliver.setOnClickListener {
                handleButtonDeliver()
            }

            bindingActivityHomeBinding.buttonFailure.setOnClickListener {
                handleButtonFailure()
            }
        }

        deliveryViewModel.hasAwb.observe(viewLifecycleOwner) {
            checkVisibilityFab()
        }
    }

    private fun checkVisibilityFab() {
        if (getVisibilityFab())
            showFabButton()
        else
            hideFabButton()
    }

    private fun getVisibilityFab(): Boolean {
        // The FAB shows only when the style enables it, filters is non-empty, at least one item is
        // selected and hasAwb is true.
        return if (mainStyle.isVisibleFloatButton == true) {
            if (filters.isNullOrEmpty()) {
                false
            } else if (deliveryViewModel.selectedCount.value != null && deliveryViewModel.selectedCount.value!! > 0) {
                deliveryViewModel.hasAwb.value == true
            } else
                false
        } else {
            false
        }
    }

    /**
     * Null when the style disables counting, otherwise the view model's count LiveData.
     */
    fun getAwbCount() = if (mainStyle.isCount == true) {
        deliveryViewModel.awbCount
    } else
        null

    private fun configureMainLayout() {
        // Without colorToolbar the default colour is used; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        deliveryViewModel.toolbarColor.postValue(
            Color.parseColor(
                mainStyle.colorToolbar ?: "#FDA601"
            )
        )

        deliveryViewModel.toolbarTitle.postValue(mainStyle.title ?: "ROTEIRO")
        deliveryViewModel.allocationFilter.postValue(mainStyle.isAllocationFilter == true)
        // These use setValue, so they apply at once, while the toolbar values above are posted and
        // applied later on the main thread. The observers from onViewCreated get the zero once the
        // view is started, which hides buttonsLayout.
        deliveryViewModel.awbCount.value = 0
        deliveryViewModel.selectedCount.value = 0

        // Needs both the remote config flag and the style option.
        bindingActivityHomeBinding.recordVoice.visibility =
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableVoiceSearch) && mainStyle.isSearchByAudio == true)
                View.VISIBLE
            else
                View.GONE

        bindingActivityHomeBinding.barcodeScannerButton.visibility =
            if (mainStyle.isSearchByBarcode == true)
                View.VISIBLE
            else
                View.INVISIBLE

        bindingActivityHomeBinding.secondBar.visibility =
            if (mainStyle.isSearchByText == true)
                View.VISIBLE
            else
                View.GONE

        checkVisibilityFab()

        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // statusBarColor has no effect; the status bar takes the toolbar colour with the same
        // default.
        requireActivity().window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.parseColor(mainStyle.colorToolbar ?: "#FDA601")
        }
    }
}
