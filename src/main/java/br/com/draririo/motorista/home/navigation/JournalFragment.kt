package br.com.draririo.motorista.home.navigation

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.awb.AWB_OPERATION_CODE
import br.com.draririo.motorista.awb.blockAwbs
import br.com.draririo.motorista.awb.deliverAwbs
import br.com.draririo.motorista.awb.failAwbs
import br.com.draririo.motorista.candidateRegistration.openWhatsApp
import br.com.draririo.motorista.dialogs.continueTour
import br.com.draririo.motorista.dialogs.showDialogContinueTexWay
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.dialogs.DefaultOptionLargeTitleDialog
import br.com.draririo.motorista.dialogs.DefaultOptionLargeTitleDialogAction
import br.com.draririo.motorista.dialogs.DeliveryAllocationDialog
import br.com.draririo.motorista.dialogs.deliveriesOnSameAddress
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.floatingGuide.OVERLAY_PERMISSION_INTENT_CODE
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.OperationalMode
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.verifyFabIcon
import br.com.draririo.motorista.home.databinding.NoDeliveriesAlertBinding
import br.com.draririo.motorista.home.databinding.NoDeliveriesAlertWithBtnDriverAvailabilityBinding
import br.com.draririo.motorista.home.databinding.OverlayLoadingDriverAvailabilityBinding
import br.com.draririo.motorista.home.delivery.DeliveryRepository
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.delivery.recyclerView.AwbAdapter
import br.com.draririo.motorista.home.delivery.recyclerView.AwbItem
import br.com.draririo.motorista.home.delivery.recyclerView.AwbListStyle
import br.com.draririo.motorista.home.enum_.DriverAvailability
import br.com.draririo.motorista.home.navigation.utils.verifyNotifications
import br.com.draririo.motorista.storage_from_firebase.DriverAvailabilitySettingRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.titleCase

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Private to this file, so it does not clash with ConfrontationsFragment.kt's constant.
 */
private const val KEY_RECYCLER_STATE = "recycler_state"

private const val TAG = "JournalFragment"

