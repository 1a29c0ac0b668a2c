package br.com.draririo.motorista.texWay.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.TexWayInProgressRoutedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import br.com.draririo.motorista.texWay.TexWayActivity
import br.com.draririo.motorista.texWay.adapter.TexWayInProgressAdapter
import br.com.draririo.motorista.texWay.model.InitializeStates
import br.com.draririo.motorista.texWay.model.RoutedFlowStates
import br.com.draririo.motorista.texWay.model.ViewStates
import br.com.draririo.motorista.utils.DateUtils

class TexWayInProgressRoutedFragment : TexWayBaseFragment() {

    private var _binding: TexWayInProgressRoutedFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Filled only by a Success from routedItems; showConcluded and showPending must not run before
     * that.
     */
    private lateinit var items: List<RoutedItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TexWayInProgressRoutedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding.
        setupObserverRoutedItems()
        setupObserverStatusCount()
        setupObserverRoutedData()
        setupObserverFilter()
        addClickListener()
    }

    private fun setupObserverStatusCount() {
        viewModel.pendingCount.observe(viewLifecycleOwner) {
            binding.cPending.text = getString(
                R.string.pending_filter,
                it
            )
        }
        viewModel.concludedCount.observe(viewLifecycleOwner) {
            binding.cConcluded.text = getString(
                R.string.concluded_filter,
                it
            )
        }
    }

    private fun setupObserverFilter() {
        viewModel.checkConcluded.observe(viewLifecycleOwner) {
            showConcluded()
        }
        viewModel.checkPending.observe(viewLifecycleOwner) {
            showPending()
        }
    }

    private fun showConcluded() {
        // Unchecking the other chip fires its own listener with false, so only one filter stays
        // checked.
        binding.cPending.isChecked = false
        setupRecyclerView(
            items.filter {
                it.status.equals(Delivery.Status.CONCLUIDA)
            }.toMutableList(), viewModel.routeStatus
        )
    }

    private fun showPending() {
        // Same as showConcluded: clearing the concluded chip leaves the pending filter as the only
        // one checked.
        binding.cConcluded.isChecked = false
        setupRecyclerView(
            items.filter {
                !it.status.equals(Delivery.Status.CONCLUIDA)
            }.toMutableList(), viewModel.routeStatus
        )
    }

    private fun setupRecyclerView(
        items: List<RoutedItem>,
        routeStatus: MutableLiveData<String>
    ) {
        (activity as TexWayActivity?)?.let {
            binding.texwayInprogressRecyclerview.adapter =
                TexWayInProgressAdapter(
                    binding.texwayInprogressRecyclerview,
                    items, routeStatus, it.inProgressStartMapAddOnClickListener,
                    viewModel
                )
            binding.texwayInprogressRecyclerview.layoutManager = LinearLayoutManager(it)
        }
    }

    private fun addClickListener() {
        binding.inProgressStartButton.setOnClickListener {

            viewModel.startRoute()
        }
        binding.viewRouteButton.setOnClickListener {
            viewModel.viewState.postValue(ViewStates.VISUALIZE_ROUTE)
        }

        binding.editButtonReadyToBegin.setOnClickListener {
            viewModel.routedFlowState.postValue(RoutedFlowStates.EDITING)
        }

        binding.iprIconBack.setOnClickListener {
            val sharedPreferences =
                activity?.getSharedPreferences("texway_delivery", Context.MODE_PRIVATE)
            sharedPreferences?.edit()?.apply {
                remove("searchDelivery")
                // commit writes synchronously, so the removal is stored before the activity
                // finishes.
                commit()
            }
            activity?.finish()
        }

        binding.btnRestartRouting.setOnClickListener {
            viewModel.updateRoutedStatus("EDITING")
        }
        binding.cConcluded.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checkFilter("concluded", isChecked)
        }
        binding.cPending.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checkFilter("pending", isChecked)
        }
    }

    /**
     * Totals cover the end leg plus ENTREGAR items only. Example: endDistance 2.5 and item
     * distances 3.0 and 4.7 give 10.2, shown as 10 KM; endTimeToDistance 90 plus an item time of
     * 120.9, cut to 120, gives 210 seconds.
     */
    private fun calcRemainingItens(items: List<RoutedItem>) {
        var distance = 0.0
        var times = 0.0
        var pedings = 0

        viewModel.routedData.value.let {
            // Assumes routedData already holds Result.Success; any other value, including null,
            // fails this cast.
            val routedData = (it as Result.Success).data

            distance += routedData.endDistance ?: 0.0
            times += routedData.endTimeToDistance ?: 0.0

            items.forEach {
                // Other statuses that are not CONCLUIDA still count as pending in the chips, but
                // add no stop, distance or time here.
                if (it.status == Delivery.Status.ENTREGAR) {
                    it.distance.let { itemDistance ->
                        distance += itemDistance ?: 0.0
                    }
                    it.time.let { itemTime ->
                        // whole seconds only
                        times += itemTime?.toInt() ?: 0
                    }
                    pedings++
                }
            }
            val time = DateUtils().getHoursMinutesFromSeconds(times)
            val complement = pedings.let { stops ->
                "${time} " +
                        "${stops} paradas - ${distance.toInt()} KM"
            }
            binding.pathInfoText.text = complement
        }
    }

    private fun setupObserverRoutedItems() {
        viewModel.routedItems.observe(viewLifecycleOwner) { routedItems ->
            when (routedItems) {
                is Result.Error -> {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_GENERIC)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Loading -> {

                }
                is Result.Success -> {
                    viewModel.ensureAllItemsHaveLocationProcess(
                        routedItems.data
                    )
                    calcRemainingItens(routedItems.data)
                    calcStatusCount(routedItems.data)
                    // Assigned before checking cPending: that check fires checkFilter, whose
                    // observer calls showPending, which reads items.
                    items = routedItems.data
                    if (binding.cPending.isChecked) showPending()
                    binding.cPending.isChecked = true
                    viewModel.allItemsHaveLocationOrder()
                }
            }
        }
    }

    private fun calcStatusCount(data: List<RoutedItem>) {
        val concluded = data.filter {
            it.status == Delivery.Status.CONCLUIDA
        }.size
        // Pending is every status other than CONCLUIDA, so both counts always add up to the list
        // size, matching the two chip filters.
        val pending = data.filter {
            it.status != Delivery.Status.CONCLUIDA
        }.size

        // postValue delivers on the main thread later, so the chip labels update after this call
        // returns.
        viewModel.pendingCount.postValue(pending)
        viewModel.concludedCount.postValue(concluded)
    }

    private fun setupObserverRoutedData() {
        viewModel.routedData.observe(viewLifecycleOwner) { routedData ->
            when (routedData) {
                is Result.Error -> {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_GENERIC)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Loading -> {

                }
                is Result.Success -> {
                    when (routedData.data.status) {
                        "IN_PROGRESS" -> {
                            val dateFormatted: String =
                                DateUtils().getDateTimeFormattedFromTimestamp(
                                    routedData.data.startTime!!.seconds * 1000,
                                    "HH:mm dd/MM "
                                )
                            binding.texwayStartTime.text = getString(
                                R.string.tex_way_start_time, dateFormatted
                            )
                            binding.linearRouteInfoTime.visibility = View.VISIBLE
                            binding.btnRestartRouting.visibility = View.VISIBLE
                            binding.texwayInprogressRecyclerview.adapter?.notifyDataSetChanged()
                            binding.inProgressStartButton.visibility = View.GONE
                            binding.editButtonReadyToBegin.visibility = View.GONE
                        }
                        "READY" -> {

                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; the fragment may outlive its view.
        _binding = null
    }

}
