package br.com.draririo.motorista.secondaryTransfer.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.MonitoringSummaryFragmentBinding
import br.com.draririo.motorista.home.filter.BarcodeSearch
import br.com.draririo.motorista.secondaryTransfer.MonitoringActivity
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferViewModel
import br.com.draririo.motorista.secondaryTransfer.adapter.MonitoringSummary
import br.com.draririo.motorista.secondaryTransfer.adapter.MonitoringSummaryAdapter
import br.com.draririo.motorista.secondaryTransfer.adapter.PreCaf
import br.com.draririo.motorista.secondaryTransfer.adapter.PreDeliveryViewHolder
import br.com.draririo.motorista.secondaryTransfer.adapter.getFirebaseAdapter
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.google.firebase.firestore.QuerySnapshot
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class MonitoringSummaryFragment : Fragment() {

    private var _binding: MonitoringSummaryFragmentBinding? = null

    var monitoring: Int? = 0
    var name: String? = null
    var cpf: String? = null
    var cafId: String? = null
    private var status: String? = null
    private var totalDeliveries: Int = 0
    var actualDriverConcluded: Int? = 0
    private lateinit var firebaseAdapter: FirestoreRecyclerAdapter<PreDeliveryItem, PreDeliveryViewHolder>
    private var concludedList: MutableList<Int> = mutableListOf()
    private var cpfDrivers: ArrayList<*>? = null

    private var dataSourceFiltered: MutableList<MonitoringSummary>? = mutableListOf()
    private var dataSourceCopy: MutableList<MonitoringSummary>? = mutableListOf()
    val dataSource: MutableList<MonitoringSummary> = mutableListOf()
    var preDeliveriesItems: QuerySnapshot? = null

    var registerItemsAdapter: MonitoringSummaryAdapter? = null
    private lateinit var filter: SearchView.OnQueryTextListener

    /**
     * Resolved on first use and then kept. It is null only when no activity is attached at that
     * moment.
     */
    private val bindingActivitySecondaryTransferMonitoring by lazy {
        (activity as MonitoringActivity?)?.binding
    }

    private val viewModel: SecondaryTransferViewModel by activityViewModels()


    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = MonitoringSummaryFragmentBinding.inflate(inflater, container, false)

        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding must not outlive the view. Callbacks that run after this find null and
        // skip their view updates.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.getAwbCount()).postValue(null)

        // Only a driver with cafOwner true stays on this screen. False or null closes the activity
        // with RESULT_OK.
        if (DriverRepository.getDriverCache().cafOwner == false || DriverRepository.getDriverCache().cafOwner == null) {
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }

        // The deliveriesTotal extra is required and must be numeric. A missing extra becomes the
        // text "null", and toInt() then throws.
        totalDeliveries = activity?.intent?.extras?.get("deliveriesTotal").toString().toInt()
        // Kept in the activity-scoped view model so checkTracking can show it again on return to
        // the summary list.
        viewModel.awbTotalCount = totalDeliveries
        val preDeliveries = viewModel.getPreDeliveries()
        preDeliveries.addOnSuccessListener { snapshot ->
            preDeliveriesItems = snapshot
        }
        bindingActivitySecondaryTransferMonitoring?.preDeliveriesCountMonitoring?.text =
            totalDeliveries.toString()

        bindingActivitySecondaryTransferMonitoring?.imgBackSecTransferMonitoring?.setOnClickListener {
            activity?.onBackPressed()
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // In the single-owner view (monitoring 1), back returns to the summary list. From the
            // summary list it closes the activity.
            if (monitoring != 1) {
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            } else {
                monitoring = 0
                configureAwbRecyclerView()
                checkTracking()
            }
        }

        bindingActivitySecondaryTransferMonitoring?.stTittleBarTvMonitoring?.text =
            getString(R.string.new_deliveries)

        val preCafMonitoringSummaries = viewModel.getPreCafMonitoringSummaries()
        preCafMonitoringSummaries.addOnSuccessListener { snapshot ->
            if (snapshot.isEmpty) {
                // With no pre-CAF documents, none of the adapter, search filter or scanner
                // listener below is set up.
                return@addOnSuccessListener
            } else {
                snapshot.documents.forEach { doc ->
                    doc?.toObject(PreCaf::class.java)?.let { preCaf ->
                            preCaf.monitoringSummary?.let { summaries ->
                                summaries.forEach {
                                    // Each summary is tagged with the id of the PreCaf document
                                    // that holds it.
                                    it.preCaf = preCaf.id
                                }
                                dataSource.addAll(summaries)
                            }
                    }
                }
            }
                registerItemsAdapter =
                    context?.let {
                        MonitoringSummaryAdapter(
                            "Sem motorista",
                            resources,
                            it,
                            dataSource,
                            concludedList,
                            object : MonitoringSummaryAdapter.MonitoringSummaryAction {
                                override fun onClick(
                                    cpfClick: String?,
                                    cafIdClick: String?,
                                    nameClick: String?,
                                    positionClick: Int?
                                ) {
                                    name = nameClick
                                    cpf = cpfClick
                                    // 1 marks the single-owner delivery view that checkTracking
                                    // and configureAwbRecyclerView switch on.
                                    monitoring = 1
                                    cafId = cafIdClick
                                    actualDriverConcluded =
                                        if (positionClick == null || nameClick == null) {
                                            0
                                        } else {
                                            // positionClick is the row's position, which the adapter
                                            // also reads concludedList by, with 0 past its end.
                                            // Without a name or position, the count shown is 0.
                                            concludedList.getOrNull(positionClick) ?: 0
                                        }
                                    configureAwbRecyclerView()
                                    checkTracking()
                                }
                            })
                    }

                registerItemsAdapter?.setHasStableIds(true)

                // From here the field no longer refers to the list passed to the adapter
                // constructor. Counts reach the adapter only through the clear and copy below, each
                // at its row's position.
                concludedList = MutableList(dataSource.size) { 0 }
                dataSource.forEachIndexed { index, monitoringSummary ->
                    monitoringSummary.driverAwbOwner?.cpf?.let { cpfDriver ->
                        viewModel.getConcludedDeliveries(cpfDriver).addOnSuccessListener {
                            concludedList[index] = it.documents.size
                            registerItemsAdapter?.concludedList?.clear()
                            registerItemsAdapter?.concludedList?.addAll(concludedList)
                            registerItemsAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                binding?.deliveryOwnersRv?.apply {
                    adapter = registerItemsAdapter
                    layoutManager = LinearLayoutManager(context)
                }

                filter = object : SearchView.OnQueryTextListener {
                    var searchQuery = ""

                    override fun onQueryTextSubmit(query: String): Boolean {
                        bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.clearFocus()
                        hideSoftKeyboard()
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        searchQuery = newText
                        bindingActivitySecondaryTransferMonitoring?.pbProcessTextMonitoring?.visibility =
                            View.VISIBLE
                        // Each keystroke schedules a run 1000 ms later. A run whose text no longer
                        // matches the latest query returns at once, so only the last text typed
                        // within a second is filtered. Typing "12" then "123" quickly drops the
                        // "12" run.
                        Handler().postDelayed({
                            if (newText != searchQuery) {
                                return@postDelayed
                            }

                            if (searchQuery.isNotBlank()) {
                                dataSourceCopy?.clear()
                                dataSourceFiltered?.clear()

                                dataSourceCopy?.addAll(dataSource)
                                // preDeliveriesItems stays null until getPreDeliveries succeeds,
                                // so until then barcodes are not searched.
                                preDeliveriesItems?.documents?.filter { docSnapshot ->
                                    val barcode = docSnapshot.get("barcode").toString()
                                    barcode.contains(
                                        searchQuery
                                    )
                                }?.forEach { docSnapshot ->

                                    dataSourceCopy?.filter { summary ->
                                        summary.driverAwbOwner?.cpf == docSnapshot.get("driverAwbOwner.cpf")
                                    }?.let { monitoringSummaries ->
                                        if (monitoringSummaries.isNotEmpty()) {
                                            // A driver with several matching barcodes would be
                                            // found once per barcode. Comparing the first
                                            // summary's driverAwbOwner adds that driver's
                                            // summaries only once.
                                            val monitoringSummaryWasntAdded =
                                                dataSourceFiltered?.find { monitoringSummary ->
                                                    monitoringSummary.driverAwbOwner == monitoringSummaries[0].driverAwbOwner
                                                } == null

                                            if (monitoringSummaryWasntAdded) {
                                                dataSourceFiltered?.addAll(monitoringSummaries)
                                            }
                                        }
                                    }
                                }

                                // Summaries without a driverAwbOwner match the upper-cased "SEM
                                // MOTORISTA" label. The cpf match is case-sensitive and the name
                                // match is not.
                                dataSourceCopy?.filter { valor: MonitoringSummary ->

                                    valor.driverAwbOwner?.let {
                                        it.cpf?.contains(
                                            searchQuery
                                        ) == true ||
                                                (it.name?.uppercase()
                                                    ?.contains(searchQuery.uppercase()) == true)
                                    } ?: "SEM MOTORISTA".contains(searchQuery.uppercase())
                                }?.let { monitoringSummaries ->
                                    dataSourceFiltered?.addAll(monitoringSummaries.filterNot { item -> dataSourceFiltered?.contains(item) == true })
                                }
                                // A blank query restores the full dataSource instead of the
                                // filtered copy.
                                registerItemsAdapter?.dataSource = dataSourceFiltered
                            } else {
                                registerItemsAdapter?.dataSource = dataSource
                            }

                            registerItemsAdapter?.notifyDataSetChanged()
                            bindingActivitySecondaryTransferMonitoring?.pbProcessTextMonitoring?.visibility =
                                View.GONE
                        }, 1000)
                        return true
                    }
                }
                bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.setOnQueryTextListener(
                    filter
                )
                if (activity?.intent?.extras?.get("searchQuery") != null) {
                    cpfDrivers = if (activity?.intent?.extras?.get("cpfDrivers") != null) {
                        activity?.intent?.extras?.get("cpfDrivers") as ArrayList<*>
                    } else {
                        arrayListOf<Any>()
                    }
                    // Passing true submits the query, so the search runs as soon as the screen
                    // opens with a searchQuery extra.
                    bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.setQuery(
                        activity?.intent?.extras?.get(
                            "searchQuery"
                        ).toString(), true
                    )
                    //Add focus.
                    bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.isIconified = false

                    // Expanding the search view above can bring up the keyboard, which is hidden
                    // again here.
                    this.hideSoftKeyboard()
                }

                bindingActivitySecondaryTransferMonitoring?.monitoringScannerButton?.setOnClickListener {
                    BarcodeSearch(requireActivity()).scan(barcodeCallback)
                }

        }


        // The two toggles exclude each other. Unchecking one leaves status null, and that null is
        // passed unchanged to the delivery queries.
        binding?.tgbFailure?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding?.tgbSuccess?.isChecked = false
            status = if (isChecked) "insucesso"
            else null
            configureAwbRecyclerView()
        }

        binding?.tgbSuccess?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding?.tgbFailure?.isChecked = false
            status = if (isChecked) "concluida"
            else null
            configureAwbRecyclerView()
        }

        checkTracking()
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused there is no window token, so nothing is hidden.
        val view = activity?.currentFocus ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.let { search ->
                var text = result.text
                // Only the last 9 characters of a longer barcode are searched
                if (text.length > 9) {
                    // A 13-character barcode keeps its characters 5 to 13.
                    text = text.substring(text.length - 9)
                }
                search.setQuery(text, true)
            }
            bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.isIconified = false
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    fun checkTracking() {
        // Any state other than 1, including null, shows the summary header with search and
        // scanner. State 1 shows the filters and this owner's concluded count.
        if (monitoring == null || monitoring != 1) {
            bindingActivitySecondaryTransferMonitoring?.monitoringDriverConcludedQuantity?.visibility =
                View.GONE
            bindingActivitySecondaryTransferMonitoring?.stTittleBarTvMonitoring?.text =
                getString(R.string.track_deliveries)
            bindingActivitySecondaryTransferMonitoring?.preDeliveriesCountMonitoring?.visibility =
                View.VISIBLE
            bindingActivitySecondaryTransferMonitoring?.preDeliveriesCountMonitoring?.text =
                viewModel.awbTotalCount.toString()
            bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.visibility = View.VISIBLE
            bindingActivitySecondaryTransferMonitoring?.monitoringScannerButton?.visibility =
                View.VISIBLE
            binding?.ctlMonitoringFilters?.visibility = View.GONE

        } else {
            binding?.ctlMonitoringFilters?.visibility = View.VISIBLE
            bindingActivitySecondaryTransferMonitoring?.stTittleBarTvMonitoring?.text =
                if (name != null) {
                    getString(R.string.caf_with_driver, name, cafId)
                } else {
                    getString(R.string.no_drivers)
                }
            bindingActivitySecondaryTransferMonitoring?.monitoringDriverConcludedQuantity?.visibility =
                View.VISIBLE
            bindingActivitySecondaryTransferMonitoring?.monitoringDriverConcludedQuantity?.text =
                resources.getString(
                    R.string.concluded_deliveries,
                    actualDriverConcluded
                )
            bindingActivitySecondaryTransferMonitoring?.monitoringSearch?.visibility = View.GONE
            bindingActivitySecondaryTransferMonitoring?.monitoringScannerButton?.visibility = View.GONE
            bindingActivitySecondaryTransferMonitoring?.preDeliveriesCountMonitoring?.text =
                totalDeliveries.toString()
            bindingActivitySecondaryTransferMonitoring?.preDeliveriesCountMonitoring?.visibility =
                View.VISIBLE
        }
    }

    fun configureAwbRecyclerView() {

        val docs = firebaseDriver()
        docs.addOnSuccessListener { doc ->
            if (cafId == null) {
                activity?.onBackPressed()
                return@addOnSuccessListener
            }
            // A cpf picks the per-owner query. A null cpf, as for a summary without a driver, uses
            // the query by cafId alone.
            cpf?.let {
                firebaseAdapter = getFirebaseAdapter(
                    requireActivity(),
                    viewModel.getDeliveryQueryByOwner(
                        doc.data?.get("cpf").toString(),
                        it,
                        cafId!!,
                        status
                    ),
                    monitoring
                )
            }
                ?: run {
                    firebaseAdapter = getFirebaseAdapter(
                        requireActivity(),
                        viewModel.getDeliveryQuery(
                            doc.data?.get("cpf").toString(),
                            cafId!!,
                            status
                        ),
                        monitoring
                    )
                }

            binding?.deliveryOwnersRv?.let {
                // Any monitoring other than 0, including null, shows the Firestore adapter. Only 0
                // shows the summary adapter.
                it.adapter = if (monitoring == null || monitoring != 0) firebaseAdapter else registerItemsAdapter
                it.layoutManager = GridLayoutManager(
                    it.context,
                    1
                )
            }
            // The count is read after a fixed 500 ms, not on a load event, so it reflects whatever
            // the adapter holds at that moment.
            Handler().postDelayed( {
                viewModel.getAwbCount().postValue(firebaseAdapter.itemCount)
            }, 500)
        }
    }
}
