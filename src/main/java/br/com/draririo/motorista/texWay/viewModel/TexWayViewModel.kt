package br.com.draririo.motorista.texWay.viewModel

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.draririo.motorista.candidateRegistration.utils.notifyObserver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Routed
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import br.com.draririo.motorista.texWay.TexWayActivity
import br.com.draririo.motorista.texWay.model.InitializeStates
import br.com.draririo.motorista.texWay.model.RoutedFlowStates
import br.com.draririo.motorista.texWay.model.ViewStates
import br.com.draririo.motorista.texWay.repository.TexWayRepository
import br.com.draririo.motorista.utils.SingleLiveEvent
import com.google.firebase.Timestamp
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
class TexWayViewModel : ViewModel() {

    val viewState: MutableLiveData<ViewStates> = MutableLiveData(ViewStates.INITIALIZE)
    /**
     * This must stay declared above routedData, whose initializer reads remoteConfig while the
     * object is being built.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    val routedFlowState: MutableLiveData<RoutedFlowStates> =
        MutableLiveData(RoutedFlowStates.WAITING_RESPONSE)

    val initializeState: MutableLiveData<InitializeStates> =
        MutableLiveData(InitializeStates.WAITING_RESPONSE)

    var routedItems: MutableLiveData<Result<List<RoutedItem>>> =
        MutableLiveData()

    var routedItem: RoutedItem? = null

    var actualItem: RoutedItem? = null

    /**
     * When enableTexWay is off, no repository call is made. When it is on, the launched coroutine
     * later forwards the repository's LiveData values into this property.
     */
    var routedData: MutableLiveData<Result<Routed>> = getTexWayRoutedStatusEnable()

