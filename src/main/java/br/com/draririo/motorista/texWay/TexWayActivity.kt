package br.com.draririo.motorista.texWay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.location.Address
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.findNavController

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.floatingGuide.FloatingGuideService
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.TexWayActivityBinding
import br.com.draririo.motorista.home.databinding.TexWayEditRoutedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItemAddress
import br.com.draririo.motorista.texWay.adapter.TexWayInProgressAdapter
import br.com.draririo.motorista.texWay.adapter.TexWayPendingAdapter
import br.com.draririo.motorista.texWay.model.InitializeStates
import br.com.draririo.motorista.texWay.model.MarkerInfo
import br.com.draririo.motorista.texWay.model.RoutedFlowStates
import br.com.draririo.motorista.texWay.model.ViewStates
import br.com.draririo.motorista.texWay.viewModel.TexWayViewModel
import br.com.draririo.motorista.texWay.work.TexWayWaitingWorker
import br.com.draririo.motorista.utils.decode
import br.com.draririo.motorista.utils.safeNavigate
import br.com.draririo.motorista.utils.titleCase

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.firestore.GeoPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.math.cos
import kotlin.math.sin

class TexWayActivity : BaseActivity() {
    private lateinit var binding: TexWayActivityBinding

    internal lateinit var bindingTexWayEditRoutedFragmentBinding: TexWayEditRoutedFragmentBinding
    private lateinit var map: GoogleMap
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var startLocation: Geolocation? = null
    private var endLocation: Geolocation? = null
    private var endShape: String? = null
    private var routedItemList: List<RoutedItem>? = null

    internal val viewModel: TexWayViewModel by ViewModelLazy(
        TexWayViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelProviderFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    private val allMarkerList: MutableList<Marker> = mutableListOf()
    private val markerStart: MutableList<Marker> = mutableListOf()
    private val markerEnd: MutableList<Marker> = mutableListOf()
    private val allShapes: MutableList<Polyline> = mutableListOf()


    private fun setupMaps() {
        map.uiSettings.isZoomGesturesEnabled = true
        // Enabling the my-location layer requires location permission at runtime; the Maps SDK
        // throws SecurityException without it.
        map.isMyLocationEnabled = true
        getLastKnownLocation()
    }

    fun getStringAddress(address: Address?): String {
        return if (address != null) {
            "${address.subAdminArea}, ${address.adminArea}"
        } else {
            getString(R.string.tex_way_place_not_identified)
        }
    }

    private fun getCurrentMapCenter(): LatLng {
        return map.cameraPosition.target
    }

    /**
     * Removes each polyline from the map before clearing the list, so no drawn line is left
     * without a reference.
     */
    private fun clearShape(list: MutableList<Polyline>) {
        list.forEach {
            it.remove()
        }
        list.clear()
    }

    /**
     * Removes each marker from the map before clearing the list, so no drawn marker is left
     * without a reference.
     */
    private fun clearMarkers(list: MutableList<Marker>) {
        list.forEach {
            it.remove()
        }
        list.clear()
    }

    /**
     * Uses the same preference keys as the marker dialog. A null street or number ends up in the
     * stored text as "null", because that is how string templates render null.
     */
    private fun updateSerchTerm(item: RoutedItem) {
        val street = item.expecteddelivery?.address?.street
        val number = item.expecteddelivery?.address?.number
        val address = "$street $number"

        val sharedPreferences =
            getSharedPreferences(getString(R.string.tex_way_shared_preferences), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(getString(R.string.tex_way_search_delivery), address)
        editor.putBoolean(getString(R.string.tex_way_tour), viewModel.tourOpen)
        editor.apply()

    }

    private fun setStartLocation() {
        setMapSelectionMode()
        setMarkersVisibility(true, allMarkerList)
        binding.texwayAddGeolocationText.text = getString(R.string.texway_add_geolocation_start)
        binding.texwayAddGeolocationText.visibility = View.VISIBLE
        binding.buttonsLayout.visibility = View.VISIBLE
        binding.buttonTexVoltar.visibility = View.VISIBLE
        binding.texwayMarkerCenter.visibility = View.VISIBLE
        binding.buttonTexConfirmar.text = getString(R.string.tex_way_confirm)
        createButtonsStartListener()
    }

    private fun setLastLocation() {
        setMapSelectionMode()
        setMarkersVisibility(true, allMarkerList)
        binding.texwayAddGeolocationText.text = getString(R.string.texway_add_geolocation_end)
        binding.texwayAddGeolocationText.visibility = View.VISIBLE
        binding.buttonsLayout.visibility = View.VISIBLE
        binding.buttonTexVoltar.visibility = View.VISIBLE
        binding.texwayMarkerCenter.visibility = View.VISIBLE
        binding.buttonTexConfirmar.text = getString(R.string.tex_way_confirm)
        createButtonsLastListener()
    }

    private fun setViewRoute() {
        setViewRouteMode()
        binding.texwayAddGeolocationText.text = getString(
            R.string.texway_view_route_description,
            viewModel.quantityPending.toString(),
            viewModel.actualItem?.expecteddelivery?.address?.toStringTexWay()?.titleCase()
        )
        binding.buttonsLayout.visibility = View.VISIBLE
        binding.buttonTexVoltar.visibility = View.GONE
        binding.texwayMarkerCenter.visibility = View.GONE
        binding.buttonTexConfirmar.text = getString(R.string.tex_way_back_button)
        createButtonsViewRouteListener()
        // The camera moves only when the current item has both coordinates.
        val lat = viewModel.actualItem?.expecteddelivery?.address?.geolocation?.lat
        val lng = viewModel.actualItem?.expecteddelivery?.address?.geolocation?.long
        if (lat != null && lng != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15f))
        }
    }

