package br.com.draririo.motorista.home.navigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.OperationalMode
import br.com.draririo.motorista.home.databinding.AwbListFragmentBinding
import br.com.draririo.motorista.home.databinding.OverlaySubActionBinding
import br.com.draririo.motorista.home.delivery.DeliveryRepository
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.delivery.recyclerView.AwbAdapter
import br.com.draririo.motorista.home.delivery.recyclerView.AwbItem
import br.com.draririo.motorista.home.delivery.recyclerView.AwbListStyle
import br.com.draririo.motorista.home.navigation.newDelivered.Caf
import br.com.draririo.motorista.home.navigation.newDelivered.CafListAdapter
import br.com.draririo.motorista.home.navigation.utils.verifyNotifications
import br.com.draririo.motorista.initialization.InitializationActivity
import br.com.draririo.motorista.preferences.UserPreferencesViewModel
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.ticketNotification.TicketActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Log tag for this file; private, so other files define their own.
 */
private const val TAG = "AwbListFragment"

/**
 * Lists AWBs for one awbSource filter. The style drives the toolbar color, title, allocation
 * filter and status bar color.
 */
open class AwbListFragment(
    var style : AwbListStyle.AwbListStyleAttributes = AwbListStyle.delivery,
    var awbSource: DeliveryViewModel.Filter
) : Fragment() {

    /**
     * When non-null, the filter button is shown. Entries are bound by position to the sub-action
     * buttons in showSubActions.
     */
    open var filters: List<View.OnClickListener>? = null
    private var _binding: AwbListFragmentBinding? = null
    private var _bindingOverlaySubActionBinding: OverlaySubActionBinding? = null
    val binding get() = _binding
    val bindingOverlaySubActionBinding get() = _bindingOverlaySubActionBinding
    open val userPreferencesViewModel: UserPreferencesViewModel by activityViewModels()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    val deliveryViewModel: DeliveryViewModel by activityViewModels()
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    //create var to get location-------------------------------------
    val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Runs off the fragment's UI code. With no activity the posted block never runs, so a
            // detached fragment ignores updates.
            val adapter = binding?.awbRcvList?.adapter as AwbAdapter?

            activity?.runOnUiThread {
                adapter?.orderByDistance(locationResult.lastLocation)
                locationResult.lastLocation?.let {
                    // Geolocation takes longitude first.
                    deliveryViewModel.lastLocation.postValue(
                        Geolocation(it.longitude, it.latitude)
                    )
                }
            }
        }
    }


    //create var to get location-------------------------------------

    val onTicketOnClickListener: AwbItem.OnClickListener = object : AwbItem.OnClickListener {
        override fun onClick(awb: AwbItem, view: View) {
            (activity as BaseActivity?)?.trackEvent("button_open_ticket_awb_list_frag","origin_list")
            val intent = Intent(this@AwbListFragment.activity, TicketActivity::class.java)
            intent.putExtra("awb_id", awb.awb.id)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Held in the companion, so one value serves every instance of this fragment.
         */
        var newNotifications: Int = 0
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Verificando se é preciso reinicializar o repositorio
        Log.d("AwbListFragment",  "Verificando DatabaseRepository")
        // If the repository is not ready, initialization is restarted and the activity finished.
        // Execution still continues below, so the view is inflated for this pass.
        if (!DatabaseRepository.isFinished) {
            Log.d("AwbListFragment",  "Repositorio vazio, reinicializando...")
            context?.let {
                ActivityCompat.startActivity(
                    it,
                    Intent(requireContext(), InitializationActivity::class.java),
                    null
                )
            }
            activity?.finish()
        }

        Log.d("AwbListFragment",  "Repositorio ja inicializado, procedendo...")
        deliveryViewModel.apply {
            toolbarColor.postValue(style.toolbarColor)
            toolbarTitle.postValue(getString(style.toolbarTitle))
            allocationFilter.postValue(style.allocationFilter)
        }

        _binding = AwbListFragmentBinding.inflate(inflater, container, false)
        // Inflated without attaching. showSubActions adds it to the drawer on demand.
        _bindingOverlaySubActionBinding = OverlaySubActionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.awbRcvList?.adapter as? AwbAdapter)?.onViewDestroy()
        _binding = null
        _bindingOverlaySubActionBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity?)?.binding?.home?.availabilityText?.visibility = View.GONE
        // The count is reset before a new adapter reports its own total.
        deliveryViewModel.awbCount.postValue(0)

        binding?.txtNotificationsCount?.visibility = View.GONE
        // Ticket notifications need the driver flag to be exactly true, where null counts as off,
        // and the remote config flag enabled.
        if (DriverRepository.getDriverCache().enableTicketNotification == true && remoteConfig.getBoolean(
                RemoteConfigKeys.ticketNotification)) {
            verifyNotifications()
            bindingOverlaySubActionBinding?.notificationActionCount?.text = "$newNotifications"
        }
        // The "newDeliveredFragment" argument swaps the awbSource list for the CAF list. The
        // progress bar stays up until the CAF list arrives.
        if (arguments?.getBoolean("newDeliveredFragment") == true) {
            binding?.concludedPb?.visibility = View.VISIBLE
            deliveryViewModel.observerDriverCaf()
            configureCafsRecyclerView()
        } else {
            configureRecyclerView(awbSource)
        }

        if (filters != null) {
            binding?.filterFab?.visibility = View.VISIBLE
            binding?.filterFab?.setOnClickListener { v ->
                binding?.filterFab?.animation = null
                showSubActions()
            }
        }

        // Clearing the translucent flag and drawing system bar backgrounds lets statusBarColor
        // take effect. The color matches the style's toolbar color.
        val window: Window = requireActivity().window
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), style.toolbarColor)
        }

        //Get location-----------------------------------------------
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        //Get location-----------------------------------------------
    }
    /**
     * This is the fallback query without a sort field, used when preferences fail or the sorted
     * query throws.
     */
    open fun executeQueryDefault(filter: DeliveryViewModel.Filter){
        DeliveryRepository.getQuery(filter)?.let { query ->
            binding?.awbRcvList?.let { recycler ->
                recycler.context?.let { ctx ->
                    recycler.adapter = AwbAdapter(
                        ctx,
                        query = query,
                        awbCount = deliveryViewModel.awbCount,
                        onTicketClickListener = onTicketOnClickListener,
                        onUpdateEndInfoListener = onUpdateEndInfoList,
                    )

                    recycler.layoutManager =
                        LinearLayoutManager(ctx)
                }
            }
        }
    }
    open fun configureRecyclerView(filter: DeliveryViewModel.Filter) {
        // Observing with viewLifecycleOwner drops this observer in onDestroyView, so it never
        // touches a cleared binding.
        deliveryViewModel.userPreferences.observe(viewLifecycleOwner) { preferences ->
            try {
                when (preferences) {
                    is Result.Loading -> null
                    is Result.Error ->{
                        crashlythics().recordException(preferences.exception)
                        executeQueryDefault(filter)
                    }
                    is Result.Success -> {
                        // A null routeSortedBy makes this throw. The catch below then records it
                        // and falls back to the unsorted default query.
                        DeliveryRepository.getQuery(
                            filter = filter,
                            orderOption = preferences.data?.routeSortedBy?.fieldName!!
                        )?.let { query ->
                            binding?.awbRcvList?.let { recycler ->
                                recycler.context?.let { ctx ->
                                    recycler.adapter =
                                        AwbAdapter(
                                            ctx,
                                            query = query,
                                            awbCount = deliveryViewModel.awbCount,
                                            onTicketClickListener = onTicketOnClickListener,
                                            onUpdateEndInfoListener = onUpdateEndInfoList,
                                        )
                                    recycler.layoutManager = LinearLayoutManager(ctx)
                                }
                            }
                        }
                        // Continuous updates stop here, and the list is ordered once from the last
                        // known location.
                        if(filter == DeliveryViewModel.Filter.Closest){
                            //Get location-----------------------------------------------
                            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                            //Get location-----------------------------------------------

                            val adapter = binding?.awbRcvList?.adapter as AwbAdapter?

                            mFusedLocationClient.lastLocation.addOnSuccessListener{location ->
                                adapter?.orderByDistance(location)
                            }

                            // setMode(OperationalMode.Normal) runs only for the Closest filter,
                            // after the one-time distance ordering is requested.
                            deliveryViewModel.setMode(OperationalMode.Normal)
                        }
                    }
                }
            }
            catch (e: Exception) {
                crashlythics().recordException(e)
                executeQueryDefault(filter)
            }
        }
    }
    private val onUpdateEndInfoList = object : AwbAdapter.OnUpdateEndInfoList {
        override fun onUpdateAwbList(snapshot: List<DocumentSnapshot>) {
            if (activity != null) {
                val main = (activity) as MainActivity?

                main?.databaseHandler?.let { databaseHandler ->
                    databaseHandler.getAllDeliveryEndInfoId()?.let { deliveryList ->

                        val listToRemove = mutableListOf<String>()
                        // With an empty snapshot no local id matches, so nothing is removed.
                        deliveryList.forEach { deliveryLocalId ->
                            if (snapshot.isNotEmpty()) {
                                for (deliveryServerDoc in snapshot) {
                                    // A local id is dropped only when it contains both halves of
                                    // the server id around its first "-" and the server copy
                                    // already holds deliveryEndInfo with no pending local writes.
                                    // For server id "A-B", a local id must contain both "A" and
                                    // "B".
                                    if (deliveryLocalId.contains(deliveryServerDoc["id"].toString()
                                            .split("-")[0])
                                        && deliveryLocalId.contains(
                                            deliveryServerDoc["id"].toString().split("-")[1]
                                        )
                                        && deliveryServerDoc.contains("deliveryEndInfo")
                                        && !deliveryServerDoc.metadata.hasPendingWrites()
                                    ) {
                                        listToRemove.add(deliveryLocalId)
                                        // One matching server document is enough, so each local id
                                        // is added to the removal list at most once.
                                        break
                                    }
                                }
                            }
                        }
                        // The database is only called when at least one id matched.
                        if (listToRemove.isNotEmpty())
                            databaseHandler.removeEndInfoByIdList(listToRemove)
                    }
                }
            }
        }
    }

    private fun configureCafsRecyclerView() {
        deliveryViewModel.cafList.observe(viewLifecycleOwner) { list ->
            binding?.concludedPb?.visibility = View.GONE
            context?.resources?.let {
                    resources ->
                binding?.awbRcvList?.adapter =
                    CafListAdapter(
                        items = list!!,
                        res = resources,
                        listener =
                        object : CafListAdapter.CafListener {
                            override fun onClickItem(
                                caf: Caf,
                                view: View
                            ) {
                                // The progress bar stays visible until configureDeliveredCafs
                                // replaces the adapter.
                                binding?.concludedPb?.visibility = View.VISIBLE
                                configureDeliveredCafs(caf.id)
                            }
                        }
                    )

                binding?.awbRcvList?.layoutManager =
                    LinearLayoutManager(context)
            }
        }
    }

    /**
     * A null cafId leaves the list and the progress bar unchanged.
     */
    fun configureDeliveredCafs(cafId: String?){
        if(cafId != null) {
            DeliveryRepository.getConcludedDeliveries(cafId)?.let { query ->
                binding?.concludedPb?.visibility = View.GONE
                binding?.awbRcvList?.let { recycler ->
                    recycler.context?.let { ctx ->
                        recycler.adapter = AwbAdapter(
                            ctx,
                            query = query,
                            awbCount = deliveryViewModel.awbCount,
                            onTicketClickListener = onTicketOnClickListener,
                            onUpdateEndInfoListener = onUpdateEndInfoList
                        )
                        recycler.layoutManager = LinearLayoutManager(ctx)
                    }
                }
            }
                // The second bar is shown for any non-null cafId, whether or not a query was
                // returned.
                val main = (activity) as MainActivity?
                main?.binding?.home?.secondBar?.visibility = View.VISIBLE
        }
    }

    fun showSubActions() {
        val drawerLayout = requireActivity().let {
            (it as MainActivity).binding.mainDrawerLayout
        }
        // The drawer stays locked closed while the overlay is on screen. The detach listeners
        // below unlock it once the overlay root is removed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        bindingOverlaySubActionBinding?.run {
            filterNotified?.visibility =
                if (DriverRepository.getDriverCache().enableTicketNotification == true && remoteConfig.getBoolean(
                        RemoteConfigKeys.ticketNotification))
                    View.VISIBLE else View.GONE
            collectionFilterFabLabel?.visibility =
                if (DriverRepository.getDriverCache().enableTicketNotification == true && remoteConfig.getBoolean(
                        RemoteConfigKeys.ticketNotification))
                    View.VISIBLE else View.GONE

            if (DriverRepository.getDriverCache().enableTicketNotification == true && remoteConfig.getBoolean(
                    RemoteConfigKeys.ticketNotification)) {
                binding?.txtNotificationsCount?.visibility = View.VISIBLE
                notificationActionCount?.visibility = View.VISIBLE
                verifyNotifications()
                notificationActionCount?.text = "$newNotifications"
            } else {
                binding?.txtNotificationsCount?.visibility = View.GONE
                notificationActionCount?.visibility = View.GONE
            }

            // Listener i is bound to the i-th view below: delivery, collect, failed, tour, nearby,
            // notified. So filters may hold at most six entries.
            filters?.forEachIndexed { index, onClickListener ->
                listOf(
                    filterDelivery,
                    filterCollect,
                    filterFailed,
                    filterTour,
                    nearbyDeliveriesFab,
                    filterNotified
                )[index]?.setOnClickListener {
                    onClickListener.onClick(it)
                    // Removing the root detaches it, which triggers the listener that unlocks the
                    // drawer.
                    drawerLayout.removeView(root)
                }
            }
            // The route guide buttons need both the remote flag and API 23 or newer.
            val showFloatingGuideRoute = remoteConfig.getBoolean(RemoteConfigKeys.useFloatingRouteGuide) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            filterTour?.visibility = if (showFloatingGuideRoute) View.VISIBLE else View.GONE
            nearbyDeliveriesFab?.visibility = if (showFloatingGuideRoute) View.VISIBLE else View.GONE
            collectionFilterFabTour?.visibility = if (showFloatingGuideRoute) View.VISIBLE else View.GONE

            // Tapping the dimmed background closes the overlay the same way a filter click does.
            darkBackground?.setOnClickListener { drawerLayout.removeView(root) }
            // Unlock the drawer again once the overlay has been attached and then removed
            root.run {
                if (isAttachedToWindow) {
                    if (!isAttachedToWindow) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                    } else {
                        // Each listener removes itself before unlocking, so it fires once per
                        // overlay display and does not pile up across repeated openings.
                        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}

                            override fun onViewDetachedFromWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                            }
                        })
                    }
                } else {
                    // The overlay is added to the drawer only after this block runs, so this is
                    // the normal path. It waits for the attach, then registers a one-shot detach
                    // listener that unlocks the drawer.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            if (!isAttachedToWindow) {
                                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                            } else {
                                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(v: View) {}

                                    override fun onViewDetachedFromWindow(v: View) {
                                        removeOnAttachStateChangeListener(this)
                                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                                    }
                                })
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }

        // A view that already has a parent cannot be added again. Inserting at childCount places
        // the overlay above every other child of the drawer.
        if (bindingOverlaySubActionBinding?.root?.parent == null) {
            drawerLayout.addView(
                bindingOverlaySubActionBinding?.root,
                drawerLayout.childCount,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
}