    private fun getTexWayRoutedStatusEnable(): MutableLiveData<Result<Routed>> {
        val result = MediatorLiveData<Result<Routed>>()
        return if (remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay)) {
            viewModelScope.launch(IO.limitedParallelism(1)) {
                val source = TexWayRepository.getRoutedData()
                withContext(Main) {
                    result.addSource(source) { result.value = it }
                }
            }

            result
        } else {
            result
        }

    }

    val routeStatus: MutableLiveData<String> by lazy {
        TexWayRepository.getRoutedStatus()

    }

    val addressFromLatLong: MutableLiveData<Address> = MutableLiveData()

    fun startRoute() {
        TexWayRepository.updateRouteData(
            map = mapOf(
                "startTime" to Timestamp.now(),
                "status" to "IN_PROGRESS"
            )
        )
    }

    /**
     * Each entry is keyed by the item id as text, for example id 7 with order 2 gives {"7":
     * {"order": 2}}. If an id repeats, the last item wins, and a null id becomes the key "null".
     */
    fun updateItemsOrder(items: List<RoutedItem>): MutableLiveData<Result<Unit>> {
        val data = mutableMapOf<String, Map<String, Any?>>()
        items.forEach {
            data[it.id.toString()] = mapOf("order" to it.order)
        }
        return TexWayRepository.updateRouteItems(
            data
        )
    }

    fun getAddress(geocoder: Geocoder,latitude: Double,longitude: Double, address: (Address?) -> Unit){
        // From TIRAMISU (API 33) the listener form of getFromLocation is used. Below it, the
        // blocking call runs on the caller's thread. Only one result is requested, and the first
        // one or null is passed on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            geocoder.getFromLocation(latitude,longitude,1){
                address(it.firstOrNull())
            }
        }else{
            try {
                address(geocoder.getFromLocation(latitude,longitude,1)?.firstOrNull())
            }catch (e:Exception){
                address(null)
            }

        }
    }

    fun updateRouteStatus(status: String) {
        TexWayRepository.updateRouteData(
            map = mapOf(
                "status" to status
            )
        )
    }

    fun getLocalFromLatLong(geopoint: GeoPoint?, contextActivity: TexWayActivity, result: (Address?) -> Unit) {
        viewModelScope.launch(IO.limitedParallelism(1)) {
            // A null geopoint does nothing. The address goes to this lookup's own result, which
            // may run off the main thread.
            geopoint?.let { geo ->

                    getAddress(
                        geocoder = Geocoder(contextActivity.baseContext),
                        latitude = geo.latitude,
                        longitude = geo.longitude,
                        address = {
                            result(it)
                        }
                    )

            }
        }
    }

    private val _endLocation: MutableLiveData<Pair<Double, Double>> =
        MutableLiveData<Pair<Double, Double>>()
    val endLocation: MutableLiveData<Pair<Double, Double>>
        get() = _endLocation

    private val _startLocation: MutableLiveData<Pair<Double, Double>> =
        MutableLiveData<Pair<Double, Double>>()
    val startLocation: MutableLiveData<Pair<Double, Double>>
        get() = _startLocation

    val endLocationText: MutableLiveData<String> = MutableLiveData<String>()
    val startLocationText: MutableLiveData<String> = MutableLiveData<String>()
    val _unsignedStartLocationClickedButton: MutableLiveData<String> = MutableLiveData<String>()
    val unsignedStartLocationClickedButton: MutableLiveData<String>
        get() = _unsignedStartLocationClickedButton
    private val _checkPending = SingleLiveEvent<Unit>()
    val checkPending: MutableLiveData<Unit> =_checkPending
    private val _pendingCount =  MutableLiveData<Int>()
    private val _concludedCount =  MutableLiveData<Int>()
    val concludedCount:MutableLiveData<Int>  = _concludedCount
    val pendingCount:MutableLiveData<Int>  = _pendingCount
    private val _checkConcluded = SingleLiveEvent<Unit>()
    val checkConcluded : LiveData<Unit> = _checkConcluded
    var tourOpen : Boolean = false

    var quantityPending : Int = 0

    private val _isFirstOptimize = MutableLiveData<Boolean>()
    val isFirstOptimize : LiveData<Boolean> = _isFirstOptimize

    private val _showMarkers = MutableLiveData<Boolean>()
    val showMarkers : LiveData<Boolean> = _showMarkers

    fun findNextDeliveryOrder(): Int? {
        // Routed items must already be a Result.Success. Any other state, or a null value, throws
        // here.
        val deliveries = (routedItems.value as Result.Success<MutableList<RoutedItem>>).data.filter {
            it.status == Delivery.Status.ENTREGAR
        }
        // This takes the first pending item in list order, not the one with the lowest order. It
        // gives -1 when nothing is pending.
        return if (deliveries.isNotEmpty()) deliveries.first().order else -1
    }

    /**
     * The selected item must have both an id and an address. Otherwise nothing is written.
     */
    fun updateGeolocationItem(lat: Double, lng: Double) {
        if (routedItem?.id == null || routedItem?.expecteddelivery?.address == null) {
            return
        }

        // These are captured before launching, so changing routedItem afterwards doesn't change
        // which item this write targets.
        val id = routedItem?.id
        val address = routedItem?.expecteddelivery?.address

        viewModelScope.launch(IO.limitedParallelism(1)) {
            // Geolocation takes longitude first. For example, lat -23.5 and lng -46.6 become
            // Geolocation(-46.6, -23.5).
            address?.geolocation = Geolocation(lng, lat)
            TexWayRepository.updateRouteItem(
                id = id!!,
                mapOf(
                    "expecteddelivery" to mapOf(
                        "address" to address
                    )
                )
            )
        }
    }

    fun updateGeolocationStart():MutableLiveData<Result<Unit>>{
        return    TexWayRepository.updateRouteData(
            map = mapOf(
                "startlocation" to Geolocation(_startLocation.value?.second, _startLocation.value?.first)
            )
        )
    }
    fun setButtonToBlue(context: Context, button: Button) {
        button.text = context.getString(R.string.tex_way_define)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        button.setPadding(0, 0, 0, 0)
        button.background = ContextCompat.getDrawable(context, R.drawable.bg_button_dialog_default)
    }

    fun setButtonToWhite(context: Context, button: Button) {
        button.text = context.getString(R.string.tex_way_edit)
        button.setTextColor(ContextCompat.getColor(context, R.color.tex_blue))
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_edit_24_blue, 0, 0, 0)
        // These padding values are in pixels.
        button.setPadding(32, 0, 32, 0)

        button.background = ContextCompat.getDrawable(context, R.drawable.button_secondary)
    }


    fun updateGeolocationLast():MutableLiveData<Result<Unit>>{
        return    TexWayRepository.updateRouteData(
            map = mapOf(
                "endlocation" to Geolocation(_endLocation.value?.second, _endLocation.value?.first)
            )
        )
    }
    fun updateBothGeoLocation():MutableLiveData<Result<Unit>>{

        return TexWayRepository.updateRouteData(
            map = mapOf(
                "startlocation" to Geolocation(_startLocation.value?.second, _startLocation.value?.first),
                "endlocation" to Geolocation(_endLocation.value?.second, _endLocation.value?.first),

                )
        )
    }

    /**
     * Because postValue is used, a read of endLocation.value right after this call can still
     * return the previous pair.
     */
    fun setEndLocation(latitude: Double, longitude: Double) {
        _endLocation.postValue(Pair(latitude, longitude))
    }

    fun setStartLocation(latitude: Double, longitude: Double) {
        _startLocation.postValue(Pair(latitude, longitude))
    }

    fun getRoutedItems(forceReload: Boolean = false) {
        // This assigns a new LiveData. Anything still observing the previous instance won't see
        // this load.
        routedItems = TexWayRepository.getRoutedItensData(forceReload = forceReload)
        routedItems.notifyObserver()
    }

    fun isInitializing(initialized : Boolean = false){
        // This uses setValue, so it must be called on the main thread.
        _isFirstOptimize.value = initialized ||
                routedFlowState.value == RoutedFlowStates.INITIALIZED
    }

    fun switchMarkersVisibility(){
        // An unset value counts as hidden, so the first call shows the markers.
        _showMarkers.postValue(!(_showMarkers.value ?: false))
    }

    // Helper function to check if all items have a non-empty location
    private fun ensureAllItemsHaveLocation(items: List<RoutedItem>): Boolean {
        // This throws unless routedData holds a Result.Success. A null start or end location does
        // not count as empty.
        val routed = (routedData.value as Result.Success<Routed>).data

        if(routed.endlocation?.locationIsEmpty() == true|| routed.startlocation?.locationIsEmpty()  == true){
            return false
        }

        // An item with a null address fails this check, because only an explicit false from
        // locationIsEmpty passes.
        return items.all { item -> item.expecteddelivery?.address?.locationIsEmpty() == false
        }
    }


    // Marks the flow as initialized when the route or any item is missing a location
    fun ensureAllItemsHaveLocationProcess(items: List<RoutedItem>) {
        if (!ensureAllItemsHaveLocation(items)) {
            routedFlowState.postValue(RoutedFlowStates.INITIALIZED)
        }
    }

    // True when the route's start and end locations aren't empty and every item still has order 0
    fun validateAllItemsHaveLocationOrder():Boolean{
        // Any failure, including data that isn't loaded yet, is treated as false.
        try{
            val routed = (routedData.value as Result.Success<Routed>).data
            val items = (routedItems.value as Result.Success<MutableList<RoutedItem>>).data

            if(routed.endlocation?.locationIsEmpty() == true|| routed.startlocation?.locationIsEmpty()  == true){
                return false
            }
            // An empty item list passes this check.
            return items.all { item -> item.order == 0
                    }

        }catch (e:Exception){
            return false
        }

    }
    fun allItemsHaveLocationOrder() {
        if (validateAllItemsHaveLocationOrder()) {
            routedFlowState.postValue(RoutedFlowStates.INITIALIZED)
        }
    }

    fun checkFilter(type : String , isChecked : Boolean){
        // Unchecking, or any type other than "pending" or "concluded", emits nothing.
        if(isChecked){
            if (type == "pending"){
                _checkPending.postValue(Unit)

            } else if(type == "concluded"){
                _checkConcluded.postValue(Unit)

            }
        }
    }


    // One serial dispatcher for all status updates, so they land in the order requested.
    private val routedStatusDispatcher = IO.limitedParallelism(1)

    fun updateRoutedStatus(status: String) {
        viewModelScope.launch(routedStatusDispatcher) {

            TexWayRepository.updateStatusRouted(
                id = (routedData.value as Result.Success<Routed>).data.id.toString(),
                status = status
            )

        }
    }

}
