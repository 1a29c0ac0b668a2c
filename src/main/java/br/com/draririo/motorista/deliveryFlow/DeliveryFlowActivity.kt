package br.com.draririo.motorista.deliveryFlow

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.position.Position
import br.com.draririo.motorista.deliveryFlow.util.DeliveriesFailure
import br.com.draririo.motorista.deliveryFlow.util.sendDeliveriesSuccess
import br.com.draririo.motorista.dialogs.showErrorMessage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityDeliveryFlowBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.safeNavigate
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * The two scan kinds use distinct values so they can be told apart.
 */
const val SCAN_SIMPLE_DELIVERY = 1212
const val SCAN_MULTIPLE_DELIVERY = 1213

const val DELIVERY_BARCODE = "deliveryBarcode"
const val DELIVERY_LIST_BARCODE = "deliveryListBarcode"
const val DELIVERY_TYPE = "deliveryType"
const val FOR_SIMPLE_DELIVERY = "forSimpleDelivery"

private const val STRING_NOT_EVIDENCE_TYPE = "notEvidence"

/**
 * Unified delivery flow: success, failure and block of the deliveries checked on the journal list.
 * The "bundle" extra carries routeId, DeliveryTypes, deliveriesCheckedIds, refusedId,
 * OperationType and LastLocation; the delivery type picks the navigation graph the flow starts in.
 */
class DeliveryFlowActivity : BaseActivity() {

    val deliveryFlowViewModel: DeliveryFlowViewModel by viewModels()
    lateinit var navController: NavController
    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    val databaseHandler: SQLiteDatabaseHandler by lazy { SQLiteDatabaseHandler(this) }
    private lateinit var binding: ActivityDeliveryFlowBinding
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()

        // Nothing selected, or a selection mixing types no flow takes: the flow cannot start.
        if (!deliveryFlowViewModel.identifyDeliveryType()) {
            showErrorMessage(
                getString(R.string.oops_wrong_all_bold),
                getString(R.string.problem_preparing_delivery)
            ) { finish() }
            return
        }

        setupNavigation()
        requestNewLocationData()
    }

    private fun setupViewModel() {
        val extras = getBundle()
        with(deliveryFlowViewModel) {
            routeId = extras?.getString("routeId")
            deliveryType = extras?.getString("DeliveryTypes")
            deliveriesCheckedId = extras?.getStringArrayList("deliveriesCheckedIds")
            refusedId = extras?.getString("refusedId")
            operationType = extras?.getString("OperationType")
            // Gson gives null for a missing extra, and for a text that is no Geolocation JSON.
            lastLocation.value = try {
                Gson().fromJson(extras?.getString("LastLocation"), Geolocation::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            electricFenceIgnoreChecked = DriverRepository.driverCache.electricFenceChecked
        }
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.delivery_flow_container) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.delivery_flow_container, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.delivery_flow_nav)
        graph.setStartDestination(startGraph())
        navController.graph = graph
    }

    /**
     * Failure and block have one flow for every type; a success goes by the type the selection
     * has.
     */
    private fun startGraph(): Int {
        return when (deliveryFlowViewModel.operationType) {
            "insucesso" -> R.id.delivery_flow_nav_failure
            "bloqueada" -> R.id.delivery_flow_nav_blocked
            else -> when (deliveryFlowViewModel.type) {
                Delivery.Types.ENTREGAS -> {
                    if (getBundle()?.getBoolean(Delivery.Types.BAIXA_SIMPLIFICADA) == true)
                        R.id.delivery_flow_nav_simplified
                    else R.id.delivery_flow_nav_normal
                }
                Delivery.Types.BAIXA_SIMPLIFICADA -> R.id.delivery_flow_nav_simplified
                Delivery.Types.CARDS -> R.id.delivery_flow_nav_success_cards
                Delivery.Types.SPP1 -> R.id.delivery_flow_nav_success_spp1
                Delivery.Types.SPP2 -> R.id.delivery_flow_nav_success_spp2
                Delivery.Types.SPP3 -> R.id.delivery_flow_nav_success_spp3
                Delivery.Types.GO_BACK, Delivery.Types.RMA -> R.id.delivery_flow_nav_success_goback
                Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA -> R.id.delivery_flow_nav_group_simplified
                Delivery.Types.B2B -> R.id.delivery_flow_nav_success_b2b
                Delivery.Types.COLETA_REVERSA -> R.id.delivery_flow_nav_reverse_collect
                Delivery.Types.ENTREGA_BALCAO_REDEPROPRIA -> R.id.delivery_flow_nav_success_balcao
                Delivery.Types.ENTREGA_BALCAO -> R.id.delivery_flow_nav_success_balcao_pudo
                Delivery.Types.ENTREGA_LOCKER -> R.id.delivery_flow_nav_success_locker
                else -> R.id.delivery_flow_nav_normal
            }
        }
    }

    /**
     * Ends the flow at `next`: when the address of a checked delivery is drawn for
     * classification, the classification screen sends the result; otherwise it is sent here.
     */
    fun classifiesAddress(next: Int, addressFailure: Boolean = false) {
        if (deliveryFlowViewModel.canQualifiesAddress(
                remote.getBoolean(RemoteConfigKeys.enableQualifiesAddress),
                remote.getLong(RemoteConfigKeys.qualifiesAddress)
            )
        ) {
            navController.safeNavigate(
                R.id.delivery_flow_nav_qualifies_address,
                bundleOf("failure" to addressFailure)
            )
            return
        }
        if (addressFailure) {
            DeliveriesFailure(this, this, remote, deliveryFlowViewModel)
        } else {
            sendDeliveriesSuccess(this, this, remote, deliveryFlowViewModel, deliveryFlowViewModel.receiverInfo)
        }
        navController.safeNavigate(next)
    }

    fun changeSignalProgress(textView: TextView?, accuracy: Float) {
        textView?.text = Position().changeSignalProgress(
            accuracy,
            deliveryFlowViewModel.paramsAccuracy,
            deliveryFlowViewModel.messages
        )
    }

    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                // Geolocation takes longitude first, then latitude.
                deliveryFlowViewModel.location.postValue(Geolocation(it.longitude, it.latitude))
                deliveryFlowViewModel.accuracy.postValue(it.accuracy)
            }
        }
    }

    fun requestNewLocationData() {
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 600
        mLocationRequest.fastestInterval = 500
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }

    override fun onDestroy() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        super.onDestroy()
    }
}
