package br.com.draririo.motorista.grouped_delivery.ui.main

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.grouped_delivery.R
import br.com.draririo.motorista.grouped_delivery.adapter.GroupedListAdapter
import br.com.draririo.motorista.grouped_delivery.databinding.GroupLayoutFragBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ISummaryItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The ids are used only by the view model factory. activityViewModels scopes the model to the
 * activity, so a later fragment with other ids gets the existing model.
 */
class GroupedListFragment() :
    Fragment() {

    constructor(deliveryTypeId: String?, deliveryCafId: String) : this() {
        arguments = Bundle().apply {
            putString(DELIVERY_TYPE_ID, deliveryTypeId)
            putString(DELIVERY_CAF_ID, deliveryCafId)
        }
    }

    val viewModel: GroupedViewModel by activityViewModels {
        GroupedListViewModelFactory(requireArguments().getString(DELIVERY_TYPE_ID), requireArguments().getString(DELIVERY_CAF_ID)!!)
    }
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }
    private lateinit var binding: GroupLayoutFragBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding layout variables read viewmodel and fragment, so both are set before the view is
        // returned.
        binding = GroupLayoutFragBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.fragment = this
        // This lets bound LiveData stop updating the layout once the fragment's view is destroyed,
        // even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Summary table and address are shown only when enabled in remote config
        val show = remoteConfig.getBoolean(GROUPED_LIST_SUMMARY)
        // INVISIBLE keeps the hidden views' space in the layout, unlike GONE.
        binding.txtEndereco.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.tblSummary.visibility = if (!show) View.INVISIBLE else View.VISIBLE
        // The list starts as null and is skipped until loaded. Each emission builds a new adapter
        // and updates the toolbar count.
        viewModel.groupedList.observe(viewLifecycleOwner) { list ->
            list?.let {
                initializeGroupListRecyclerView(it)
                setListSizeText(it.size)
            }
        }

        // Without the flag no summary observers are registered, so the hidden table and address
        // stay unfilled.
        if (show) {
            viewModel.groupedListSummary.observe(viewLifecycleOwner) {
                it?.let { list -> initializeSummaryList(list) }
            }
            viewModel.summaryAdress.observe(viewLifecycleOwner) {
                // The `!!` throws if a null address is posted.
                setAddress(it!!)
            }
        }
    }

    private fun setListSizeText(size: Int) {
        binding.include.toolbarCountText.text = size.toString()
    }

    private fun setAddress(endereco: String) {
        binding.txtEndereco.text = endereco
    }

    private fun initializeGroupListRecyclerView(groupedList: List<IDelivery>) {
        val adapter = GroupedListAdapter(groupedList)
        binding.groupedListRecycler.adapter = adapter
        binding.groupedListRecycler.layoutManager = LinearLayoutManager(context)
    }

    /**
     * This clears tblSummary, then adds a header row and one row per item, so each emission shows
     * the latest summary once.
     */
    private fun initializeSummaryList(groupedList: List<ISummaryItem>) {
        binding.tblSummary.removeAllViews()
        val edition = TextView(requireContext())
        val amount = TextView(requireContext())
        val name = TextView(requireContext())
        // The weights 0.15, 0.65 and 0.2 add up to 1.0. They split the row into 15%, 65% and 20%
        // for quantity, name and edition.
        val layoutParamsAmount = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 0.15f
        )
        amount.text = resources.getText(R.string.quantidade)
        amount.setTypeface(null, Typeface.BOLD)
        amount.layoutParams = layoutParamsAmount
        amount.gravity = Gravity.START
        val layoutParamsName = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 0.65f
        )
        name.text = resources.getText(R.string.revistas)
        name.setTypeface(null, Typeface.BOLD)
        name.layoutParams = layoutParamsName
        val layoutParamsEdition = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f
        )
        edition.text = resources.getText(R.string.edicao)
        edition.setTypeface(null, Typeface.BOLD)
        edition.layoutParams = layoutParamsEdition
        edition.gravity = Gravity.END
        val row = TableRow(requireContext())
        row.addView(amount)
        row.addView(name)
        row.addView(edition)
        val params = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
        )
        row.layoutParams = params
        binding.tblSummary.addView(row)
        for (item: ISummaryItem in groupedList) {
            val amountRow = TextView(requireContext())
            val editionRow = TextView(requireContext())
            val nameRow = TextView(requireContext())
            editionRow.gravity = Gravity.END
            amountRow.gravity = Gravity.CENTER
            nameRow.gravity = Gravity.START
            // The same LayoutParams objects are shared by the header and every row, so a change to
            // one affects the whole column.
            amountRow.layoutParams = layoutParamsAmount
            editionRow.layoutParams = layoutParamsEdition
            nameRow.layoutParams = layoutParamsName
            editionRow.text = item.edition
            amountRow.text = item.quantity.toString()
            nameRow.text = item.name
            val row = TableRow(requireContext())
            row.layoutParams = params
            row.addView(amountRow)
            row.addView(nameRow)
            row.addView(editionRow)
            row.layoutParams = params
            binding.tblSummary.addView(row)
        }
    }

    fun finishActivity(success: Boolean) {
        if (success) {
            // The activity's own intent is passed back as the result data. Every call is a no-op
            // once the fragment is detached.
            activity?.setResult(Activity.RESULT_OK, activity?.intent)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED, activity?.intent)
        }
        activity?.finish()
    }

    companion object {
        /**
         * Argument keys for the ids, kept in the arguments so the fragment manager can build the
         * fragment again after the activity is recreated.
         */
        private const val DELIVERY_TYPE_ID = "deliveryTypeId"
        private const val DELIVERY_CAF_ID = "deliveryCafId"

        fun newInstance(deliveryTypeId: String?, deliveryCafId: String) =
            GroupedListFragment(deliveryTypeId, deliveryCafId)
    }
}
