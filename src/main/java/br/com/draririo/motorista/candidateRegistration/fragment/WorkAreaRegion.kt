package br.com.draririo.motorista.candidateRegistration.fragment

import android.app.Activity
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.utils.LocationRequest
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentWorkAreaRegionBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WorkArea
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.safeNavigate
import br.com.draririo.motorista.volley.GsonRequest
import br.com.draririo.motorista.volley.VolleyContext

import com.android.volley.Request
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.maps.android.SphericalUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the candidate place a circular work area on the map, from a CEP or the device location,
 * with a radius in whole km, and appends it to registration.workAreas.
 */
class WorkAreaRegion : Fragment() {

    var latLongSelected: LatLng? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var map: GoogleMap
    private var firstLatLong : LatLng? = null
    var position = 0
    var edit = false
    private var editBundle = ""
    /**
     * Radius in metres; the UI shows it in whole km, so 10000.0 is shown as "10".
     */
    var radius = 10000.0
    var zoom = 11.5f
    var maxRadius = 25

    private var mask : Mask = Mask()
    internal val latLongMLD = MutableLiveData<LatLng?>(null)

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    /**
     * Runs once the map is ready; every camera move then re-centres the circle on the camera
     * target.
     */
    private val callback = OnMapReadyCallback { googleMap ->
        map = googleMap
        changeCircleLocation()
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.setOnCameraMoveListener {
            changeCircleLocation()
        }
    }
    private var _binding: FragmentWorkAreaRegionBinding? = null

    var circle: Circle? = null
    var firstposition = false
    private val binding: FragmentWorkAreaRegionBinding?
        get() = _binding

