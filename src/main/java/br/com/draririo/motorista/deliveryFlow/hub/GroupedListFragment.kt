package br.com.draririo.motorista.deliveryFlow.hub

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.GroupedListAdapter
import br.com.draririo.motorista.deliveryFlow.util.GroupedListB2BAdapter
import br.com.draririo.motorista.deliveryFlow.util.MultipleDeliveryBarcodeScanner
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DfGroupedListFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ISummaryItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * File-private, so changing this value affects only lookups made in this file.
 */
private const val TIME_TO_END_POSITION = "time_to_end_position"

open class GroupedListFragment(val warning: Int, val finalize: DeliveryFlowAction) :
    Fragment() {

    /**
     * Cleared in onDestroyView. Every access goes through binding?, so calls made after the view
     * is gone do nothing.
     */
    private var _binding: DfGroupedListFragmentBinding? = null
    private val binding get() = _binding

    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    /**
     * Read once, when the fragment is constructed. A Remote Config change after that has no effect
     * on this instance.
     */
    private val timeToEnd = remoteConfig.getLong("time_to_end_position")

    private val listOfScan = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DfGroupedListFragmentBinding.inflate(inflater, container, false)
        binding?.deliveryViewModel = deliveryFlowViewModel
        binding?.dfFragment = this
        setHasOptionsMenu(true)
        deliveryFlowViewModel.initGroupedSimpleDelivery()
        observeLocationUpdates()
        verifyAccuracy()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.verifyGPS()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (remoteConfig.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
            if (!deliveryFlowViewModel.electricFenceIgnoreChecked && !deliveryFlowViewModel.electricFenceNotice) {
                // Posting to the view runs the navigation after onViewCreated returns, not while
                // the view is still being set up. The warning appears only when the fence is
                // enabled and neither the ignore flag nor the notice flag is set.
                view.post {
                    findNavController().navigate(warning)
                }
            }
        }

        // Back leaves the whole flow with RESULT_CANCELED. It does not pop the fragment. Because
        // the callback is tied to viewLifecycleOwner, it is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }

        val isSummary = remoteConfig.getBoolean(RemoteConfigKeys.groupedListSummary)

        // INVISIBLE keeps the space reserved in the layout, unlike GONE. The summary table is
        // never shown for B2B.
        binding?.dfTxtEndereco?.visibility = if (isSummary) View.VISIBLE else View.INVISIBLE
        binding?.dfTblSummary?.visibility =
            if (isSummary && deliveryFlowViewModel.type != Delivery.Types.B2B) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // A null list hides the list and both buttons. The partial-refusal button is shown only
        // for B2B deliveries.
        deliveryFlowViewModel.groupedList?.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.dfGroupedListRecycler?.visibility = View.VISIBLE
                binding?.dfGroupedConfirmBtn?.visibility = View.VISIBLE
                binding?.dfGroupedPartialRefusedBtn?.visibility =
                    if (deliveryFlowViewModel.type == Delivery.Types.B2B) View.VISIBLE else View.GONE
                initializeList(it)
                setListSizeText(it.size)
            } else {
                binding?.dfGroupedListRecycler?.visibility = View.GONE
                binding?.dfGroupedConfirmBtn?.visibility = View.GONE
                binding?.dfGroupedPartialRefusedBtn?.visibility = View.GONE
            }
        }

        if (isSummary) {
            deliveryFlowViewModel.groupedListSummary?.observe(viewLifecycleOwner) {
                // A null or empty summary leaves the table as it is.
                if (!it.isNullOrEmpty()) {
                    initializeSummaryList(it)
                }
            }
            deliveryFlowViewModel.summaryAdress?.observe(viewLifecycleOwner) {
                setAddress(it!!)
            }
        }
    }

    private fun observeLocationUpdates() {
        deliveryFlowViewModel.accuracy.observe(viewLifecycleOwner) {
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(
                binding?.dfGroupedGPSText,
                it ?: Float.MAX_VALUE
            )
            // Enable the buttons once the GPS accuracy reaches the configured threshold
            if (it != null && it <= deliveryFlowViewModel.paramsAccuracy.first()
                    .toInt()
            ) {
                showButton()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setListSizeText(listSize: Int) {
        binding?.dfGroupedToolbarInc?.dfToolbarCountText?.text = listSize.toString()
    }

    private fun setAddress(address: String) {
        binding?.dfTxtEndereco?.text = address
    }

    private fun showButton() {
        binding?.dfGroupedConfirmBtn?.isEnabled = true
        binding?.dfGroupedPartialRefusedBtn?.isEnabled = true
    }

    // Enables the buttons after the configured timeout (in seconds) regardless of accuracy
    private fun verifyAccuracy() {
        // The delay is in seconds, so 30 becomes 30000 ms. After that the buttons are enabled
        // whatever the accuracy. Handler() binds to the calling thread's looper, the main thread
        // here. Once onDestroyView has cleared the binding, showButton does nothing.
        Handler().postDelayed({ showButton() }, timeToEnd * 1000)
    }

    private fun initializeList(groupedList: List<IDelivery>) {
        if (deliveryFlowViewModel.type == Delivery.Types.B2B) {
            initializeGroupListB2bRecyclerView(groupedList)
        } else {
            initializeGroupListRecyclerView(groupedList)
        }
    }

    private fun initializeGroupListRecyclerView(groupedList: List<IDelivery>) {
        this.also {
            val adapter = GroupedListAdapter(groupedList)
            binding?.dfGroupedListRecycler?.let { recyclerView ->
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
    }

    private fun initializeGroupListB2bRecyclerView(groupedList: List<IDelivery>) {
        this.also {
            val adapter = GroupedListB2BAdapter(groupedList)
            binding?.dfGroupedListRecycler?.let { recyclerView ->
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
        // Null and empty barcodes are dropped. This list is what partialRefused sends to the
        // scanner.
        listOfScan.clear()
        listOfScan.addAll(groupedList.map { it.barcode ?: "" }.filter { it.isNotEmpty() })
    }

    /**
     * Builds a header row, then one row per item. Quantity, name and edition take weights 0.15,
     * 0.65 and 0.20, which sum to 1.0. The variable numbering does not match the column order. One
     * LayoutParams instance per column is shared by every row.
     */
    private fun initializeSummaryList(groupedList: List<ISummaryItem>) {
        var column1: TableRow.LayoutParams
        var column2: TableRow.LayoutParams
        var column3: TableRow.LayoutParams
        val column1Text = TextView(context)
        val column3Text = TextView(context)
        val column2Text = TextView(context)
        column2 = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT, 0.15f
        )
        column1Text.text = resources.getText(R.string.df_grouped_qntd)
        column1Text.setTypeface(null, Typeface.BOLD)
        column1Text.layoutParams = column2
        column1Text.gravity = Gravity.START
        column1 = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT, 0.65f
        )
        column3Text.text = resources.getText(R.string.df_grouped_rev)
        column3Text.setTypeface(null, Typeface.BOLD)
        column3Text.layoutParams = column1
        column3 = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT, 0.20f
        )
        column2Text.text = resources.getText(R.string.df_grouped_edit)
        column2Text.setTypeface(null, Typeface.BOLD)
        column2Text.layoutParams = column3
        column2Text.gravity = Gravity.END
        val tableRowTitle = TableRow(requireContext())
        tableRowTitle.addView(column1Text)
        tableRowTitle.addView(column3Text)
        tableRowTitle.addView(column2Text)
        tableRowTitle.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT, 1.0f
        )
        binding?.dfTblSummary?.addView(tableRowTitle)
        for (delivery: ISummaryItem in groupedList) {
            val qntdText = TextView(context)
            val edText = TextView(context)
            val revText = TextView(context)
            edText.gravity = Gravity.END
            qntdText.gravity = Gravity.CENTER
            revText.gravity = Gravity.START
            qntdText.layoutParams = column2
            edText.layoutParams = column3
            revText.layoutParams = column1
            edText.text = delivery.edition
            qntdText.text = delivery.quantity.toString()
            revText.text = delivery.name
            val tableRow = TableRow(requireContext())
            tableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f
            )
            tableRow.addView(qntdText)
            tableRow.addView(revText)
            tableRow.addView(edText)
            tableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f
            )
            binding?.dfTblSummary?.addView(tableRow)
        }
    }

    /**
     * Confirming needs a view; without one, neither the event nor the action is sent. Declining
     * goes through onBackPressed, which reaches the callback above and finishes the activity.
     */
    fun next(isContinue: Boolean) {
        if (isContinue) {
            view?.let {
                (activity as BaseActivity?)?.trackEvent(
                    "button_confirm_grouped_list_frag",
                    "origin_list"
                )
                finalize.sendAction(it, resources, this)
            }
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * This is registered when the fragment is constructed, because registerForActivityResult must
     * be called before the fragment is created. Navigation needs RESULT_OK, "scanned" set to true
     * and a non-empty "barcodes" list.
     */
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    if (data.getBooleanExtra("scanned", false) && data.hasExtra("barcodes")) {
                        val barcodes = data.getStringArrayListExtra("barcodes")
                        if (!barcodes.isNullOrEmpty()) {
                            // Both fields are set before navigating, so the refused screen reads
                            // this partial-refusal state.
                            deliveryFlowViewModel.partialRefusedList = barcodes
                            deliveryFlowViewModel.partialRefused = true
                            findNavController().safeNavigate(R.id.refusedFragment2)
                        }
                    }
                }
            }
        }

    fun partialRefused() {
        val intent = Intent(context, MultipleDeliveryBarcodeScanner::class.java)
        // The scanner gets the delivery type plus the barcodes collected from the B2B list. For
        // other types that list stays empty.
        intent.putExtra("deliveryType", deliveryFlowViewModel.type)
        intent.putStringArrayListExtra("deliveryListBarcode", listOfScan)
        register.launch(intent)
    }
}
