package br.com.draririo.motorista.texWay.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.dialogs.showUnsignedStartLocationTexWay
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.TexWayEditRoutedFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Routed
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import br.com.draririo.motorista.texWay.TexWayActivity
import br.com.draririo.motorista.texWay.adapter.ItemMoveCallback
import br.com.draririo.motorista.texWay.adapter.TexWayEditAdapter
import br.com.draririo.motorista.texWay.adapter.TexWayEditAdapter.StartDragListener
import br.com.draririo.motorista.texWay.adapter.TexWayEditAdapter.ViewHolder
import br.com.draririo.motorista.texWay.model.InitializeStates
import br.com.draririo.motorista.texWay.model.RoutedFlowStates
import br.com.draririo.motorista.texWay.model.ViewStates
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.GeoPoint
import java.util.Collections

class TexWayEditRoutedFragment : TexWayBaseFragment() {
    //region local variables
    private var _binding: TexWayEditRoutedFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var newStartOrEnd = false
    private var newEnd = false
    private var newStart = false
    private var endlocation: Geolocation? = null
    private var startlocation: Geolocation? = null
    private var isDirty = false
    private var routedData: Routed? = null
    /**
     * This list is handed to the adapter at construction and is only ever changed in place, never
     * reassigned.
     */
    private val items: MutableList<RoutedItem> = mutableListOf()
    private val notConcludedItems: MutableList<RoutedItem> = mutableListOf()
    //endregion
    //region adapter
    private val touchHelperListener = object: ItemMoveCallback.ItemTouchListener {
        // Moves the dragged row one adjacent swap at a time and rewrites `order` as the 1-based
        // position. Dragging from 1 to 3 swaps (1,2) then (2,3) and sets items[1].order = 2,
        // items[2].order = 3 and the moved row's items[3].order = 4.
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                    items[i].order = i + 1
                }
            } else {
                // On the way up, the rows between are shifted down one place each.
                if (toPosition + 1 <= fromPosition) {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(items, i, i - 1)
                        items[i].order = i + 1
                    }
                }
            }
            items[toPosition].order = toPosition + 1
            listAdapter.notifyItemMoved(fromPosition, toPosition)
            // The range covers both endpoints, so every row whose order number changed is rebound.
            // From 1 to 3 this gives start 1 and count 3.
            if (fromPosition < toPosition) {
                listAdapter.notifyItemRangeChanged(fromPosition, (toPosition - fromPosition) + 1)
            } else {
                listAdapter.notifyItemRangeChanged(toPosition, (fromPosition - toPosition) + 1)
            }
            isDirty = true
        }

        override fun onRowSelected(myViewHolder: ViewHolder?) {
            myViewHolder?.itemView?.setBackgroundColor(Color.WHITE)
        }
        override fun onRowClear(myViewHolder: ViewHolder?) {
            myViewHolder?.itemView?.setBackgroundColor(Color.WHITE)
        }
    }
    private val touchHelper: ItemTouchHelper = ItemTouchHelper(ItemMoveCallback(touchHelperListener))
    private val touchAdapterListener = object: StartDragListener {
        override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
            viewHolder?.let {
                touchHelper.startDrag(it)
            }
        }
    }
    private val listAdapter = TexWayEditAdapter(items,touchAdapterListener)
    //endregion
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TexWayEditRoutedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObserverRoutedItems()
        setupObserverRoutedData()
        setupAdapter()

        setupManualRouteButton()
        setupOptimizeRouteButton()
        setupObservableLocationText()
        setupObservableStartEndLocation()
        setupObservableStartLocationClickedButton()
    }

    private fun setupObservableStartLocationClickedButton() {
        viewModel.unsignedStartLocationClickedButton.observe(viewLifecycleOwner) {
            when(it){
                "top" -> {
                    binding.editButtonStartlocation.callOnClick()
                }
                "bottom" -> {
                    // Uses the first listed stop's delivery address as the start. This needs a
                    // non-empty list, and `!!` throws if either coordinate is null.
                    listAdapter.getItem(0).expecteddelivery?.address?.geolocation?.apply {
                        viewModel.setStartLocation(this.lat!!,this.long!!)
                    }
                    binding.streetSubtitleStartlocation.setText(listAdapter.getItem(0).expecteddelivery?.address?.toStringShortAddress())
                }
            }
        }
    }

    private fun setupObservableLocationText() {
        viewModel.endLocationText.observe(viewLifecycleOwner){
            binding.streetSubtitleEndlocation.text = it
        }
        viewModel.startLocationText.observe(viewLifecycleOwner){
            binding.streetSubtitleStartlocation.text = it
        }
    }

    private fun setupObservableStartEndLocation() {
        viewModel.endLocation.observe(viewLifecycleOwner) {
            // Observed values are (lat, long) pairs. A flag is raised only when a pair differs
            // from the location last read from routedData. Nothing in this class resets these
            // flags, so once set they stay set for this fragment instance.
            if (endlocation?.lat == it.first && endlocation?.long == it.second) {
                return@observe
            }
            newStartOrEnd = true
            newEnd = true
        }
        viewModel.startLocation.observe(viewLifecycleOwner) {
            if (startlocation?.lat == it.first && startlocation?.long == it.second) {
                return@observe
            }
            newStartOrEnd = true
            newStart = true
        }
    }

    private fun setupAdapter() {
        (activity as TexWayActivity?)?.let {
            with(binding.texwayEditRecyclerView) {
                touchHelper.attachToRecyclerView(this)
                adapter = listAdapter
                layoutManager = LinearLayoutManager(it)
            }
        }
    }

    private fun setupRecyclerView(items: List<RoutedItem>) {
        // Rows marked "concluida" are left out, so finished stops are neither shown nor reordered.
        // The parameter shadows the field, which is why `this.items` is used.
        this.items.clear()
        notConcludedItems.clear()
        items
            .filter { item ->
                item.status != "concluida"
            }.forEach { item ->
                notConcludedItems.add(item)
            }

        this.items.addAll(notConcludedItems)


        listAdapter.notifyDataSetChanged()
    }

    override fun setupBackButton() {
        // Registered disabled, so while it stays disabled this callback does not intercept back
        // presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,false){
            viewModel.getRoutedItems(true)
            findNavController().popBackStack()
        }
        binding.iconBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupOptimizeRouteButton() {
        binding.saveEditButton.setOnClickListener {
            val fistItemInListAdapter = items[0]
            // Both coordinates must differ for the start to count as unset. If no new start was
            // picked and the stored start is not at the first stop, the dialog is shown instead of
            // saving. items[0] throws on an empty list.
            if (!newStart && startlocation?.long != fistItemInListAdapter.expecteddelivery?.address?.geolocation?.long && startlocation?.lat != fistItemInListAdapter.expecteddelivery?.address?.geolocation?.lat){
                showUnsignedStartLocationTexWay()
                listAdapter.notifyDataSetChanged()
            }
            else{
                saveRouteProcess(true,it)
            }
        }
    }

    private fun setupManualRouteButton() {
        // Checked once when the view is created. The manual button is hidden when every item
        // already has a location order.
        if (viewModel.validateAllItemsHaveLocationOrder()) {
            binding.manualEditButton.visibility = View.GONE
        } else {
            binding.manualEditButton.visibility = View.VISIBLE

            binding.manualEditButton.setOnClickListener {
                saveRouteProcess(false,it)
            }
        }
    }

    private fun saveRouteProcess(optimize:Boolean, button: View) {

        // Only the coordinates the user changed are written. When neither changed, an
        // already-successful LiveData is used so the same observer path runs.
        when{
            newEnd && !newStart -> {
                viewModel.updateGeolocationLast()
            }
            newStart && !newEnd -> {
                viewModel.updateGeolocationStart()
            }
            newEnd && newStart -> {
                viewModel.updateBothGeoLocation()
            }
            else -> {
                MutableLiveData<Result<Unit>>(Result.Success(Unit))
            }
        }.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_GENERIC)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Loading -> {
                    startLoading()
                }
                is Result.Success -> {
                    stopLoading()
                    button.isEnabled = false
                    button.isClickable = false

                    // The button is disabled first and re-enabled only when the save can't go on.
                    // After an optimize request it stays disabled.
                    if (viewModel.startLocation.value == null || viewModel.endLocation.value == null) {
                        Toast.makeText(
                            context,
                            "Local de partida e local final devem ser configurados",
                            Toast.LENGTH_LONG
                        ).show()
                        button.isEnabled = true
                        button.isClickable = true
                        return@observe
                    }

                    if (optimize) {
                        viewModel.updateRouteStatus("WAITING_MANUALY_OTIMIZATION")
                        return@observe
                    } else {
                        viewModel.updateItemsOrder(items).observe(viewLifecycleOwner) {
                            when (it) {
                                is Result.Error -> {
                                    viewModel.initializeState.postValue(InitializeStates.ERROR_GENERIC)
                                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                                }
                                is Result.Loading -> {
                                    startLoading()
                                }
                                is Result.Success -> {
                                    viewModel.updateRouteStatus("WAITING_MANUALY_SEND")
                                }
                            }
                        }
                        // This runs right after the order observer is registered, not when its
                        // result arrives.
                        button.isEnabled = true
                        button.isClickable = true
                    }
                }
            }
        }

    }
    private fun setupInitialLocation(startlocation: Geolocation?) {
        // A non-null location already applied is skipped. A null location is always re-applied so
        // the placeholder text and blue button are restored.
        if (startlocation == this.startlocation && this.startlocation != null) return
        this.startlocation = startlocation

        startlocation?.let {
            (activity as TexWayActivity?)?.let { activity ->
                viewModel.getLocalFromLatLong(
                    GeoPoint(
                        it.lat!!,
                        it.long!!
                    ),activity,
                ) { addressReturned ->
                    viewModel.startLocationText.postValue(
                        activity.getStringAddress(
                            addressReturned
                        )
                    )
                }
            }
            viewModel.setButtonToWhite(requireContext(),binding.editButtonStartlocation)
        } ?: run {
            viewModel.startLocationText.postValue(
                getString(
                    R.string.tex_way_define_placeholder
                )
            )
            viewModel.setButtonToBlue(requireContext(),binding.editButtonStartlocation)
        }

        // The listener captures the location passed in here. It centres the map only when both
        // coordinates are present, then switches to start-location editing.
        binding.editButtonStartlocation.setOnClickListener {
            startlocation?.lat?.let { latitude ->
                startlocation.long?.let {longitude ->
                    val latLng = LatLng(latitude,longitude)
                    (activity as TexWayActivity?)?.centralizeforLocation(latLng)
                }
            }
            initStartLocation()
        }
    }

    private fun setupEndLocation(endlocation: Geolocation?) {
        // Same rule as for the start: an equal, non-null end is applied only once.
        if (endlocation == this.endlocation && this.endlocation != null) return
        this.endlocation = endlocation

        endlocation?.let {
            (activity as TexWayActivity?)?.let { activity ->
                viewModel.getLocalFromLatLong(
                    GeoPoint(
                        it.lat!!,
                        it.long!!
                    ),activity,
                ) { addressReturned ->
                    viewModel.endLocationText.postValue(
                        activity.getStringAddress(
                            addressReturned
                        )
                    )
                }
            }
            context?.let {
                viewModel.setButtonToWhite(it,binding.editButtonEndlocation)
            }
        } ?: run {
            viewModel.endLocationText.postValue(
                getString(
                    R.string.tex_way_define_placeholder
                )
            )
            context?.let {
                viewModel.setButtonToBlue(it,binding.editButtonEndlocation)
            }
        }

        binding.editButtonEndlocation.setOnClickListener {
            endlocation?.lat?.let { latitude ->
                endlocation.long?.let {longitude ->
                    val latLon = LatLng(latitude,longitude)
                    (activity as TexWayActivity?)?.centralizeforLocation(latLon)
                }
            }

            initLastLocation()
        }
    }

    private fun initStartLocation() {
        viewModel.viewState.postValue(ViewStates.ADD_START)
    }

    private fun initLastLocation() {
        viewModel.viewState.postValue(ViewStates.ADD_END)
    }

    private fun setupObserverRoutedData() {
        viewModel.routedData.observe(viewLifecycleOwner){
            when (it) {
                is Result.Success -> {
                    // Locations are applied before routedData is stored.
                    setupInitialLocation(it.data.startlocation)
                    setupEndLocation(it.data.endlocation)
                    routedData = it.data
                }
                else -> {}
            }
        }
    }

    private fun setupObserverRoutedItems() {
        viewModel.routedItems.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    viewModel.initializeState.postValue(InitializeStates.ERROR_GENERIC)
                    viewModel.routedFlowState.postValue(RoutedFlowStates.WAITING_RESPONSE)
                }
                is Result.Loading -> {
                    startLoading()
                }
                is Result.Success -> {
                    // The location check runs on the full list, including concluded items, before
                    // the list is filtered for display.
                    viewModel.ensureAllItemsHaveLocationProcess(it.data)
                    setupRecyclerView(it.data)
                    stopLoading()
                }
            }
        }
    }

    private fun startLoading(){
        binding.run {
            imgLoadFlowEdit.visibility = View.VISIBLE
            // INVISIBLE keeps the list's layout space while the loader is shown.
            texwayEditRecyclerView.visibility = View.INVISIBLE
            startLoading(imgLoadFlowEdit)
        }
    }

    private fun stopLoading() {
        binding.run {
            imgLoadFlowEdit.visibility = View.GONE
            texwayEditRecyclerView.visibility = View.VISIBLE
            stopLoading(imgLoadFlowEdit)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not hold the destroyed view.
        _binding = null
    }
}