    private fun setViewRouteMode() {
        setMarkersVisibility(true, allMarkerList)
        setMarkersVisibility(true, markerStart)
        setMarkersVisibility(true, markerEnd)
        setShapeVisibility(true, allShapes)
    }

    private fun setLocationItem() {
        setMapSelectionMode()
        setMarkersVisibility(true, allMarkerList)
        viewModel.routedItem?.let { item ->
            val street = item.expecteddelivery?.address?.street?.titleCase()
            val number = item.expecteddelivery?.address?.number
            val neighborhood = item.expecteddelivery?.address?.neighborhood?.titleCase()
            // Avoids printing the number twice when the street text already contains it. Example:
            // street "Rua A 100" with number "100" gives "Rua A 100, Centro".
            val addressItem = if (number != null && street?.contains(number) == true)
                "$street, $neighborhood"
            else
                "$street, $number, $neighborhood"

            binding.texwayMarkerCenter.visibility = View.VISIBLE
            binding.texwayAddGeolocationText.text = getString(R.string.texway_add_geolocation, addressItem)
            binding.buttonTexConfirmar.text = getString(R.string.tex_way_confirm)
            binding.texwayAddGeolocationText.visibility = View.VISIBLE
        }
        createButtonsItemListener()
    }

    /**
     * Hides every marker and shape so only the centre pin is visible while the user picks a point.
     * The chosen point is the camera target returned by getCurrentMapCenter.
     */
    private fun setMapSelectionMode() {
        setMarkersVisibility(false, allMarkerList)
        setShapeVisibility(false, allShapes)
        setMarkersVisibility(false, markerStart)
        setMarkersVisibility(false, markerEnd)
        binding.buttonsLayout.visibility = View.VISIBLE
    }

    /**
     * Dragging is turned off, so only code changes the sheet. The last state set is always the one
     * passed in.
     */
    private fun setBottomSheetState(height: Int, state: Int) {
        val sheet: FrameLayout = binding.sheet
        val bottomSheet = BottomSheetBehavior.from(binding.sheet)
        val drawableBottomSheet = BottomSheetBehavior.from(sheet)
        drawableBottomSheet.isDraggable = false
        val layoutParams = sheet.layoutParams
        layoutParams.height = height
        sheet.layoutParams = layoutParams
        drawableBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.state = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TexWayActivityBinding.inflate(layoutInflater)
        bindingTexWayEditRoutedFragmentBinding = TexWayEditRoutedFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRoutedItems()
        setStatusBarColor()
        verifyTurboModeData()
        configureMaps()
        verifyGPS()
    }

    override fun onResume() {
        super.onResume()
        setupShowMarkersListeners()

    }