class JournalFragment :
        AwbListFragment(AwbListStyle.journal, DeliveryViewModel.Filter.Journal) {

    private var loadingBinding: OverlayLoadingDriverAvailabilityBinding? = null
    private var littleWomanBinding: NoDeliveriesAlertBinding? = null
    internal var littleWomanNewBinding: NoDeliveriesAlertWithBtnDriverAvailabilityBinding? = null

    private var mBundleRecyclerViewState: Bundle? = null
    private var mListState: Parcelable? = null
    private var job: Job? = null

    private val littleWoman get() = littleWomanBinding?.root
    private val littleWomanNew get() = littleWomanNewBinding?.root
    private val loading get() = loadingBinding?.root

    /**
     * Bindings are cleared after the view is destroyed, so the getters above return null until the
     * view is built again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        littleWomanBinding = null
        littleWomanNewBinding = null
        loadingBinding = null
    }

    private fun setupFilters() {
        (activity as MainActivity?)?.binding?.home?.secondBar?.visibility = View.VISIBLE
        (activity as MainActivity?)?.binding?.home?.barcodeScannerButton?.visibility = View.VISIBLE

        (activity as MainActivity?)?.binding?.home?.recordVoice?.visibility =
            when (remoteConfig.getBoolean(RemoteConfigKeys.enableVoiceSearch)) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        // The listeners are passed by position, so their order must match what setFilters expects.
        filters = (
            listOf(
                View.OnClickListener {
                    (activity as BaseActivity?)?.trackEvent(
                            "button_filter_deliveries_journal_frag",
                            "origin_list"
                    )
                    changeDeliveryType(DeliveryViewModel.Filter.Delivery)
                },
                View.OnClickListener {
                    (activity as BaseActivity?)?.trackEvent(
                            "button_filter_collection_journal_frag",
                            "origin_list"
                    )
                    changeDeliveryType(DeliveryViewModel.Filter.Collection)
                },
                View.OnClickListener {
                    (activity as BaseActivity?)?.trackEvent(
                            "button_filter_failed_journal_frag",
                            "origin_list"
                    )
                    changeDeliveryType(DeliveryViewModel.Filter.Failed)
                },
                View.OnClickListener { CoroutineScope(Dispatchers.IO).launch { showFloatingGuideForNextDelivery() } },
                View.OnClickListener {
                    (activity as BaseActivity?)?.trackEvent(
                            "button_filter_closes_journal_frag",
                            "origin_list"
                    )
                    changeDeliveryType(DeliveryViewModel.Filter.Closest)
                },
                View.OnClickListener {
                    (activity as BaseActivity?)?.trackEvent(
                            "button_filter_notification_journal_frag",
                            "origin_list"
                    )
                    changeDeliveryType(DeliveryViewModel.Filter.Notification)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadingBinding must exist before the availability observer registers, because its first
        // callback can already write loadingText.
        loadingBinding = OverlayLoadingDriverAvailabilityBinding.inflate(layoutInflater)
        setupAvailabilityObserver()
        setupFilters()
        configureBottomButtons()
        changeDeliveryType(DeliveryViewModel.Filter.Journal)
        setupActionButton()
        observePendingConfrontations()
    }

    /** Repassa ao ViewModel se o motorista tem confrontos pendentes */
    private fun observePendingConfrontations() {
        // A null driver or null newConfrontations leaves the previous value in place.
        deliveryViewModel.driver.observe(viewLifecycleOwner) { driver ->
            driver?.newConfrontations?.let { pending ->
                deliveryViewModel.isPendingConfrontations.postValue(pending)
            }
        }
    }

    private fun setupActionButton() {
        setupFailureButton()
        setupDeliverButton()
    }

    private fun setupDeliverButton() {
        (activity as MainActivity?)?.binding?.home?.buttonDeliver?.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent(
                "button_register_success_journal_frag",
                "origin_list"
            )

            // With the flag on, selected AWBs whose address is shared by other listed AWBs get the
            // same-address warning instead of the normal flow. The address shown is the first
            // selected AWB's, and it must be non-null.
            if (remoteConfig.getBoolean(RemoteConfigKeys.warnDeliveriesSameAddress)) {
                val otherDeliveriesHere = otherDeliveriesHere()
                if(otherDeliveriesHere.isNotEmpty()){
                    otherDeliveriesHere.addAll(deliveryViewModel.selectedAwbs.mapNotNull { it.barcode })
                    deliveriesOnSameAddress(Delivery.Status.ENTREGAR, deliveryViewModel.selectedAwbs[0].address!!.toStringShortAddress())
                } else {
                    initDeliveryFlow()
                }
            } else {
                initDeliveryFlow()
            }
        }
    }

    private fun setupFailureButton() {
        (activity as MainActivity?)?.binding?.home?.buttonFailure?.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent(
                "button_register_failure_journal_frag",
                "origin_list"
            )

            if (remoteConfig.getBoolean(RemoteConfigKeys.warnDeliveriesSameAddress)) {
                val otherDeliveriesHere = otherDeliveriesHere()
                if(otherDeliveriesHere.isNotEmpty()){
                    otherDeliveriesHere.addAll(deliveryViewModel.selectedAwbs.mapNotNull { it.barcode })
                    deliveriesOnSameAddress(Delivery.Status.INSUCESSO, deliveryViewModel.selectedAwbs[0].address!!.toStringShortAddress())
                } else {
                    failAwbs(deliveryViewModel.selectedAwbs)
                }
            } else {
                failAwbs(deliveryViewModel.selectedAwbs)
            }
        }
    }

    internal fun initDeliveryFlow() {
        // With an empty selection, deliverAwbs gets the empty list directly.
        if(deliveryViewModel.selectedAwbs.isEmpty()) {
            deliverAwbs(deliveryViewModel.selectedAwbs)
        } else {
            deliveryViewModel.selectedAwbs.forEach {
                when (it.type) {
                    in listOf(
                        Delivery.Types.SPP1,
                        Delivery.Types.SPP2,
                        Delivery.Types.SPP3,
                        Delivery.Types.GERAL_NATURA
                    ) -> {
                        showDialogRequestDoc()
                        // This return is non-local: it leaves initDeliveryFlow itself, so one
                        // matching AWB shows the document dialog once and the deliverAwbs call
                        // below is skipped for the whole selection.
                        return
                    }
                }
            }
            deliverAwbs(deliveryViewModel.selectedAwbs)
        }
    }

    private fun configureBottomButtons() {
        deliveryViewModel.selectedCount.observe(viewLifecycleOwner) {
            (activity as MainActivity?)?.verifyFabIcon(deliveryViewModel.mode)

            if (it != 0) {
                binding?.filterFab?.visibility = View.GONE
                (activity as MainActivity?)?.binding?.home?.buttonsLayout?.visibility =
                    View.VISIBLE

                (activity as MainActivity?)?.binding?.home?.buttonDeliver?.let { btn ->
                    btn.text =
                        if (deliveryViewModel.selectedAwbs.filter { delivery -> delivery.category == "coleta" }
                            .isEmpty()) {
                            // The collect label is used as soon as any selected AWB has category
                            // exactly "coleta", which is case-sensitive.
                            getString(R.string.button_deliver_string, it)
                        } else {
                            getString(R.string.button_collect_string, it)
                        }
                }

                if(remoteConfig.getBoolean(RemoteConfigKeys.enableJournalFragmentHelp)){
                    (activity as MainActivity?)?.binding?.home?.helpDeliverCl?.visibility = View.GONE
                } else {
                    // The help button shows only when the flag is false and no selected AWB has
                    // sacZapAvailable == false. A null value counts as available.
                    if(deliveryViewModel.selectedAwbs.isNotEmpty() && deliveryViewModel.selectedAwbs.any { it.sacZapAvailable == false }){
                        (activity as MainActivity?)?.binding?.home?.helpDeliverCl?.visibility = View.GONE
                    } else {
                        (activity as MainActivity?)?.binding?.home?.helpDeliverCl?.visibility = View.VISIBLE
                    }
                }

                if ((activity as MainActivity?)?.binding?.home?.helpDeliverCl?.visibility == View.VISIBLE) {
                    (activity as MainActivity?)?.binding?.home?.helpDeliverCl?.setOnClickListener {
                        (activity as MainActivity?)?.trackEvent(
                            "button_help_deliver_main_act",
                            "origin_list"
                        )

                        var text = ""
                        deliveryViewModel.selectedAwbs.forEach { delivery ->
                            val companyName = delivery.companyName
                            val names = delivery.client?.fullName
                            val clientCpf = delivery.client?.document?.number
                            val awbs = delivery.barcode
                            val routeName = delivery.routeName
                            // Each AWB adds one segment. With more than one selected, every
                            // segment ends with a blank line, otherwise with ".". String templates
                            // print null fields as "null".
                            val end = if(deliveryViewModel.selectedAwbs.size > 1) "\n\n" else "."
                            text += "#Suporte, preciso de uma ajuda para efetuar esta entrega: Remetente: $companyName ; Destinatario: $names ; CPF: $clientCpf ;  AWB: $awbs; Rota: $routeName ; $end"
                        }

                        // The driver line is appended only when a name is cached.
                        val driverName = DriverRepository.driverCache.name.let { name -> if (name != null) "Motorista: $name" else "" }
                        text += driverName

                        // Without a support number the tap does nothing.
                        deliveryViewModel.supportNumber?.let { number ->
                            (activity as MainActivity?)?.let { mainActivity ->
                                mainActivity.openWhatsApp(text, number)
                            }
                        }
                    }
                }
            } else {
                (activity as MainActivity?)?.binding?.home?.buttonsLayout?.visibility = View.GONE
                binding?.filterFab?.visibility = View.VISIBLE
            }
        }
    }

    private fun showDialogDeliveryIsSuccess(awb: AwbItem, viewItem: View) {
        val deliveryAlert = DefaultOptionDialog.newInstance(
            "AWB: " + awb.awb.barcode,
            R.drawable.ic_alert_triangle,
            "Essa encomenda possui solicitação de bloqueio de entrega, caso ainda não tenha sido entregue ao cliente, aplique o insucesso e devolva a encomenda para a base.",
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog_init, null),
            "Continuar com a entrega",
            "Continuar com o insucesso",
            false
        )
        activity?.let { activity ->

            val action = object : DefaultOptionDialogAction {
                override fun onClickTopButton(view: View) {
                    // Both buttons act on the whole current selection, not only on the AWB in the
                    // title.
                    deliverAwbs(deliveryViewModel.selectedAwbs)
                }

                override fun onClickBottomButton(view: View) {
                    blockAwbs(deliveryViewModel.selectedAwbs)
                }
            }

            deliveryAlert.show(action, activity.supportFragmentManager, "DefaultInfoDialog")
        }

    }

    private fun showDialogRequestDoc() {
        val requestDocAlert = DefaultOptionDialog.newInstance(
                "<b>IMPORTANTE</b>",
                R.drawable.ic_alert_triangle,
                "É obrigatório um <b>documento de identificação com foto (RG ou CNH)</b> do recebedor, caso não seja apresentado, aplique o insucesso.",
                ResourcesCompat.getColor(resources, R.color.red_tittle_dialog_init, null),
                "Continuar com a entrega",
                "Continuar com o insucesso",
                false
        )
        activity?.let {

            val action = object : DefaultOptionDialogAction {
                override fun onClickTopButton(view: View) {
                    deliverAwbs(deliveryViewModel.selectedAwbs)
                }

                override fun onClickBottomButton(view: View) {
                    // The bottom button fails every selected AWB with code "59".
                    failAwbs(deliveryViewModel.selectedAwbs, "59")
                }
            }

            requestDocAlert.show(action, it.supportFragmentManager, "DefaultInfoDialog")
        }
    }

    private fun showDialogGoBack(awb: AwbItem, viewItem: View) {
        var question = ""
        // Only GO_BACK and RMA get a dialog; any other type returns without one.
        when (awb.awb.type) {
            Delivery.Types.GO_BACK -> {
                question = "Este produto trata-se de uma Substituição. Para realizar a entrega desta encomenda, é necessário coletar o pedido anterior. Em caso do produto não disponível para coleta, não realizar a entrega e retornar para a base."
            }
            Delivery.Types.RMA -> {
                question =
                        "Este produto trata-se de um Retorno de Mercadoria. É necessário coletar o pedido e tirar a foto do produto a ser coletado para realizar a baixa."
            }
            else -> return
        }

        val goBackAlert = DefaultOptionLargeTitleDialog.newInstance(
                "<b>$question</b>",
                R.drawable.ic_alert_triangle_orange_light,
                resources.getString(R.string.goback_dialog_question),
                ResourcesCompat.getColor(resources, R.color.reverse_collection_blue, null),
                "Sim",
                "Não",
                false
        )

        activity?.let {

            val action = object : DefaultOptionLargeTitleDialogAction {
                override fun onClickTopButton(view: View) {
                    deliverAwbs(deliveryViewModel.selectedAwbs)
                }

                override fun onClickBottomButton(view: View) {
                    // The bottom button fails every selected AWB with code "57".
                    failAwbs(deliveryViewModel.selectedAwbs, "57")
                }
            }

            goBackAlert.show(action, it.supportFragmentManager, "DefaultInfoDialog")
        }
    }

    /**
     * Returns the barcodes of listed AWBs that share an address with a selected AWB but are not
     * selected themselves. Map keys remove duplicates. Example: A is selected at address X and the
     * adapter lists A and B at X, which gives [B].
     */
    private fun otherDeliveriesHere() : MutableList<String> {
        val adapter = binding?.awbRcvList?.adapter as AwbAdapter?
        val listAwbs = mutableMapOf<String, String>()
        deliveryViewModel.selectedAwbs
                .filter { it.type != null && (!it.type!!.contains("coleta", ignoreCase = true) && it.address != null)  } //Não verificar eventos de coleta
                .toMutableList()
                .forEach { delivery ->
                    adapter?.getBarCodesByAddress(delivery.address.toString()).let { listBarcodes: List<String>? ->
                        listBarcodes?.forEach { barcode -> listAwbs[barcode] = delivery.address.toString() }
                    }
                }

        val result = mutableMapOf<String, String>()
        listAwbs.forEach { deliverySameAddress ->
            if(deliveryViewModel.selectedAwbs.isEmpty() || deliveryViewModel.selectedAwbs.none { delivery -> delivery.barcode.equals(deliverySameAddress.key, ignoreCase = false) }){
                result[deliverySameAddress.key] = deliverySameAddress.value
            }
        }
        return result.keys.toMutableList()
    }

    fun changeDeliveryType(filter: DeliveryViewModel.Filter) {
        setupClearFilterStyle()
        setupFilterStyle(filter)
        configureRecyclerView(filter)
    }

    private val clearFilterClickListener = View.OnClickListener {
        // Order matters here. changeDeliveryType always sets the clear-filter icon and listener,
        // even for Journal, so the plain filter icon and sub-actions listener must be set after
        // it.
        changeDeliveryType(DeliveryViewModel.Filter.Journal)
        binding?.let {
            it.filterFab?.setImageResource(R.drawable.ic_filter)
            it.filterFab?.setOnClickListener { showSubActions() }
        }
    }

    private var progress: Int = 0
    private fun setupClearFilterStyle() {
        binding?.filterFab.let {
            it?.setOnClickListener(clearFilterClickListener)
            it?.setImageResource(R.drawable.ic_clear_filter)
        }
    }

    private fun setupFilterStyle(filter: DeliveryViewModel.Filter) {
        // Any other filter falls back to the journal style.
        val style = when (filter) {
            DeliveryViewModel.Filter.Collection -> AwbListStyle.collection
            DeliveryViewModel.Filter.Delivery -> AwbListStyle.delivery
            DeliveryViewModel.Filter.Failed -> AwbListStyle.failed
            DeliveryViewModel.Filter.Journal -> AwbListStyle.journal
            DeliveryViewModel.Filter.Closest -> AwbListStyle.closest
            DeliveryViewModel.Filter.Notification -> AwbListStyle.notification
            else -> AwbListStyle.journal
        }
        // postValue may be called off the main thread. Observers see the new values on a later
        // main-loop pass, not immediately.
        with(deliveryViewModel) {
            toolbarColor.postValue(style.toolbarColor)
            toolbarTitle.postValue(getString(style.toolbarTitle))
            allocationFilter.postValue(style.allocationFilter)
        }
    }

    override fun executeQueryDefault(filter: DeliveryViewModel.Filter) {
        DeliveryRepository.getQuery(filter)?.let { query ->
            binding?.awbRcvList?.apply {
                adapter = AwbAdapter(
                    context,
                    filter,
                    query,
                    deliveryViewModel.awbCount,
                    deliveryViewModel.hasAwb,
                    onCardItemClick,
                    onMapClickListener,
                    onAllocationClickListener,
                    onTicketOnClickListener
                )
                layoutManager = LinearLayoutManager(context)
            }
            // Stops updates on mLocationCallback and hands the adapter created above the last
            // known location, which may be null. The adapter is captured first, so a late result
            // goes to that adapter.
            if (filter == DeliveryViewModel.Filter.Closest) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                val awbAdapter = binding?.awbRcvList?.adapter as AwbAdapter?
                mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    awbAdapter?.orderByDistance(location)
                }
                deliveryViewModel.mode = OperationalMode.Normal
            }
            // Notification count shows only when both the driver setting and the remote flag are
            // on.
            if (DriverRepository.driverCache.enableTicketNotification == true && remoteConfig.getBoolean(RemoteConfigKeys.ticketNotification)) {
                verifyNotifications()
                bindingOverlaySubActionBinding?.notificationActionCount?.text =
                    newNotifications.toString()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After an AWB operation, the mode decides which tour prompt continues. The TexWay prompt
        // also needs its remote flag.
        if (requestCode == AWB_OPERATION_CODE) {
            if (deliveryViewModel.mode == OperationalMode.Tour) {
                continueTour(deliveryViewModel)
            }
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay) && deliveryViewModel.mode == OperationalMode.TexWayTour) {
                showDialogContinueTexWay()
            }
        }

        if (requestCode == OVERLAY_PERMISSION_INTENT_CODE) {
            // The granted message needs API 23 or later and overlay permission. Anything else,
            // older APIs included, shows the forbidden message.
            Toast.makeText(
                context, getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    Settings.canDrawOverlays(context)
                ) {
                    R.string.granted_permission_tour
                } else {
                    R.string.forbidden_permission_tour
                }), Toast.LENGTH_SHORT
            ).show()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private val onCardItemClick = AwbItem.OnClickListener { it, viewItem ->
        (requireActivity() as MainActivity).hideSoftKeyboard()
        with(deliveryViewModel) {
            // The adapter has already flipped selected before calling here, so true means the card
            // was just checked. For blocked, GO_BACK and RMA items the dialog opens at once and
            // the AWB joins the selection 200 ms later. The dialog buttons act on selectedAwbs,
            // which holds this AWB only after that delay has run.
            if (it.awb.selected) {
                if (it.awb.status == Delivery.Status.BLOQUEADA) {
                    showDialogDeliveryIsSuccess(it, viewItem)
                    Handler(Looper.getMainLooper()).postDelayed({
                        selectAwb(it.awb)
                    }, 200)
                } else if (listOf(Delivery.Types.GO_BACK, Delivery.Types.RMA).contains(it.awb.type)) {
                    showDialogGoBack(it, viewItem)
                    Handler(Looper.getMainLooper()).postDelayed({
                        selectAwb(it.awb)
                    }, 200)
                } else {
                    selectAwb(it.awb)
                }
            } else {
                unselectAwb(it.awb)
            }
        }
    }

    private val onMapClickListener = AwbItem.OnClickListener { awb, _ ->
        CoroutineScope(Dispatchers.IO).launch {
            // A null address ends the coroutine with no map opened. The geo intent starts on the
            // main thread.
            val address = awb.awb.address?.toStringShortAddress() ?: return@launch
            withContext(Dispatchers.Main) {
                // The address goes in the q parameter, encoded. Example: "Rua A, 10" becomes
                // "Rua%20A%2C%2010".
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
            }
        }
    }

    private val onAllocationClickListener = AwbItem.OnClickListener { awb, _ ->
        (activity as BaseActivity?)?.trackEvent(
            "button_open_allocation_journal_frag",
            "origin_list"
        )
        DeliveryAllocationDialog.newInstance(awb.awb)
            .show(childFragmentManager, "button_open_allocation_journal_frag")
    }

    override fun onResume() {
        configureBottomButtons()
        // Every resume clears the selection.
        deliveryViewModel.unSelectAllAwb()
        if (binding?.awbRcvList?.adapter == null) {
            configureRecyclerView(awbSource)
        } else {
            binding?.filterFab?.setImageResource(R.drawable.ic_filter)
            binding?.filterFab?.setOnClickListener { showSubActions() }
        }
        // The scroll state saved in onPause is applied 50 ms later. The no-argument Handler uses
        // the current thread's looper, here the main one.
        if (mBundleRecyclerViewState != null) {
            Handler().postDelayed({
                mListState = mBundleRecyclerViewState?.getParcelable("recycler_state")
                binding?.awbRcvList?.layoutManager?.onRestoreInstanceState(mListState)
            }, 50)
        }
        super.onResume()
    }

    override fun configureRecyclerView(filter: DeliveryViewModel.Filter) {
        // While Loading nothing is built. An error, an exception, or a success with no sort field,
        // no query or no binding falls back to the default query order.
        deliveryViewModel.userPreferences.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    is Result.Loading -> {}
                    is Result.Error -> {
                        crashlythics().recordException(it.exception)
                        executeQueryDefault(filter)
                    }
                    is Result.Success -> {
                        val recyclerView =
                            it.data?.routeSortedBy?.fieldName?.let { sortedBy ->
                                val query = DeliveryRepository.getQuery(
                                    filter,
                                    sortedBy
                                )
                                val awbRcvList = if (query != null) {
                                    binding?.awbRcvList?.apply {
                                        adapter = AwbAdapter(
                                            context,
                                            query = query,
                                            awbCount = deliveryViewModel.awbCount,
                                            hasAwb = deliveryViewModel.hasAwb,
                                            onCardIconClickListener = onCardItemClick,
                                            onRightIconClickListener = onMapClickListener,
                                            onPositionIconClickListener = onAllocationClickListener,
                                            onTicketClickListener = onTicketOnClickListener
                                        )
                                        layoutManager = LinearLayoutManager(context)
                                    }
                                } else null

                                if (filter == DeliveryViewModel.Filter.Closest) {
                                    mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                                    val awbAdapter = binding?.awbRcvList?.adapter as AwbAdapter?
                                    mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                                        awbAdapter?.orderByDistance(location)
                                    }
                                    deliveryViewModel.mode = OperationalMode.Normal
                                }
                                awbRcvList
                            }

                        if (recyclerView == null) {
                            executeQueryDefault(filter)
                        }
                    }
                }
            } catch (e: Exception) {
                crashlythics().recordException(e)
                executeQueryDefault(filter)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause replaces the saved bundle, so only the latest scroll state is kept.
        mBundleRecyclerViewState = Bundle()
        mListState = binding?.awbRcvList?.layoutManager?.onSaveInstanceState()
        mBundleRecyclerViewState?.putParcelable("recycler_state", mListState)
    }

    /**
     * Returns the first item in adapter order whose status is ENTREGAR. Returns null with no
     * adapter or no such item.
     */
    fun getNextDeliveryFromRecyclerView(): Delivery? {
        val awbAdapter = binding?.awbRcvList?.adapter as AwbAdapter?
        awbAdapter?.let {
            for (i in 0 until awbAdapter.itemCount) {
                val delivery = awbAdapter.getItem(i)
                if (delivery?.status == Delivery.Status.ENTREGAR) return delivery
            }
        }
        return null
    }

    //Tempo (ms) do botão de disponibilidade; 3000 quando não configurado
    internal val timeToHoldBtnDriverAvailability: Int =
        if (DriverAvailabilitySettingRepository.driverAvailabilitySettingCache.ms != 0) DriverAvailabilitySettingRepository.driverAvailabilitySettingCache.ms else 3000

    private lateinit var countDownTimerHelp : CountDownTimer
    private lateinit var countDownTimerProgress : CountDownTimer
    private var finalProgress : Int = 0
    private fun showHelp() {
        // The 3000 ms tick interval does nothing. The hint stays for the hold time, 3 s by
        // default.
        countDownTimerHelp = object : CountDownTimer(timeToHoldBtnDriverAvailability.toLong(), 3000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                hideHelp()
            }
        }.start()
        littleWomanNewBinding?.textPress?.animate()?.alpha(1F)
        littleWomanNewBinding?.textPress?.visibility = View.VISIBLE
    }

    /**
     * Needs showHelp to have assigned countDownTimerHelp first, because reading an unassigned
     * lateinit throws.
     */
    internal fun hideHelp(){
        countDownTimerHelp.cancel()
        littleWomanNewBinding?.textPress?.animate()?.alpha(0F)
        littleWomanNewBinding?.textPress?.visibility = View.GONE
    }

    internal fun showOverlay(rootLayout: ConstraintLayout) {
        (activity as MainActivity?)?.binding?.mainDrawerLayout?.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        (activity as MainActivity?)?.binding?.mainDrawerLayout?.let {
            // The loading view is added on top of the drawer at full size. A view that still has a
            // parent cannot be added again, so each showOverlay needs hideOverlay's removeView
            // before the next call.
            it.addView(
                loading, it.childCount,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        if(littleWomanNewBinding?.btnAvailabilityText?.text == context?.getString(R.string.become_available)){
            loadingBinding?.loadingText?.text = context?.getString(R.string.for_become_available)
            loadingBinding?.pbProgressDriverAvailability?.progressDrawable = context?.let { ContextCompat.getDrawable(it, R.drawable.circle_green) }
            finalProgress = 0
        } else {
            loadingBinding?.loadingText?.text = context?.getString(R.string.for_become_unavailable)
            loadingBinding?.pbProgressDriverAvailability?.progressDrawable = context?.let { ContextCompat.getDrawable(it, R.drawable.circle_white) }
            finalProgress = 100
        }

        loading?.animate()?.alpha(1F)
        loading?.visibility = View.VISIBLE

        countDownTimerProgress = object : CountDownTimer(timeToHoldBtnDriverAvailability.toLong(), 30) {
            override fun onTick(millisUntilFinished: Long) {
                // Going available, the bar fills by elapsed fraction. Example: hold 3000 ms with
                // 1500 ms left gives (3000 - 1500) / 3000 * 100 = 50. Going unavailable, the bar
                // adds one step per 30 ms tick whatever the hold time, so it reaches about 100
                // only with the 3000 ms hold.
                if(finalProgress == 0){
                    val progress = (timeToHoldBtnDriverAvailability - millisUntilFinished).toFloat() / timeToHoldBtnDriverAvailability * 100.0
                    loadingBinding?.pbProgressDriverAvailability?.progress = progress.toInt()
                } else {
                    progress ++
                    loadingBinding?.pbProgressDriverAvailability?.progress = progress
                }
            }

            override fun onFinish() {
                // Resets the shared counter so the next hold starts from the right end.
                progress = if(finalProgress == 0) 0 else 100
            }
        }.start()
    }

    /**
     * Cancels countDownTimerProgress when showOverlay has assigned it. It resets progress for the
     * next hold and unlocks the drawer.
     */
    internal fun hideOverlay() {
        progress = 0
        loading?.animate()?.alpha(0F)
        loading?.visibility = View.GONE
        if (::countDownTimerProgress.isInitialized) countDownTimerProgress.cancel()
        (activity as MainActivity?)?.binding?.mainDrawerLayout?.let {
            it.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            it.removeView(loading)
        }
    }

    internal fun updateDriverAvailability(){
        // The direction comes from the button label, so setBtnAvailable and setBtnUnavailable must
        // keep the label in step with the current state.
        if(littleWomanNewBinding?.btnAvailabilityText?.text == context?.getString(R.string.become_available)){
            deliveryViewModel.updateDriverAvailability(DriverAvailability.ACTIVE.value)
        } else {
            deliveryViewModel.updateDriverAvailability(DriverAvailability.INACTIVE.value)
        }
    }

    private fun setBtnAvailable() {
        littleWomanNewBinding?.btnAvailability?.setBackgroundColor(Color.parseColor("#25345B"))
        littleWomanNewBinding?.btnAvailability?.setBackgroundResource(R.drawable.bg_btn_driver_availability_blue)
        littleWomanNewBinding?.btnAvailabilityText?.text = context?.getString(R.string.become_available)
        loadingBinding?.loadingText?.text = context?.getString(R.string.for_become_unavailable)
        littleWomanNewBinding?.btnAvailabilityText?.setTextColor(Color.parseColor("#FFFFFF"))
    }

    private fun setBtnUnavailable() {
        littleWomanNewBinding?.btnAvailability?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        littleWomanNewBinding?.btnAvailability?.setBackgroundResource(R.drawable.bg_btn_driver_availability_white)
        littleWomanNewBinding?.btnAvailabilityText?.text = context?.getString(R.string.become_unavailable)
        loadingBinding?.loadingText?.text = context?.getString(R.string.for_become_available)
        littleWomanNewBinding?.btnAvailabilityText?.setTextColor(Color.parseColor("#25345B"))
    }

    private fun setupAvailabilityObserver() {
        // Availability is observed only when the remote flag is on and the driver has a base.
        if(remoteConfig.getBoolean(RemoteConfigKeys.enableDriverAvailability) && !DriverRepository.driverCache.base.isNullOrEmpty()) {
            deliveryViewModel.driverAvailability.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    (activity as MainActivity?)?.binding?.home?.availabilityText?.visibility = View.VISIBLE //VIS
                    (activity as MainActivity?)?.binding?.home?.availabilityText?.text =
                            it.titleCase()
                }
                // The value is lowercased before matching, so the DriverAvailability values must
                // be lowercase. Any other value, null included, hides the label.
                when (it?.lowercase()) {
                    //Verde
                    DriverAvailability.ACTIVE.value -> {
                        (activity as MainActivity?)?.binding?.home?.availabilityText?.compoundDrawables?.get(
                                0
                        )?.setTint(Color.parseColor("#62B13D"))
                        // ACTIVE and INACTIVE cover the list with the no-deliveries overlay, each
                        // offering the opposite change. BUSY removes it.
                        showOverlayNoDeliveries()
                        setBtnUnavailable()
                    }
                    //Vermelho
                    DriverAvailability.BUSY.value -> {
                        (activity as MainActivity?)?.binding?.home?.availabilityText?.compoundDrawables?.get(
                                0
                        )?.setTint(Color.parseColor("#E11E25"))
                        hideOverlayNoDeliveries()
                    }
                    //Cinza
                    DriverAvailability.INACTIVE.value -> {
                        (activity as MainActivity?)?.binding?.home?.availabilityText?.compoundDrawables?.get(
                                0
                        )?.setTint(Color.parseColor("#C7C7C7"))
                        showOverlayNoDeliveries()
                        setBtnAvailable()
                    }
                    //Não preenchido
                    else -> {
                        (activity as MainActivity?)?.binding?.home?.availabilityText?.visibility = View.GONE //GONE

                    }
                }
            }
        }
    }

    private fun showOverlayNoDeliveries() {
        binding?.awbListHolder?.let {
            // This chooses between the variant with the availability button and the plain one.
            // hideOverlayNoDeliveries must use the same test to find the same view.
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableDriverAvailability) || DriverRepository.driverCache.base.isNullOrEmpty()) {
                // Drops a binding whose view is not in the current holder, for example one left
                // from an earlier view, so it is inflated again. When it is already attached
                // nothing is done, so repeated ACTIVE or INACTIVE updates never stack copies.
                if (littleWomanNew?.parent != it) {
                    littleWomanNewBinding = null
                }
                if (littleWomanNew?.parent == it) return
                littleWomanNewBinding = NoDeliveriesAlertWithBtnDriverAvailabilityBinding.inflate(layoutInflater, it, false)

                // An empty click listener makes the overlay clickable, so taps do not reach the
                // list underneath.
                littleWomanNewBinding?.root?.setOnClickListener {}

                // This is a hold-to-confirm button. DOWN starts the overlay and a job that waits
                // the full hold time. UP, CANCEL or moving out of the button cancels that job.
                // Every event returns true, so the view's own click handling never runs;
                // performClick is called by hand on release instead.
                littleWomanNewBinding?.btnAvailability?.setOnTouchListener { v, event ->
                    if(event.action == MotionEvent.ACTION_DOWN) {
                        rect = Rect(v.left, v.top, v.right, v.bottom)

                        val deviceCheck : DeviceCheck? = activity?.let { DeviceCheck(it) }
                        if(deviceCheck != null){
                            // When location is off and the driver is going available, the GPS
                            // prompt runs and the press stops here, with no overlay and no job.
                            if (!deviceCheck.locationVerify()) {
                                if (littleWomanNewBinding?.btnAvailabilityText?.text == context?.getString(R.string.become_available)) {
                                    deviceCheck.gpsCheck(true) { requestNewLocationData() }
                                    return@setOnTouchListener true
                                }
                            }
                        }

                        requestNewLocationData()
                        // Stays true from DOWN until release, cancel, leaving the button, or the
                        // hold completing.
                        isBeingClicked = true
                        job?.cancel()
                        job = lifecycleScope.launch {
                            showOverlay(it)
                            delay(timeToHoldBtnDriverAvailability.toLong())
                            // The job only applies the change if the press is still held once the
                            // delay ends. Clearing the flag here means a later UP shows no help
                            // hint, so the hint appears only after an early release.
                            if (isBeingClicked) {
                                isBeingClicked = false
                                updateDriverAvailability()
                                hideOverlay()
                            }
                        }
                    }

                    if (event.action == MotionEvent.ACTION_UP) {
                        hideOverlay()
                        if(isBeingClicked) showHelp()
                        isBeingClicked = false
                        job?.cancel()
                        littleWomanNewBinding?.btnAvailability?.performClick()
                    }

                    if (event.action == MotionEvent.ACTION_MOVE && isBeingClicked) {
                        if (!isMotionEventInsideView(v, event)) {
                            hideOverlay()
                            if (isBeingClicked) showHelp()
                            isBeingClicked = false
                            job?.cancel()
                            littleWomanNewBinding?.btnAvailability?.performClick()
                        }
                    }

                    if(event.action == MotionEvent.ACTION_CANCEL) {
                        hideOverlay()
                        if (isBeingClicked) showHelp()
                        isBeingClicked = false
                        job?.cancel()
                        littleWomanNewBinding?.btnAvailability?.performClick()
                    }

                    return@setOnTouchListener true
                }

                littleWomanNew?.let { littleWomanNew ->
                    it.addView(
                        littleWomanNew, it.childCount,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            } else {
                if (littleWoman?.parent != it) {
                    littleWomanBinding = null
                }
                if (littleWoman?.parent == it) return
                littleWomanBinding = NoDeliveriesAlertBinding.inflate(layoutInflater, it, false)

                littleWoman?.setOnClickListener {}

                littleWoman?.let { littleWoman ->
                    it.addView(
                        littleWoman, it.childCount,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            }
        }
    }

    private fun hideOverlayNoDeliveries() {
        binding?.awbListHolder?.let {
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableDriverAvailability) || DriverRepository.driverCache.base.isNullOrEmpty()) {
                if (littleWomanNew?.parent == it) {
                    it.removeView(littleWomanNew)
                    // Dropping the binding means the next show inflates a fresh view.
                    littleWomanNewBinding = null
                }
            } else {
                if (littleWoman?.parent == it) {
                    it.removeView(littleWoman)
                    littleWomanBinding = null
                }
            }
        }
    }

    internal val locationCallback: LocationCallback = object : LocationCallback() {}
    private fun requestNewLocationData() {
        // High accuracy with updates every 600 ms, and 500 ms at the fastest. The callback ignores
        // results. A null looper delivers on the calling thread's looper, which is the main thread
        // from the touch listener.
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 600
        mLocationRequest.fastestInterval = 500

        mFusedLocationClient.requestLocationUpdates(
            mLocationRequest, locationCallback, null
        )
    }

    internal var lastClickTime: Long = 0
    internal var isBeingClicked: Boolean = false
    private var rect: Rect? = null

    private fun isMotionEventInsideView(v: View, event: MotionEvent): Boolean {
        val rect = Rect(v.left, v.top, v.right, v.bottom)
        // event.x and event.y are relative to the view, while left and top are relative to its
        // parent, so both sides are in parent coordinates. Example: left 100, top 200, size
        // 300x80, touch at (50, 10) gives (150, 210), which is inside. Rect.contains excludes the
        // right and bottom edges.
        return rect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())
    }
}
