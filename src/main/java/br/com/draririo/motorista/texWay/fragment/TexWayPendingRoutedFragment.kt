package br.com.draririo.motorista.texWay.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.home.databinding.TexWayPendingRoutedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Routed
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import br.com.draririo.motorista.texWay.TexWayActivity
import br.com.draririo.motorista.texWay.adapter.TexWayPendingAdapter
import br.com.draririo.motorista.texWay.model.InitializeStates
import br.com.draririo.motorista.texWay.model.RoutedFlowStates
import br.com.draririo.motorista.utils.DateUtils

class TexWayPendingRoutedFragment : TexWayBaseFragment() {
    private var _binding: TexWayPendingRoutedFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TexWayPendingRoutedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObserverRoutedItems()
    }

    private fun createListeners(){
        createButtonsListener()
    }

    private fun createButtonsListener() {
        binding.editButton.setOnClickListener {
            viewModel.isInitializing()
            viewModel.routedFlowState.postValue(RoutedFlowStates.EDITING)
        }

        binding.pendingAddressButton.setOnClickListener { viewModel.updateRouteStatus(RoutedFlowStates.WAITING_MANUALY_SEND.name)}
    }

    private fun updatePathInfoText(items: List<RoutedItem>) {
        val amountItems = items.size
        // Assumes routedData already holds a Success. Any other state makes this cast throw.
        val routedData = (viewModel.routedData.value as Result.Success).data
        // Totals start from the final leg's distance and time, then each stop is added. For
        // example, endDistance 3.5 plus stops of 2.0 and 4.8 gives 10.3, shown as "10 KM" because
        // toInt truncates.
        var amountDistance = routedData.endDistance ?: 0.0
        var amountTime = routedData.endTimeToDistance ?: 0.0

        for (item in items) {
            val distance = item.distance
            val time = item.time
            if (distance != null) amountDistance += distance
            // each item's time is counted in whole seconds
            if (time != null) amountTime += time.toInt()
        }

        // amountTime is in seconds, so 5400 is formatted as 1h30.
        val timeString = DateUtils().getHoursMinutesFromSeconds(amountTime)
        val distanceString = " - ${amountDistance.toInt()} KM"

        binding.pathInfoText.text = "$timeString $amountItems Paradas$distanceString"
    }

    private fun startLoading() {
        with(binding){
            imgLoadFlowPending.visibility = View.VISIBLE
            recyclerview.visibility = View.INVISIBLE
            startLoading(imgLoadFlowPending)
        }
    }

    private fun stopLoading() {
        with(binding){
            imgLoadFlowPending.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
            stopLoading(imgLoadFlowPending)
        }
    }

    private fun setupButton(items: List<RoutedItem>, routedData: Routed ){
        // If any stop has an empty delivery location, neither button is enabled.
        if (items.isNotEmpty() && items.find { it.expecteddelivery?.address?.locationIsEmpty() == true } != null) return
        setupEditButton()

       // Optimizing is offered only when both start and end locations exist and are non-empty.
       // Otherwise the pending button keeps its new prompt text and stays in its previous enabled
       // state.
       if ( routedData.startlocation == null || routedData.startlocation?.locationIsEmpty() == true
           || routedData.endlocation == null || routedData.endlocation?.locationIsEmpty() == true ) {
           Toast.makeText(context, "Clique em Editar rota e configure o local inicial e final", Toast.LENGTH_LONG).show()
           binding.pendingAddressButton.text = "Adicione local inicial e final em Editar rota"
           return
       }
        setupPendingButton()
    }

    private fun setupEditButton() {
        with(binding.editButton){
            isEnabled = true
            isClickable = true
        }
    }

    private fun setupPendingButton() {
        with(binding.pendingAddressButton) {
            isEnabled = true
            isClickable = true
            text = "Otimizar Rota"
        }
    }

    private fun setupRecyclerView(items: List<RoutedItem>){
        // Null once the fragment is detached; in that case no adapter is set.
        val activity = activity as TexWayActivity?
        if (activity != null){
            val adapter = TexWayPendingAdapter(items, activity.getPendingAddOnClickListener())
            binding.recyclerview.adapter = adapter
            binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun setupObserverRoutedItems(){
        // Tied to viewLifecycleOwner so updates stop at onDestroyView, when the binding is
        // cleared.
        viewModel.routedItems.observe(viewLifecycleOwner){
            when (it) {
                is Result.Error -> {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_GENERIC)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Loading -> startLoading()
                is Result.Success -> {
                    // Runs on every Success; setOnClickListener replaces the earlier listener, so
                    // clicks are not handled twice.
                    createListeners()
                    stopLoading()
                    // Same precondition as updatePathInfoText: routedData must already be a
                    // Success.
                    val routedData = (viewModel.routedData.value as Result.Success).data
                    setupRecyclerView(it.data)
                    updatePathInfoText(it.data)
                    setupButton(it.data, routedData)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
