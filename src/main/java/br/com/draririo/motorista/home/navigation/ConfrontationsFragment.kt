package br.com.draririo.motorista.home.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowActivity
import br.com.draririo.motorista.dialogs.deliveriesOnSameAddress
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.confrontation.data.ConfrontationListRepository
import br.com.draririo.motorista.home.confrontation.recyclerView.BaseAdapter
import br.com.draririo.motorista.home.confrontation.recyclerView.ConfrontationAdapter
import br.com.draririo.motorista.home.confrontation.recyclerView.LinearLayoutManagerWrapper
import br.com.draririo.motorista.home.databinding.NoDeliveriesAlertBinding
import br.com.draririo.motorista.home.navigation.utils.getDeliveryLocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import br.com.draririo.motorista.utils.ActionTypeStyleItem
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private to this file, so it does not clash with JournalFragment.kt's constant.
 */
private const val KEY_RECYCLER_STATE = "recycler_state"

class ConfrontationsFragment : BaseMainListFragment() {

    private val cardClickListener = object : BaseAdapter.OnClickListener<Confrontation> {
        override fun onClick(item: Confrontation, view: View, index: Int) {

            (activity as MainActivity?)?.hideSoftKeyboard()

            // With any confrontation already selected and multi-selection allowed by the MAIN
            // style, any tap toggles the item. With none selected, a tap selects it. Otherwise
            // only a tap on the selected item toggles it, so without multi-selection a second
            // item cannot be added next to it.
            if (deliveryViewModel.getSelectedConfrontations().size > 0
                && mainStyle.isMultipleSelection == true
            ) {
                deliveryViewModel.checkConfrontation(item)
                adapter?.notifyItemChanged(index, item)
            } else if (deliveryViewModel.getSelectedConfrontations().size <= 0) {
                deliveryViewModel.checkConfrontation(item)
                adapter?.notifyItemChanged(index, item)
            } else {
                if (item.selected == true) {
                    deliveryViewModel.checkConfrontation(item)
                    adapter?.notifyItemChanged(index, item)
                }
            }
        }
    }

    private val mapClickListener = object : BaseAdapter.OnClickListener<Confrontation> {
        override fun onClick(item: Confrontation, view: View, index: Int) {
            CoroutineScope(Dispatchers.IO).launch {

                (activity as BaseActivity?)?.trackEvent(
                    "button_open_map_confr_frag",
                    "origin_list"
                )
                val intent = Intent(Intent.ACTION_VIEW)
                (activity as MainActivity?)?.let { activity ->
                    val location = item.address?.let { address ->
                        activity.getDeliveryLocation(address)
                    }
                    intent.data = location
                    intent.setPackage("com.google.android.apps.maps")
                }
                // setPackage limits the intent to Google Maps. If no activity handles it,
                // startActivity throws, and the exception is recorded instead of crashing. If the
                // activity is already gone, the intent goes out without data or package.
                try {
                    startActivity(intent)
                } catch (nf: Exception) {
                    crashlythics().recordException(nf)
                }
            }
        }
    }

    override val query: Query?
        get() = deliveryViewModel.getQueryConfrontation()
    private var adapter: ConfrontationAdapter? = null

    private var _bindingNoDeliveriesAlert: NoDeliveriesAlertBinding? = null
    private val bindingNoDeliveriesAlert: NoDeliveriesAlertBinding?
        get() = _bindingNoDeliveriesAlert

    private var listStyleData: Map<String, StyleItem>? = null
    /**
     * Until a style arrives, the repository default is used.
     */
    override val listStyle: Map<String, StyleItem> get() = listStyleData ?: getDefaultListItem()
    /**
     * Without a MAIN entry, this fallback enables multi-selection.
     */
    override val mainStyle: StyleItem get() =
        listStyleData?.get("MAIN") ?: StyleItem(
            colorToolbar = "#E76A38",
            isMultipleSelection = true,
            title = "ACAREAÇÕES",
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bindingNoDeliveriesAlert = NoDeliveriesAlertBinding.inflate(layoutInflater)
        deliveryViewModel.getConfrontationListStyle()
        deliveryViewModel.clearConfrontationNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeListStyle()
    }

    override fun setupDeliverButton() {
        bindingActivityHomeBinding
            .buttonDeliver.text =
            getString(
                R.string.button_confrontation_string,
                deliveryViewModel.getSelectedCount().value
            )
        bindingActivityHomeBinding.buttonsLayout.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bindingNoDeliveriesAlert = null
    }