    /**
     * Returning true consumes the click, so the map's default behaviour for a marker tap does not
     * run. Markers with no MarkerInfo tag, such as the start and end markers, fall back to a
     * placeholder MarkerInfo. The dialog only opens while the route is IN_PROGRESS and the pin
     * colour differs from the one tested.
     */
    private fun setupMarkersListener() {
        map.setOnMarkerClickListener { marker ->

            val markerInfo = marker.tag as? MarkerInfo ?: MarkerInfo(0, 0, "", "", "")

            val (markerColor, order, barcode, endereco, streetDelivery) = markerInfo

            if (markerColor != Color.rgb(98, 177, 61) && viewModel.routeStatus.value == "IN_PROGRESS") {
                val itemDelivery = getRoutedItemFromClickedMapMarker(marker)

                val dialog = createTexWayRouteDialog("$order - ${endereco!!}\n$barcode")

                streetDelivery?.let {
                    openTexWayDialog(dialog, itemDelivery, it)
                }
            }
            true
        }
    }

    private fun getRoutedItemFromClickedMapMarker(marker: Marker): RoutedItem {
        val markerLatitude = marker.position.latitude
        val markerLongitude = marker.position.longitude

        return RoutedItem(
            expecteddelivery = RoutedItemAddress(
                address = DeliveryAddress(
                    geolocation = Geolocation(
                        lat = markerLatitude,
                        long = markerLongitude
                    )
                )
            )
        )
    }

    private fun createTexWayRouteDialog(title: String): DefaultOptionDialog {
        return DefaultOptionDialog.newInstance(
            title,
            R.drawable.ic_logo_ics_delivery_dialog,
            "",
            ResourcesCompat.getColor(resources, R.color.tex_blue, null),
            getString(R.string.tex_way_begin),
            getString(R.string.tex_way_do_delivery),
            true
        )
    }

    private fun openTexWayDialog(
        dialog: DefaultOptionDialog,
        itemDelivery: RoutedItem,
        streetDelivery: String,
    ) {
        dialog.show(
            OpenTexWayDialogOptionAction(dialog, this, itemDelivery, streetDelivery),
            supportFragmentManager,
            "DefaultInfoDialog"
        )
    }

    private fun setupShowMarkersListeners() {
        binding.ivShowMarkers.setOnClickListener { viewModel.switchMarkersVisibility() }
        binding.tvShowHideMarkers.setOnClickListener { viewModel.switchMarkersVisibility() }
    }

    /**
     * Fetches only when there is no value yet, so a recreated activity reuses what the ViewModel
     * already holds.
     */
    private fun setupRoutedItems() {
        if (viewModel.routedItems.value == null)
            viewModel.getRoutedItems()
    }

    /**
     * Saves the map centre as the selected item's new geolocation, then returns the flow to
     * INITIALIZED. Back returns to INITIALIZED without saving.
     */
    private fun createButtonsItemListener() {
        binding.buttonTexConfirmar.setOnClickListener {
            clearMapSelecion()
            setMarkersVisibility(true, allMarkerList)
            setShapeVisibility(true, allShapes)
            val newGeoLoc = getCurrentMapCenter()
            viewModel.updateGeolocationItem(
                lat = newGeoLoc.latitude,
                lng = newGeoLoc.longitude,
            )
            viewModel.routedFlowState.postValue(RoutedFlowStates.INITIALIZED)
        }
        binding.buttonTexVoltar.setOnClickListener {
            setMarkersVisibility(true, allMarkerList)
            setShapeVisibility(true, allShapes)
            clearMapSelecion()
            viewModel.routedFlowState.postValue(RoutedFlowStates.INITIALIZED)
        }
    }

    /**
     * The map centre is read before the selection UI is hidden. The lookup's own result goes to
     * ButtonsStartListenerCallback on the main thread, so an end point's lookup never reaches it.
     */
    private fun createButtonsStartListener() {
        binding.buttonTexConfirmar.setOnClickListener {
            val newGeoLoc = getCurrentMapCenter()
            clearMapSelecion()
            setViewRouteMode()
            viewModel.setStartLocation(newGeoLoc.latitude, newGeoLoc.longitude)
            viewModel.getLocalFromLatLong(
                GeoPoint(
                    newGeoLoc.latitude, newGeoLoc.longitude
                ), this
            ) {
                runOnUiThread { ButtonsStartListenerCallback(this)(it) }
            }
        }
        binding.buttonTexVoltar.setOnClickListener {
            setMarkersVisibility(true, allMarkerList)
            setShapeVisibility(true, allShapes)
            setMarkersVisibility(true, markerStart)
            clearMapSelecion()
            viewModel.routedFlowState.postValue(RoutedFlowStates.EDITING)
        }
    }