    private val registration : RegistrationViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        latLongMLD.removeObservers(viewLifecycleOwner) //garante que o observable seja limpo
        if (::mFusedLocationClient.isInitialized) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        }
        _binding = null
    }

    /**
     * While firstposition is true (set in onCreateView), the camera target is ignored and nothing
     * is drawn until setMapSettings supplies a point. After the first draw, the selection follows
     * the camera centre. A non-null latLong overrides both.
     */
    private fun changeCircleLocation(isNotGesture : Boolean = false, latLong : LatLng? = null) {

        if (!firstposition){
            latLongSelected = map.cameraPosition.target
        }
        if(latLongSelected != null) {
            latLongSelected = latLong ?: latLongSelected
            val latlong = latLongSelected!!
            // The circle is replaced when the centre or the radius changes; otherwise the
            // existing circle is kept.
            if (circle != null && (latlong != circle?.center || radius != circle?.radius)) {
                circle?.remove()
                circle = map.addCircle(
                    CircleOptions()
                        .center(latlong)
                        .radius(
                            radius
                        )
                        .strokeWidth(
                            1f
                        )
                        .fillColor(Color.parseColor("#22E2232A"))
                        .strokeColor(Color.parseColor("#E2232A"))
                )

            } else if(circle == null) {
                circle =map.addCircle(
                    CircleOptions()
                        .center(latlong)
                        .radius(
                            radius
                        )
                        .strokeWidth(
                            1f
                        )
                        .fillColor(Color.parseColor("#22E2232A"))
                        .strokeColor(Color.parseColor("#E2232A"))
                )
            }
            // Programmatic moves also apply the stored zoom; gesture-driven moves only re-centre
            // and keep the user's zoom.
            if (isNotGesture){
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlong, zoom))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latlong))
            }

            firstposition = false

        }
    }

    /**
     * Fallback when the device geocoder finds nothing. cep must hold at least 8 digits once the
     * hyphen is removed, or subSequence throws; the OK button checks this. Example: "01310-100"
     * becomes "01310100" and is sent as "01310-100".
     */
    internal fun requestLatLong(cep: String) {

        val address = PersonAddress()
        // the masked input carries a hyphen, so work on the digits only
        val digits = cep.replace("-", "")
        address.postalCode = digits.subSequence(0,5).toString() + "-" + digits.subSequence(5,8).toString()
        // The other address fields are required by the request, so they carry the placeholder "x".
        address.city = "x"
        address.complement = "x"
        address.neighborhood = "x"
        address.number = "x"
        address.state = "x"
        address.street = "x"

        val request = GsonRequest(
            Request.Method.POST,
            remoteConfig.getString("location_api"),
            LocationRequest::class.java,
            LocationRequest(mutableListOf(address.toLocationRequest())),
            responseListener = {resp ->
                if (resp.addresses.isNullOrEmpty()) {
                    Toast.makeText(
                        context,
                        "Cep não encontrado para o endereço informado",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val postalCode = resp.addresses?.get(0)?.postalcode
                    // A postal code of "x" coming back is treated the same as an empty result.
                    if ("$postalCode".hideNull() == "x") {
                        Toast.makeText(
                            context,
                            "Cep não encontrado para o endereço informado",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // If geolocation itself is null, no message is shown and the map does not
                        // move.
                        resp.addresses?.get(0)?.geolocation?.let {
                            if (it.lat == null || it.long == null) {
                                Toast.makeText(
                                    context,
                                    "Cep não encontrado para o endereço informado",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                setMapSettings(LatLng(it.lat!!, it.long!!))
                            }
                        }
                    }
                }
            },
            errorListener = { error ->
                val exception = error.cause
                if (exception != null){
                    // Only failures with a cause are recorded; the user gets no message on a
                    // network error.
                    crashlythics().recordException(exception)
                }
            }
        )
        // Access the RequestQueue through your singleton class.
        VolleyContext.getInstance(activity?.baseContext!!)?.addToRequestQueue(request)
    }

    /**
     * From API 33 the listener-based lookup is used; below that, the blocking call runs here on
     * the IO dispatcher. Any exception yields null.
     */
    private suspend fun getAddressFromLocationName(geocoder: Geocoder, name: String): Address? = withContext(Dispatchers.IO){
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                suspendCoroutine<Address?> { cont ->
                    geocoder.getFromLocationName(name,1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            cont.resume(addresses.firstOrNull())
                        }

                        override fun onError(errorMessage: String?) {
                            cont.resume(null)
                        }
                    })
                }
                // call the function for version 33 or above
            } else {
                // call the function for versions below 33
                geocoder.getFromLocationName(name, 1)?.firstOrNull()
            }
        } catch (e: Exception){
            null
        }
    }

    /**
     * Returns null when the fragment has no context, nothing is found, or the lookup throws. The
     * first point found is kept in firstLatLong for the re-centre button.
     */
    internal suspend fun getLatLongFromCep(cep: String): LatLng? {
        val geocoder = context?.let { Geocoder(it) } ?: return null

        try {
            val address = getAddressFromLocationName(geocoder, cep)
            address?.let {
                if (firstLatLong == null) {
                    firstLatLong =
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                }
                return LatLng(
                    it.latitude,
                    it.longitude
                )
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing has focus, so there is no window token to close the keyboard from.
        if (requireActivity().currentFocus == null) return
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
    }

    /**
     * Only when location is off does it ask the user to enable it; the toast shows when gpsCheck
     * reports true.
     */
    private fun verifyGPS() {
        val deviceCheck = activity?.let { DeviceCheck(it) }

        if (deviceCheck != null) {
            if (!deviceCheck.locationVerify()) {
                deviceCheck.gpsCheck(true) {
                    if (it) {
                        Toast.makeText(context, getString(R.string.enable_gps_workarea), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Each fix moves the selection and the map. Only the first fix is kept in firstLatLong. A
     * result without lastLocation throws at the !! below.
     */
    private val mLocationCallback = object: LocationCallback(){
        override fun onLocationResult(locationResult: LocationResult) {
            val mLastLocation: Location? = locationResult.lastLocation
            val latitude = mLastLocation?.latitude
            val longitude = mLastLocation?.longitude
            if (firstLatLong == null) {
                firstLatLong = latitude?.let{it1 -> longitude?.let{it2 -> LatLng(it1,it2)}}
            }
            setMapSettings( LatLng(latitude!!,longitude!!))
        }
    }

    /**
     * Intervals are in milliseconds: about 600 ms, never faster than 500 ms.
     */
    private fun requestNewLocationData() {
        val mLocationRequest = com.google.android.gms.location.LocationRequest.create().apply {
            // Sets the desired interval for active location updates. This interval is
            // inexact. You may not receive updates at all if no location sources are available, or
            // you may receive them slower than requested. You may also receive updates faster than
            // requested if other applications are requesting location at a faster interval.
            interval = 600
            // Sets the fastest rate for active location updates. This interval is exact, and your
            // application will never receive updates faster than this value.
            fastestInterval = 500
            priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        mFusedLocationClient.requestLocationUpdates(
            mLocationRequest, mLocationCallback,
            null
        )
    }

    /**
     * Selects the point, moves the camera with the stored zoom, hides the CEP card, and shows the
     * radius and confirm controls.
     */
    fun setMapSettings(latLng:LatLng){
        latLongSelected = latLng
        changeCircleLocation(isNotGesture = true)

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            binding?.whatsAppSupport2?.visibility = View.VISIBLE
            binding?.whatsAppSupport2?.setOnClickListener {
                activity?.let { it1 ->
                    registration.regSupport?.askForHelp(
                        it1,
                        RegistrationViewModel.RegistrationStepSupport.CHOOSE_WORK_AREAS
                    )
                }
            }
        } else {
            binding?.whatsAppSupport2?.visibility = View.GONE
        }

        binding?.cardFillCep?.visibility = View.INVISIBLE
        binding?.inputRadiusValueText?.text = requireContext().resources.getString(R.string.label_region_radius, (radius.toInt() / 1000).toString())
        binding?.inputRadiusValueText?.visibility = View.VISIBLE
        binding?.btnConfirmRegion?.visibility = View.VISIBLE
        binding?.seekBarZoomRegion?.visibility = View.VISIBLE
        binding?.btnPlusZoomWorkArea?.visibility = View.VISIBLE
        binding?.btnUnplusZoomWorkArea?.visibility = View.VISIBLE
        binding?.btnReCentralize?.visibility = View.VISIBLE

        binding?.btnConfirmRegion?.setOnClickListener{
            (activity as BaseActivity?)?.trackEvent(
                "button_confirm_region_work_area_frag",
                "origin_list"
            )
            // Conflict rule: the new centre is closer to an existing area's centre than the new
            // radius. Only the new radius counts. Example: an existing centre 8 km away with a 10
            // km radius is a conflict.
            if (latLongSelected != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    val workAreaList: MutableList<WorkArea> = mutableListOf()
                    val workAreasWithStatus = registration.workAreas.value ?: WithStatus()
                    val geoPoint = GeoPoint(latLongSelected!!.latitude, latLongSelected!!.longitude)
                    val locality = getLocalFromLatLong(geoPoint)

                    val workArea =
                        WorkArea(
                            locality,
                            geoPoint,
                            radius.toInt() / 1000
                        )
                    var conflict = false

                    workAreasWithStatus.value?.forEach {
                        // Every existing area must have centralGeolocation, or the !! throws.
                        val workAreaGeoPoint = LatLng(it.centralGeolocation?.latitude!!, it.centralGeolocation?.longitude!!)
                        val distance = SphericalUtil.computeDistanceBetween(workAreaGeoPoint, latLongSelected)
                        if (radius > distance) {
                            conflict = true
                        }
                    }

                    if (conflict) {

                        val titleDialog = getString(R.string.workarea_conflict)

                        val titleColorDialog = ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null)

                        val subTitleDialog = getString(R.string.workarea_conflict_info)

                        val confirmDefaultDialogFragment  =
                            DefaultOptionDialog.newInstance(
                                tittle =  titleDialog,
                                iconId = R.drawable.ic_alert_triangle,
                                content = subTitleDialog,
                                idColorTittle = titleColorDialog,
                                cancelable = false,
                            )

                        activity?.let {
                            // The top button keeps the area despite the conflict; the bottom
                            // button adds nothing.
                            confirmDefaultDialogFragment.show(object : DefaultOptionDialogAction{
                                override fun onClickTopButton(view: View) {
                                    // The id is position, which is 0 unless restored from saved
                                    // state.
                                    workArea.id = position
                                    // Existing areas are copied first, so the new one goes last.
                                    workAreasWithStatus.value?.forEach { payload -> workAreaList.add(payload) }
                                    workAreaList.add(workArea)
                                    workAreasWithStatus.value = workAreaList
                                    registration.workAreas.postValue(workAreasWithStatus)
                                    navigateToConfirmation()
                                }

                                override fun onClickBottomButton(view: View) {
                                }
                            }, it.supportFragmentManager, "DefaultInfoDialog")

                        }
                    } else {
                        workArea.id = position
                        workAreasWithStatus.value?.forEach { payload -> workAreaList.add(payload) }
                        workAreaList.add(workArea)
                        workAreasWithStatus.value = workAreaList
                        registration.workAreas.postValue(workAreasWithStatus)
                        navigateToConfirmation()
                    }
                }

            }
        }
    }

    /**
     * Posted to the view so navigation runs after the current click handling. If the view is
     * already gone, view is null and nothing navigates.
     */
    internal fun navigateToConfirmation(){
        view?.post{
            findNavController().safeNavigate(
                R.id.workAreaConfirmation2,
                bundleOf("edit" to editBundle)
            )
        }
    }

    private suspend fun getAddress(geocoder: Geocoder, latitude: Double, longitude: Double): Address? = withContext(Dispatchers.IO){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                suspendCoroutine<Address?> { cont ->
                    geocoder.getFromLocation(latitude, longitude,1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            cont.resume(addresses.firstOrNull())
                        }

                        override fun onError(errorMessage: String?) {
                            cont.resume(null)
                        }
                    })
                }
                // call the function for version 33 or above
            } else {
                // call the function for versions below 33
                geocoder.getFromLocation(latitude, longitude,1)?.firstOrNull()
            }
        } catch (e: Exception){
            null
        }
    }

    /**
     * Returns the locality, falling back to subAdminArea. Returns "" when there is no context, no
     * address, or an exception.
     */
    internal suspend fun getLocalFromLatLong(geopoint: GeoPoint): String {
        try{
            val geocoder = context?.let { Geocoder(it) } ?: return ""
            val address = getAddress(geocoder,geopoint.latitude,geopoint.longitude)
            address?.let {
                return address.locality ?: address.subAdminArea
            }
            return ""
        }catch (e:Exception){
            return ""
        }
    }

    /**
     * newRadius is in km. Growing the radius zooms out by 0.1 and shrinking zooms in by 0.1.
     * Example: 10000 m to 11 km turns zoom 11.5 into 11.4.
     */
    private fun updateRadiusAndZoomMap(newRadius: Double) {
        if (radius > (newRadius * 1000)) {
            zoom += 0.1f
        } else if (radius == (newRadius * 1000)){
            zoom
        } else {
            zoom -= 0.1f
        }
        radius = (newRadius * 1000)

        changeCircleLocation(isNotGesture = true)
        val text = requireActivity().resources.getString(R.string.label_region_radius, (radius.toInt() / 1000).toString())
        binding?.inputRadiusValueText?.text = text
        if (::map.isInitialized) {
            map.cameraPosition
        }
    }

    private fun setActions() {
        binding?.btnSearchCepRegistration?.setOnClickListener {
            hideKeyboard()
            verifyGPS()
            requestNewLocationData()
        }
        binding?.btnReCentralize?.setOnClickListener {
            firstLatLong?.let { it1 -> changeCircleLocation(isNotGesture = true, it1) }
        }
        binding?.btnOkWorkAreaSelected?.setOnClickListener{
            hideKeyboard()
            when {
                // The mask adds a hyphen, so only the 8 digits are counted.
                binding?.inputCep?.text.toString().replace("-","").length == 8  -> {
                    // The geocoder runs off the main thread; the result is set and observed on the
                    // main thread, replacing any earlier observer.
                    CoroutineScope(Dispatchers.IO).launch {
                        val latLng =  getLatLongFromCep("${binding?.inputCep?.text}")
                        withContext(Dispatchers.Main) {
                            if (_binding == null) return@withContext
                            latLongMLD.removeObservers(viewLifecycleOwner)
                            latLongMLD.value = latLng
                            latLongMLD.observe(viewLifecycleOwner) {
                                if (it == null) {
                                    // A null result from the device geocoder falls back to the web lookup.
                                    requestLatLong("${binding?.inputCep?.text}") //no caso de latLong ser nulo, então chamaos o request
                                } else {
                                    setMapSettings(it)
                                }
                            }
                        }
                    }
                }
                else ->  Toast.makeText(context, getString(R.string.write_a_cep_valid), Toast.LENGTH_SHORT).show()
            }
        }
        binding?.btnPlusZoomWorkArea?.setOnClickListener {
            // Grows in 1 km steps up to maxRadius km; with maxRadius 25, the button stops at 25
            // km.
            if (radius.toInt() < (maxRadius * 1000)) {
                updateRadiusAndZoomMap(radius / 1000 + 1)
                // Setting progress fires onProgressChanged with the same km value. The equality
                // branch in updateRadiusAndZoomMap then leaves the zoom unchanged, so it does not
                // step twice.
                binding?.seekBarZoomRegion?.progress = (radius.toInt() / 1000)
            }
        }
        binding?.btnUnplusZoomWorkArea?.setOnClickListener{
            // Shrinks in 1 km steps; the lowest it reaches is 1 km.
            if (radius > 2000.0){
                updateRadiusAndZoomMap(radius / 1000 - 1)
                binding?.seekBarZoomRegion?.progress = (radius.toInt() / 1000)
            }
        }
        binding?.seekBarZoomRegion?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is in whole km. The bar's minimum is 0, so dragging can set a 0 m
                // radius, while the minus button stops at 1 km.
                updateRadiusAndZoomMap(progress.toDouble())
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })
    }

    /**
     * Runs before setActions, so setting progress here does not reach the seek bar listener.
     */
    private fun setPropertiesSeekBar() {
        // If the key has no value, getLong yields 0, and the bar and the plus button then allow no
        // growth.
        maxRadius = remoteConfig.getLong(RemoteConfigKeys.workAreasMaxValRadius).toInt()
        binding?.seekBarZoomRegion?.progress = (radius.toInt() / 1000)
        binding?.seekBarZoomRegion?.max = maxRadius
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        firstposition = true
        // getInt never returns null, so this branch runs only when there is no saved state; a
        // saved bundle without the key still gives 0.
        if (savedInstanceState?.getInt("position") == null) {
            position = 0
            edit = false
        } else {
            position = savedInstanceState.getInt("position")
            edit = savedInstanceState.getBoolean("edit")
        }
        _binding = FragmentWorkAreaRegionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun setupCEPMask() {
        binding?.inputCep?.let {
            // Input is shown as "#####-###"; requestLatLong strips the hyphen again.
            it.addTextChangedListener(mask.mask(it, "#####-###"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        "${arguments?.getString("edit")}".hideNull().apply { editBundle = this }

        setupCEPMask()

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            binding?.whatsAppSupport?.visibility = View.VISIBLE
            binding?.whatsAppSupport?.setOnClickListener {
                activity?.let { it1 ->
                    registration.regSupport?.askForHelp(
                        it1,
                        RegistrationViewModel.RegistrationStepSupport.CHOOSE_WORK_AREAS
                    )
                }
            }
        } else {
            binding?.whatsAppSupport?.visibility = View.GONE
        }

        try{
            // Existing areas switch the heading to the text for adding another one.
            if ((registration.workAreas.value?.value?.size ?: 0) > 0) {
                binding?.txtSinginRegion?.text = getString(R.string.more_working_state)
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().setCustomKey("WorkAreaRegion first entrance", "${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        setPropertiesSeekBar()
        // Throws if the fragment is not attached to an activity.
        mFusedLocationClient = activity?.let { LocationServices.getFusedLocationProviderClient(it.applicationContext) }!!
        setActions()
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
    }
}