    private fun observeListStyle() {
        deliveryViewModel.getActualListStyle().observe(viewLifecycleOwner) {
            // An error falls back to the default style and still runs setup, so the list appears.
            // While loading, nothing happens and the loading dialog stays open.
            when (it) {
                is Result.Error -> {
                    listStyleData = getDefaultListItem()
                    setupBasic()
                }
                is Result.Loading -> {}
                is Result.Success -> {
                    listStyleData = it.data
                    setupBasic()
                }
            }
        }
    }

    private fun setupBasic() {
        observeAwbCount()
        observeActualFilter()
        setupFilterButtons()
        closeLoadingDialog()
    }

    private fun setupFilterButtons() {
        binding?.confrontationToggleGroup?.visibility = View.VISIBLE
        // The two toggles act as a radio pair. Unchecking one while the other is also unchecked
        // re-checks it, so one filter stays selected. Switching the filter resets the selected
        // count to 0.
        binding?.tgbConfrontationsClosed?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                deliveryViewModel
                    .getActualFilter()
                    .value = ConfrontationListRepository.ConfrontationFilter.Closed

                // The selection count is reset so the button text starts from 0 for the new
                // filter.
                deliveryViewModel.getSelectedCount().value = 0
            } else {
                if (!binding?.tgbConfratationsPending?.isChecked!!) {
                    binding?.tgbConfrontationsClosed?.isChecked = true
                }
            }
        }

        binding?.tgbConfratationsPending?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                deliveryViewModel
                    .getActualFilter()
                    .value = ConfrontationListRepository.ConfrontationFilter.Pending

                deliveryViewModel.getSelectedCount().value = 0
            } else {
                if (binding?.tgbConfrontationsClosed?.isChecked == true) return@setOnCheckedChangeListener
                binding?.tgbConfratationsPending?.isChecked = true
            }
        }
    }

    private fun getDefaultListItem() = ConfrontationListRepository.getDefaultListItem()

    private fun observeActualFilter() {
        deliveryViewModel
            .getActualFilter().observe(viewLifecycleOwner) { filter ->

                if (adapter == null) {
                    configureRecyclerView()
                } else {
                    query?.let {
                        adapter?.updateQuery(it)
                    }
                }

                filter?.let {
                    when (it) {
                        ConfrontationListRepository.ConfrontationFilter.Closed -> {
                            binding?.tgbConfratationsPending?.isChecked = false
                            binding?.tgbConfrontationsClosed?.isChecked = true
                        }
                        ConfrontationListRepository.ConfrontationFilter.Pending -> {
                            binding?.tgbConfratationsPending?.isChecked = true
                            binding?.tgbConfrontationsClosed?.isChecked = false
                        }
                        else -> { }
                    }
                }
            }
    }

    // Placeholder view shown over the list when there are no items
    private var littleWoman: View? = null
    private fun removeLittleWoman() {
        // Removes the placeholder only when it is attached to this container, so repeated non-zero
        // counts are harmless.
        if (littleWoman?.parent == binding?.baseMainRcvListHolder) {
            binding?.baseMainRcvListHolder?.removeView(littleWoman)
        }
    }

    private fun addLittleWoman() {
        binding?.baseMainRcvListHolder?.let { container ->

            if (littleWoman?.parent == container) return@let

            littleWoman = this.layoutInflater.inflate(
                R.layout.no_deliveries_alert,
                container,
                false
            ).also { view ->
                // Consume clicks so they don't reach the list below
                view.setOnClickListener { }
                NoDeliveriesAlertBinding.bind(view).littleWomamText?.text = getString(R.string.no_register)
            }

            // Added as the last child so it draws over the list. It reuses the list's layout
            // params, or MATCH_PARENT both ways when the list is absent.
            container.addView(
                littleWoman,
                container.childCount,
                binding?.baseMainRcvList?.layoutParams
                    ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    private fun observeAwbCount() {
        deliveryViewModel
            .getAwbCount().observe(viewLifecycleOwner) {
                // A null count counts as non-empty. Only exactly zero shows the placeholder.
                if (it == null || it != 0) removeLittleWoman() else addLittleWoman()
            }
    }

    private fun verifySameAddress(status: BaseElectricFenceActivity.OperationType) {
        // Remote config switch. When it is off, the flow opens without the same-address check.
        if (remoteConfig.getBoolean(RemoteConfigKeys.warnDeliveriesSameAddress)) {
            val others = otherItemsHere()
            // No other barcodes at these addresses means there is nothing to warn about.
            if (others.isEmpty()) {
                openConfrontationFlow(status)
            } else {
                others.addAll(deliveryViewModel.getSelectedAwbs().mapNotNull { it.barcode })
                // The warning shows the first selected confrontation's address.
                val confrontation = deliveryViewModel.getSelectedConfrontations().get(0)
                val address = confrontation.address
                deliveriesOnSameAddress(status, address!!.toStringShortAddress())
            }
        } else openConfrontationFlow(status)
    }

    fun openConfrontationFlow(status: BaseElectricFenceActivity.OperationType) {

        val localBundle = Bundle()

        // LastLocation is left out when no fix is known yet.
        deliveryViewModel.getLastLocation().value?.let { geolocation ->
            localBundle.putString("LastLocation", geolocation.toString())
        }
        localBundle.putString("OperationType", status.toString())

        // Selected ids are passed as strings, and everything travels in one nested bundle under
        // the "bundle" extra.
        localBundle.putStringArrayList("CheckedIds",
            ArrayList(deliveryViewModel.getSelectedConfrontations().map { it.id.toString() })
        )

        val intent = Intent(context, ConfrontationFlowActivity::class.java)
        intent.putExtra("bundle", localBundle)
        startActivity(intent)
    }

    override fun handleButtonDeliver() {
        (activity as BaseActivity?)?.trackEvent("button_success_conf_frag", "origin_list")
        verifySameAddress(BaseElectricFenceActivity.OperationType.SUCCESS)
    }

    override fun handleButtonFailure() {
        (activity as BaseActivity?)?.trackEvent("button_failure_conf_frag", "origin_list")
        verifySameAddress(BaseElectricFenceActivity.OperationType.FAILURE)
    }

    // Barcodes listed at the selected confrontations' addresses that are not selected themselves
    override fun otherItemsHere(): MutableList<String> {
        val adapter = (binding?.baseMainRcvList?.adapter as ConfrontationAdapter?)
        // Keyed by barcode in insertion order, so a barcode listed under two selected addresses
        // appears once, tagged with the later address.
        val barCodeByAddressMap = LinkedHashMap<String, String>()
        val itemsHere = LinkedHashMap<String, String>()
        deliveryViewModel.getSelectedConfrontations()
            .filter { doc -> doc.address != null }
            .forEach { doc ->
                val addresItems = adapter?.getBarCodesByAddress(doc.address.toString())
                addresItems?.forEach { barCodeByAddressMap.put(it, doc.address.toString()) }
            }

        // Barcodes of the selected confrontations themselves are left out. For example, with A
        // selected and its address listing A, B and C, the result is [B, C].
        barCodeByAddressMap.entries.forEach {
            val barcode = it.key
            val address = it.value
            var equal = false
            if (deliveryViewModel.getSelectedConfrontations().isNotEmpty()) {
                equal = deliveryViewModel.getSelectedConfrontations().any { confrontation ->
                    confrontation.barcode.equals(barcode)
                }
            }
            if (!equal) itemsHere.put(barcode, address)
        }
        return itemsHere.keys.toMutableList()
    }

    private fun getAdapter(): ConfrontationAdapter? {
        // Created lazily, and only when a query exists. Otherwise this returns null and the list
        // gets no adapter.
        if (adapter == null) {
            query?.let {
                adapter = ConfrontationAdapter(
                    viewLifecycleOwner,
                    query = it,
                    styleItems = listStyle,
                    awbCount = getAwbCount(),
                    getAction = this::getActionByStyleItem,
                    onListEmpty = {}
                )
            }
        }
        return adapter
    }

    override fun configureRecyclerView() {
        binding?.baseMainRcvList?.let {
            it.context?.let { context ->
                it.adapter = getAdapter()
                it.layoutManager = LinearLayoutManagerWrapper(context)
            }
        }
    }
    override fun getActionByStyleItem(actionName: String): BaseAdapter.OnClickListener<Confrontation>? =
        when (ActionTypeStyleItem.valueOf(actionName)) {
            ActionTypeStyleItem.CARD_CLICK -> cardClickListener
            ActionTypeStyleItem.MAP_CLICK -> mapClickListener
            else -> null
        }

    override val layoutRes: Int get() = R.layout.base_main_list_fragment
}