    /**
     * Moves back to the view that matches the current flow state. Any exception, including a null
     * flow or view state, closes the activity.
     */
    private fun createButtonsViewRouteListener() {
        binding.buttonTexConfirmar.setOnClickListener {
            try {
                val nextView = viewModel.routedFlowState.value!!.equivalentView

                viewModel.viewState.postValue(
                    ViewStates.findByCurrentNavigation(nextView, viewModel.viewState.value!!.state)
                )
            } catch (e: Exception) {
                finish()
            }
        }
        binding.buttonTexVoltar.setOnClickListener { }
    }

    /**
     * Same order as the start listener: read the centre first, then request the address. The
     * result goes to ButtonsLastListenerCallback.
     */
    private fun createButtonsLastListener() {
        binding.buttonTexConfirmar.setOnClickListener {
            val newGeoLoc = getCurrentMapCenter()
            clearMapSelecion()
            setViewRouteMode()
            viewModel.setEndLocation(latitude = newGeoLoc.latitude, longitude = newGeoLoc.longitude)
            viewModel.getLocalFromLatLong(
                GeoPoint(
                    newGeoLoc.latitude, newGeoLoc.longitude
                ), this
            ) {
                runOnUiThread { ButtonsLastListenerCallback(this)(it) }
            }
        }
        binding.buttonTexVoltar.setOnClickListener {
            setMarkersVisibility(true, allMarkerList)
            setMarkersVisibility(true, markerEnd)
            setShapeVisibility(true, allShapes)
            clearMapSelecion()
            viewModel.routedFlowState.postValue(RoutedFlowStates.EDITING)
        }
    }

    private fun clearMapSelecion() {
        binding.buttonsLayout.visibility = View.GONE
    }

    /**
     * Every observer and the marker listener are registered only here, because they all use the
     * lateinit map. Registering them in onCreate would touch map before it is set.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        map = googleMap
        setupMaps()
        setupRoutedDataObserver()
        setupObserverRoutedItems()
        setupStatusObserver()
        setupViewStateObserver()
        setupRouteFlowStateObserver()
        setupObserverShowMarkers()
        setupMarkersListener()
    }

    /**
     * quantityPending and actualItem count only ENTREGAR items. actualItem is the first such item
     * in list order.
     */
    private fun setupObserverRoutedItems() {
        viewModel.routedItems.observe(this) {
            if (it is Result.Success) {
                routedItemList = it.data
                viewModel.quantityPending = it.data.count { it.status == Delivery.Status.ENTREGAR }
                viewModel.actualItem = it.data.firstOrNull { it.status == Delivery.Status.ENTREGAR }

                setupMapMarkers(it.data)
            }
        }
    }

    private fun setupStatusObserver() {
        // The waiting worker is scheduled only for the two manual-waiting statuses. Every other
        // value, including null, cancels it.
        viewModel.routeStatus.observe(this) { status ->
            if (status in listOf("WAITING_MANUALY_OTIMIZATION", "WAITING_MANUALY_SEND"))
                TexWayWaitingWorker.addRequest(applicationContext)
            else
                TexWayWaitingWorker.cancelRequest(applicationContext)
        }
    }

    private fun setupRoutedDataObserver() {
        viewModel.routedData.observe(this) {
            when (it) {
                is Result.Error -> {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_PERMISSION_GPS)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Loading -> {
                    viewModel.initializeState.postValue(InitializeStates.WAITING_RESPONSE)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Success -> {
                    // The !! below assumes a location for which locationIsEmpty() is false has
                    // both lat and long.
                    startLocation = it.data.startlocation
                    endLocation = it.data.endlocation
                    it.data.startlocation?.let {
                        if (!it.locationIsEmpty())
                            viewModel.setStartLocation(it.lat!!, it.long!!)
                    }
                    it.data.endlocation?.let {
                        if (!it.locationIsEmpty())
                            viewModel.setEndLocation(it.lat!!, it.long!!)
                    }
                    this.endShape = it.data.endShape

                    // A status with no matching flow state falls back to WAITING_RESPONSE for both
                    // the initialize state and the flow state.
                    RoutedFlowStates.findByRoutedStatus("${it.data.status}")?.let { flowState ->
                        viewModel.routedFlowState.postValue(flowState)
                    } ?: run {
                        viewModel.initializeState.postValue(InitializeStates.WAITING_RESPONSE)
                        viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                    }
                }
            }
        }
    }

    /**
     * The buttons are hidden on every view change; each mode that needs them shows them again.
     */
    private fun setupViewStateObserver() {
        viewModel.viewState.observe(this) {
            it?.let {
                setBottomSheetState(it.height, it.state)
                binding.buttonsLayout.visibility = View.GONE
                when (it) {
                    ViewStates.ADD_START -> setStartLocation()
                    ViewStates.ADD_END -> setLastLocation()
                    ViewStates.ADD_ITEM -> setLocationItem()
                    ViewStates.VISUALIZE_ROUTE -> setViewRoute()
                    else -> {}
                }
            }
        }
    }

    /**
     * Navigates only once the nav controller has a current destination. The view state is then
     * derived from the target view and the sheet's current state.
     */
    private fun setupRouteFlowStateObserver() {
        viewModel.routedFlowState.observe(this) {
            it?.let { flowState ->
                findNavController(R.id.tex_way_fragment).currentDestination?.let {
                    findNavController(R.id.tex_way_fragment).safeNavigate(
                        flowState.equivalentView
                    )
                    ViewStates.findByCurrentNavigation(
                        flowState.equivalentView,
                        BottomSheetBehavior.from(binding.sheet).state
                    )?.let {
                        viewModel.viewState.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Toggles only the delivery markers. Start and end markers and the route lines keep their
     * current visibility.
     */
    private fun setupObserverShowMarkers() {
        viewModel.showMarkers.observe(this) { visibility ->
            setMarkersVisibility(visibility, allMarkerList)

            binding.ivShowMarkers.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (visibility) R.drawable.ic_close_eye else R.drawable.ic_open_eye
                )
            )

            binding.tvShowHideMarkers.text =
                baseContext.getString(if (visibility) R.string.hide_markers else R.string.show_markers)

            binding.tvShowHideMarkers.setTextColor(
                if (visibility) ResourcesCompat.getColor(
                    resources,
                    R.color.black60,
                    null
                )
                else ResourcesCompat.getColor(
                    resources,
                    R.color.black,
                    null
                )
            )

        }
    }

    private fun setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setStatusBarColorAboveR()
        } else {
            setStatusBarColorBelowR()
        }
    }

    private fun setStatusBarColorBelowR() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.blue_secondary, null)
    }

    private fun setStatusBarColorAboveR() {
        val insetsController = window.insetsController
        insetsController?.setSystemBarsAppearance(
            ResourcesCompat.getColor(
                resources,
                R.color.blue_secondary,
                null
            ), WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }

    private fun configureMaps() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
            mapReadyCallback
        )
    }

    private fun verifyGPS() {
        val gpsCheck = DeviceCheck(this)
        val gpsVerify: Boolean = gpsCheck.locationVerify()

        // The error states are posted only when location is off and the check's callback reports
        // true.
        if (!gpsVerify)
            gpsCheck.gpsCheck(false) {
                if (it) {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_PERMISSION_GPS)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
            }
    }

    private fun getLastKnownLocation() {
        mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                val lastLatLng = LatLng(location.latitude, location.longitude)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 15f))
            }
        }
    }

    /**
     * Zooms closer (20) than the default of 15 used elsewhere.
     */
    internal fun centralizeforLocation(latLng: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20f))
    }

    /**
     * Removes every marker and polyline before redrawing, so each new routedItems emission
     * replaces the drawing instead of stacking on top of it. Only the pending item whose order
     * equals findNextDeliveryOrder() on an IN_PROGRESS route is drawn as the next stop.
     */
    private fun setupMapMarkers(items: List<RoutedItem>) {
        val currentOrder = viewModel.findNextDeliveryOrder()

        clearMarkers(markerStart);
        clearMarkers(markerEnd);
        clearShape(allShapes);
        clearMarkers(allMarkerList);
        // Start and end markers come from startLocation and endLocation, which the routedData
        // observer sets. Until that data arrives, neither marker is drawn.
        setStartEndMarker();

        val routeStatus = viewModel.routeStatus.value
        items.forEachIndexed { index, item ->
            if (item.expecteddelivery?.address?.locationIsEmpty() != true) {
                if (routeStatus == "IN_PROGRESS" && item.status == Delivery.Status.ENTREGAR && item.order == currentOrder) {
                    addMarkerToMap(item, true, map, index)
                    addItemShape(item)
                } else if (item.expecteddelivery?.address?.locationIsEmpty() != true) {
                    addMarkerToMap(item, false, map, index)
                    addItemShape(item)
                }
            }
        }
        // Drawn after the per-item shapes, from the endShape kept by the routedData observer.
        addEndShape()
    }

    private fun setStartEndMarker() {
        val houseIcon = vectorToBitmap(R.drawable.texway_home)
        val flag = vectorToBitmap(R.drawable.texway_flag)
        startLocation?.let {
            insertMarker(it, houseIcon, true)
        }
        endLocation?.let {
            insertMarker(it, flag, false)
        }
    }

    /**
     * Always rasterises at 80x80 pixels, whatever the screen density.
     */
    private fun vectorToBitmap(vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(this, vectorResId)
        val bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * A marker is added only when both lat and long are present. It goes into markerStart or
     * markerEnd depending on isStart.
     */
    private fun insertMarker(item: Geolocation, bitmapDescriptor: BitmapDescriptor, isStart: Boolean){
        val latLong = item.lat?.let { lat -> item.long?.let { lng ->
            LatLng(lat, lng)
        } }
        latLong?.let {
            MarkerOptions().position(it).title("").icon(bitmapDescriptor)
        }?.let { it ->
            map.addMarker(it)?.let {
                if(isStart)
                    markerStart.add(it)
                else
                    markerEnd.add(it)
            }
        }
    }


    private fun addEndShape() {

        endShape?.let {
            val polyOptions = PolylineOptions()
                .visible(true)
                .width(6f)
                .color(ContextCompat.getColor(this@TexWayActivity, R.color.blue_secondary))
                .addAll(decode(it, true))
            val polyline = map.addPolyline(polyOptions)
            allShapes.add(polyline)
        }
    }

    /**
     * Concluded deliveries use the delivered colour; every other status uses blue_secondary. Items
     * with no shape draw nothing.
     */
    private fun addItemShape(routedItem: RoutedItem) {
        routedItem.shape?.let { shape ->
            val polyOptions = PolylineOptions()
                .visible(true)
                .width(6f)
                .color(
                    if (routedItem.status == Delivery.Status.CONCLUIDA)
                        ContextCompat.getColor(this, R.color.deliveredToolbarBg)
                    else
                        ContextCompat.getColor(this, R.color.blue_secondary)
                )
                .addAll(decode(shape, true))
            val polyline = map.addPolyline(polyOptions)
            allShapes.add(polyline)
        }
    }

    /**
     * Counts how many earlier items in the list (indexes below currentIndex) sit on exactly the
     * same coordinates. Items with no geolocation are skipped, but an earlier item whose
     * geolocation has a null lat or long ends the search with (false, 0).
     */
    private fun isLocationDuplicate(
        routedItemList: List<RoutedItem>?,
        currentLatLng: LatLng,
        currentIndex: Int
    ): Pair<Boolean, Int> {
        if (routedItemList.isNullOrEmpty()) {
            return Pair(false, 0)
        }

        var duplicateCount = 0
        for (i in 0 until currentIndex) {
            val geolocation = routedItemList[i].expecteddelivery?.address?.geolocation ?: continue
            val itemLatLng = LatLng(
                geolocation.lat ?: return Pair(false, 0),
                geolocation.long ?: return Pair(false, 0)

            )
            if (itemLatLng == currentLatLng) {
                duplicateCount++
            }
        }

        return Pair(duplicateCount > 0, duplicateCount)
    }

    /**
     * Spreads markers that share a point onto a circle of radius 0.0001 degrees, roughly 11 m of
     * latitude. Example: index 3 with duplicateCount 2 gives angle 3π, so the offset is (-0.0001,
     * about 0). duplicateCount must be above zero or the angle is not a number.
     */
    private fun calculateOffset(index: Int, duplicateCount: Int): LatLng {
        val angle = 2 * Math.PI * index / duplicateCount
        val offsetLat = 0.0001 * cos(angle)
        val offsetLng = 0.0001 * sin(angle)
        return LatLng(offsetLat, offsetLng)
    }

    fun LatLng.offset(offset: LatLng): LatLng {
        return LatLng(latitude + offset.latitude, longitude + offset.longitude)
    }

    private fun addMarkerToMap(item: RoutedItem, isNext: Boolean, map: GoogleMap, index: Int) {
        // Obtenha a latitude e longitude da geolocalização do item

        val lat = item.expecteddelivery?.address?.geolocation?.lat ?: return
        val lng = item.expecteddelivery?.address?.geolocation?.long ?: return

        val currentLatLng = LatLng(lat, lng)

        // Verifique se há coordenadas duplicadas
        val (duplicate, duplicateCount) = isLocationDuplicate(routedItemList, currentLatLng, index)

        // Aplique um deslocamento circular mais ao redor do marcador se houver duplicatas
        val finalLatLng =
            if (duplicate) currentLatLng.offset(calculateOffset(index, duplicateCount)) else currentLatLng

        // Gere o ícone do marcador
        val order = item.order?.toString() ?: "9999"
        val (bitmap, backgroundColor) = setCustomMarkerText(order, item.status ?: "", isNext)

        // Converta o bitmap para um descritor de ícone
        val icon = BitmapDescriptorFactory.fromBitmap(bitmap)

        createMarker(finalLatLng, item, icon, backgroundColor, map)
    }


    private fun createMarker(
        markerLatLng: LatLng,
        item: RoutedItem,
        icon: BitmapDescriptor,
        backgroundColor: Int,
        map: GoogleMap
    ) {

        val marker =
            map.addMarker(
                MarkerOptions()
                    .position(markerLatLng)
                    .title(item.expecteddelivery?.address?.toStringTexWay())
                    .icon(icon)
            )

        val markerInfo =
            MarkerInfo(
                backgroundColor = backgroundColor,
                order = item.order,
                awb = item.barcode,
                street = item.expecteddelivery?.address?.toStringTexWay(),
                streetDelivery = "${item.expecteddelivery?.address?.street} ${item.expecteddelivery?.address?.number}"
            )

        marker?.tag = markerInfo

        marker?.let { allMarkerList.add(it) }
    }

    /**
     * Draws a 96x144 pin: an outer circle of radius 48 at (48, 48), a triangle from y 70 down to
     * the tip at (48, 144), a white inner circle of radius 40, and the order number. Example: text
     * bounds 28 px high give yPos = 52 + 14 = 66.
     */
    private fun setCustomMarkerText(
        orderText: String,
        status: String,
        isNext: Boolean
    ): Pair<Bitmap, Int> {
        // Checks run in order. The next stop is always yellow, even if it has another status, and
        // concluded wins over blocked. orderText must parse as an Int or toInt throws.
        val backgroundColor = when {
            isNext -> ContextCompat.getColor(this, R.color.yellow)
            status == Delivery.Status.CONCLUIDA -> ContextCompat.getColor(this, R.color.deliveredToolbarBg)
            status == Delivery.Status.BLOQUEADA || status == Delivery.Status.BARRADA ||
                    status == Delivery.Status.BLOQUEADA_BAIXADA || status == Delivery.Status.INSUCESSO ->
                ContextCompat.getColor(this, R.color.blockedToolbarBg)
            // Orders above 9000, including the "9999" used when order is null, get a grey pin with
            // no number drawn.
            orderText.toInt() > 9000 ->
                ContextCompat.getColor(this, R.color.grey)
            else ->
                ContextCompat.getColor(this, R.color.blue_secondary)
        }

        val textColor = ContextCompat.getColor(this, R.color.blue_secondary)
        val bitmap = createBitmap(96, 144)

        val canvas = Canvas(bitmap)
        val paintBackground = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 40f
            textAlign = Paint.Align.CENTER
            color = backgroundColor
        }

        val paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 40f
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(baseContext, R.color.white)
        }

        val textMetrics = Rect()

        paintText.getTextBounds(orderText, 0, orderText.length, textMetrics)

        val xPos = bitmap.width / 2.toFloat()
        val yPos = 52f + textMetrics.height() / 2

        canvas.drawCircle(48f, 48f, 48f, paintBackground)

        val path = Path().apply {
            moveTo(10f, 70f)
            lineTo(48f, 144f)
            lineTo(48f * 2 - 10f, 70f)
            close()
        }

        paintBackground.color = backgroundColor
        canvas.drawPath(path, paintBackground)

        // Desenha o círculo interno e o número da ordem
        canvas.drawCircle(48f, 48f, 40f, paintText)
        paintBackground.color = textColor
        canvas.drawText(if(orderText.toInt() > 9000) "" else orderText, xPos, yPos, paintBackground)

        return Pair(bitmap, backgroundColor)
    }

    private fun setMarkersVisibility(status: Boolean, list: List<Marker>) {
        list.forEach {
            it.isVisible = status
        }
    }

    private fun setShapeVisibility(status: Boolean, list: List<Polyline>) {
        list.forEach {
            it.isVisible = status
        }
    }

    /**
     * Without an argument it navigates to viewModel.actualItem. On M and above the floating guide
     * needs the overlay permission; if it is missing, the permission dialog is shown and nothing
     * is launched.
     */
    internal fun showFloatingGuide(item: RoutedItem? = null) {
        val selectedItem = item ?: viewModel.actualItem

        selectedItem?.let {
            val lat = it.expecteddelivery?.address?.geolocation?.lat
            val lng = it.expecteddelivery?.address?.geolocation?.long
            val gmmIntentUri = "google.navigation:q=$lat,$lng".toUri()
            val gmmIntentUriWaze = "https://waze.com/ul?ll=$lat,$lng&navigate=yes".toUri()

            val mapIntent: Intent =
                Intent(Intent.ACTION_VIEW, gmmIntentUri).setPackage("com.google.android.apps.maps")

            val wazeIntent: Intent =
                Intent(Intent.ACTION_VIEW, gmmIntentUriWaze).setPackage("com.waze")

            // Google Maps is the chooser's main target and Waze is offered as an extra initial
            // intent.
            val chooserIntent: Intent = Intent.createChooser(mapIntent, "Choose an app")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(wazeIntent))

            // O guia flutuante precisa da permissão de sobreposição
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    showDialogEnableTourMode()
                } else {
                    // The activity closes only after the chooser and the floating guide service
                    // have been started.
                    startFloatingService(chooserIntent, it.barcode)
                    finish()
                }
            } else startActivity(chooserIntent)
        }
    }

    /**
     * The chooser is opened first, then the floating guide service starts with the awb number and
     * the guide flag.
     */
    private fun startFloatingService(chooserIntent: Intent, awbNumber: String?) {
        startActivity(chooserIntent)
        val intent = Intent(this, FloatingGuideService::class.java)
        intent.putExtra("awb_number", awbNumber)
        intent.putExtra("tex_way_guide", true)
        startService(intent)
    }

    /**
     * tourOpen defaults to false when the extra is missing.
     */
    private fun verifyTurboModeData() {
        intent.extras?.let {
            viewModel.tourOpen = it.getBoolean("from_floating_guide", false)
            it.getString("awb_number")
        }
    }

    private fun showDialogEnableTourMode() {
        val title = getString(R.string.texway_window_mode)
        val description = getString(R.string.texway_window_mode_request)
        val dialog = DefaultOptionDialog.newInstance(
            title,
            R.drawable.ic_alert_triangle,
            description,
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            "Continuar",
            "Cancelar",
            false
        )

        val action = object : DefaultOptionDialogAction {
            override fun onClickTopButton(v: View) {
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                } else {
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                }
                validateResultIntentCode.launch(intent)
            }

            override fun onClickBottomButton(v: View) {
            }
        }

        dialog.show(
            action,
            supportFragmentManager,
            "DefaultInfoDialog"
        )
    }

    /**
     * routedItem must be set before ADD_ITEM is posted, because setLocationItem reads it when the
     * view state arrives.
     */
    @get:JvmName("pendingAddOnClickListener")
    internal val pendingAddOnClickListener = object : TexWayPendingAdapter.OnClickListener {
        override fun onClick(item: RoutedItem, view: View, position: Int) {
            viewModel.routedItem = item
            viewModel.viewState.postValue(ViewStates.ADD_ITEM)
        }
    }

    fun getPendingAddOnClickListener() = pendingAddOnClickListener

    internal val inProgressStartMapAddOnClickListener =
        object : TexWayInProgressAdapter.OnClickListener {
            override fun openMap(item: RoutedItem, view: View, position: Int) {
                updateSerchTerm(item)
                showFloatingGuide(item)
            }

            // tourOpen is set before updateSerchTerm so that the stored tour flag is true.
            override fun openDelivery(item: RoutedItem, view: View, position: Int) {
                viewModel.tourOpen = true
                updateSerchTerm(item)
                setResult(RESULT_OK)
                finish()
            }
        }

    /**
     * Registered in a property initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val validateResultIntentCode =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this))
                showFloatingGuide()
            else
                Toast.makeText(
                    this,
                    getString(R.string.forbidden_permission_tour),
                    Toast.LENGTH_LONG
                ).show()
        }
}
