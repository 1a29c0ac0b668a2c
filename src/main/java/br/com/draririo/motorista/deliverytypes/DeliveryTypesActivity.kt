package br.com.draririo.motorista.deliverytypes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliverytypes.Types.TypesAdapter
import br.com.draririo.motorista.deliverytypes.databinding.ActivityDeliveryTypesBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesActivityBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesListBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesProgressBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesToolbarBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesWithoutRoutesBinding
import br.com.draririo.motorista.deliverytypes.databinding.NavigationFragmentBinding
import br.com.draririo.motorista.deliverytypes.databinding.NotifyCovidBinding
import br.com.draririo.motorista.deliverytypes.databinding.UpdateAlertBinding
import br.com.draririo.motorista.deliverytypes.ui.GamificationFragment
import br.com.draririo.motorista.navigation.drawer.NavigationFragment
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryTypeRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.VersionsRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeviceInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.CloudMessageTokenModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TimestampRequest

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import java.util.Date

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DeliveryTypesActivity : BaseActivity(), NavigationFragment.OnItemSelectedInFragment {

    private lateinit var binding: UpdateAlertBinding
    lateinit var bindingFragment: NavigationFragmentBinding
    val BTN_DELIVERY_REPORT = "btn_delivery_report"
    val GAMIFICATION = "gamification"
    private var driverDisposable: Disposable? = null
    private var deliveryDisposable: Disposable? = null
    private lateinit var bindingActivity: ActivityDeliveryTypesBinding
    private lateinit var bindingToolbar: DeliveryTypesToolbarBinding
    private lateinit var bindingNotify: NotifyCovidBinding
    private lateinit var bindingContent: DeliveryTypesListBinding
    private lateinit var bindingProgress: DeliveryTypesProgressBinding
    private lateinit var bindingRoutes: DeliveryTypesWithoutRoutesBinding
    val DRAWERMENU = "drawer_menu"
    val NAVIGATION = "Navigation"
    val TRACKER_NAME_CONCLUDED = "concluidas"
    val TRACKER_NAME_BLOCKED = "bloqueadas"
    val TRACKER_NAME_INFO = "informações"
    val TRACKER_NAME_REPORT = "relatorio_entregas"
    val TRACKER_NAME_WARNINGS = "avisos"
    val TRACKER_NAME_LOGOUT = "logout"
    val TRACKER_VALUE = "1"
    val SHOW_BACK_BUTTON_PARAM = "show_back_button"

    override fun onMessagesSelected() {
    }

    override fun onConcludedSelected() {
        trackEvent(
            NAVIGATION,
            TRACKER_NAME_CONCLUDED,
            TRACKER_VALUE
        )

        val bundle = Bundle()
        openModule(ModuleHelper.DELIVERY_CONCLUDED_LIST, bundle)
    }

    override fun onBlockedSelected() {
        trackEvent(
            NAVIGATION,
            TRACKER_NAME_BLOCKED,
            TRACKER_VALUE
        )

        val bundle = Bundle()
        openModule(ModuleHelper.DELIVERY_BLOCKED_LIST, bundle)
    }

    override fun onOpenFloatingInformations() {
        trackEvent(
            NAVIGATION,
            TRACKER_NAME_INFO,
            TRACKER_VALUE
        )

        openMenu()
    }

    override fun onOpenFloatingReport() {
        trackEvent(
            NAVIGATION,
            TRACKER_NAME_REPORT,
            TRACKER_VALUE
        )

        openDeliveryReport()
    }

    override fun onOpenFloatingWarnings() {
        trackEvent(
            NAVIGATION,
            TRACKER_NAME_WARNINGS,
            TRACKER_VALUE
        )

        openWarningHistory()
    }

    override fun onOpenFloatingLogout() {
        trackEvent(
            NAVIGATION,
            TRACKER_NAME_LOGOUT,
            TRACKER_VALUE
        )

        buttonLogout(FirebaseAuth.getInstance())
    }

    private fun openDeliveryReport() {
        openModule(ModuleHelper.REPORT)
    }

    /**
     * Does nothing until the driver id is cached. Every other path ends in sendToken: offline,
     * after the device document is written, and when the request or its parsing throws. A null
     * response body throws at !! and is caught the same way.
     */
    private fun sendDeviceInfoInit() {
        if (DriverRepository.driverCache.id != null) {
            val deviceCheck = DeviceCheck(this)

            deviceCheck.netCheck { connectivity ->
                if (connectivity == "Sem conexão com a internet") {
                    sendToken()
                } else {
                    // The server timestamp is parsed into a Firebase Timestamp and stored
                    // alongside the local Timestamp.now(). The device document is keyed by the
                    // device fingerprint under the driver.
                    val payload = TimestampRequest(DriverRepository.driverCache.id)
                    val gson = Gson()
                    val json = gson.toJson(payload)
                    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

                    val body = json.toRequestBody(JSON)
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url(remoteConfig.getString("timestamp_api"))
                        .post(body)
                        .build()

                    try {
                        val response = client.newCall(request).execute()
                        val responseObject = gson.fromJson(response.body?.string()!!, Timestamp::class.java)

                        val deviceInfo = DeviceInfoInit(
                            deviceCheck.appVersion,
                            deviceCheck.androidAPI.toString(),
                            deviceCheck.model,
                            deviceCheck.brand,
                            com.google.firebase.Timestamp.now(),
                            responseObject?.toDate(),
                            deviceCheck.fingerprint
                        )

                        FirebaseUtils.getWithBase().setDocument(
                            "/Drivers/${DriverRepository.driverCache.id!!}/device_info",
                            deviceCheck.fingerprint,
                            deviceInfo
                        ) {
                            sendToken()
                        }
                    } catch (ex: Exception) {
                        sendToken()
                    }
                }
            }
        }
    }

    private fun setViews() {
        getStatusBarHeight()
        createRecycler()
        updateTypes()
        setFragmentOfGamification()
        if (remoteConfig.getBoolean(DRAWERMENU)) {
            createDrawerLayout()
        }
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment is already added when
     * instanceGamification is called on it.
     */
    private fun createDrawerLayout() {
        val toolbar = bindingToolbar.root
        //setar a toolBar como um action  bar de uma activity
        setSupportActionBar(toolbar)
        //instanciar nosso fragmento
        val naviFragment = NavigationFragment.newInstance(toolbar.id)
        //definir o escutador de eventos do fragmento
        naviFragment.setOnHeadlineSelectedListener(this)
        //definir nosso fragmento como drawerlayout
        supportFragmentManager.beginTransaction().add(naviFragment, null).commitNow()
        naviFragment.instanceGamification()
    }

    /**
     * The gamification area shows only when the driver has gaming data and the remote flag is on.
     * Otherwise the licence mask shows instead. The fragment is placed in the layout in both
     * cases.
     */
    private fun setFragmentOfGamification() {
        if (DriverRepository.driverCache.gamingData != null) {
            when (fbRemoteConfig.getBoolean(GAMIFICATION)) {
                true -> {
                    bindingToolbar.gamificationFragmentLayout.root.visibility = View.VISIBLE
                    bindingToolbar.licenceMask.visibility = View.GONE
                }
                false -> {
                    bindingToolbar.gamificationFragmentLayout.root.visibility = View.GONE
                    bindingToolbar.licenceMask.visibility = View.VISIBLE
                }
            }
        } else {
            bindingToolbar.gamificationFragmentLayout.root.visibility = View.GONE
            bindingToolbar.licenceMask.visibility = View.VISIBLE
        }

        supportFragmentManager.beginTransaction().replace(
            R.id.gamification_fragment_layout,
            GamificationFragment.newInstance()
        ).commitNow()
    }

    /**
     * Lazy so the adapter is built on first use in createRecycler, after every property, including
     * deliveryModesList declared further down, has been initialised. Ids with no matching branch
     * do nothing when clicked.
     */
    private val adapter: TypesAdapter by lazy {
        TypesAdapter(deliveryModesList) { position ->
            when (deliveryModesList[position].first.id) {
                "entregas" -> {
                    trackEvent(
                        NAVIGATION,
                        "entregas",
                        "1"
                    )
                    val bundle = Bundle()
                    bundle.putString(
                        "deliveryListColor",
                        Gson().toJson(deliveryModesList[position].first.color)
                    )
                    openModule(ModuleHelper.DELIVERY_LIST, bundle)
                }
                "barradas" -> {
                    trackEvent(
                        NAVIGATION,
                        "barradas",
                        "1"
                    )
                    val bundle = Bundle()
                    bundle.putString(
                        "deliveryListColor",
                        Gson().toJson(deliveryModesList[position].first.color)
                    )
                    openModule(ModuleHelper.DELIVERY_BLOCKED_LIST, bundle)
                }
                "concluidas" -> {
                    trackEvent(
                        NAVIGATION,
                        "concluidas",
                        "1"
                    )
                    val bundle = Bundle()
                    bundle.putString(
                        "deliveryListColor",
                        Gson().toJson(deliveryModesList[position].first.color)
                    )
                    openModule(ModuleHelper.DELIVERY_CONCLUDED_LIST, bundle)
                }
                "insucesso" -> {
                    trackEvent(
                        NAVIGATION,
                        "insucesso",
                        "1"
                    )
                    // This branch uses "deliveryRefusedListColor" while the others use
                    // "deliveryListColor". The key must match what the opened module reads.
                    val bundle = Bundle()
                    bundle.putString(
                        "deliveryRefusedListColor",
                        Gson().toJson(deliveryModesList[position].first.color)
                    )
                    openModule(ModuleHelper.DELIVERY_REFUSED_LIST, bundle)
                }
                "coletadas" -> {
                    trackEvent(
                        NAVIGATION,
                        "coletadas",
                        "1"
                    )
                    val bundle = Bundle()
                    bundle.putString(
                        "deliveryListColor",
                        Gson().toJson(deliveryModesList[position].first.color)
                    )
                    openModule(ModuleHelper.DELIVERY_COLLECTED_LIST, bundle)
                }
            }
        }
    }

    /**
     * onStop disposes both subscriptions and nothing resubscribes on return, so the activity is
     * relaunched to run onCreate again.
     */
    override fun onRestart() {
        super.onRestart()

        // Restart the activity so the screen is filled again
        finish()
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        driverDisposable?.dispose()
        deliveryDisposable?.dispose()
    }

    /**
     * Disposing again in onDestroy is harmless because an RxJava Disposable ignores repeated
     * dispose calls.
     */
    override fun onStop() {
        super.onStop()
        driverDisposable?.dispose()
        deliveryDisposable?.dispose()
    }

    private fun createRecycler() {
        bindingContent.typesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@DeliveryTypesActivity)
            adapter = this@DeliveryTypesActivity.adapter
        }
    }

    private fun updateTypes() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns 0 when the platform has no "status_bar_height" dimen.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) result = resources.getDimensionPixelSize(resourceId)

        return result
    }

    private fun setToolbarPadding() {
        val statusBarHeight = getStatusBarHeight()
        bindingToolbar.root.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * The last branch covers everything the first two leave: a known driver with both an active
     * route reference and a cached route id.
     */
    private fun refreshScreenOnNewState() {
        val driver = DriverRepository.driverCache
        val route = RouteRepository.routeCache

        when {
            driver.id == null -> {
                showWithoutRoutes()
            }
            driver.id != null && (driver.activeRouteReference == null || route.id == null) -> {
                showWithoutRoutes()
            }
            driver.id != null && route.id != null -> {
                showDeliveries()
            }
        }
    }

    private fun showDeliveries() {
        showLoading(false)
    }

    private fun setDriverPlate(plate: String) {
        bindingContent.deliveryTypesPlate.text =
            getString(br.com.draririo.motorista.deliverytypes.R.string.delivery_types_plate, plate)
    }

    /**
     * Rebuilds one row per delivery type, in ascending order. A type with no entry in
     * deliveriesCache still gets a row, backed by an empty list.
     */
    private fun getDeliveries() {
        var sizeList = deliveryModesList.size
        deliveryModesList.clear()
        DeliveryTypeRepository.deliveryTypesCache.sortedBy { it.order }.forEach { deliveryType ->
            val deliveryList = DeliveryRepository.deliveriesCache[deliveryType]
            val deliveriesSize = deliveryList?.size

            if (deliveriesSize == null) {
                deliveryModesList.add(Pair(deliveryType, mutableListOf()))
            } else {
                deliveryModesList.add(Pair(deliveryType, deliveryList))
            }
        }
        sizeList = deliveryModesList.size
    }

    /**
     * showNotify only runs when the toolbar ends up visible, which is only when show is false.
     */
    private fun showLoading(show: Boolean) {
        bindingToolbar.root.visibility = if (show) View.GONE else View.VISIBLE
        bindingContent.deliveryListContent.visibility = if (show) View.GONE else View.VISIBLE
        bindingProgress.idIncludeProgressTypes.visibility = if (show) View.VISIBLE else View.GONE
        bindingRoutes.withoutRoutesContent.visibility = View.GONE
        if (bindingToolbar.root.visibility == View.VISIBLE) {
            showNotify()
        }
    }

    /**
     * isLatestVersion returns true unless both versions are known and the app is below the latest,
     * so the alert stays hidden when either value is null. When shown, the close button appears
     * only if the app meets the minimum version. Below the minimum the alert cannot be dismissed.
     */
    private fun update() {
        val lastVersion: Int? = VersionsRepository.versionsCache.versionCode
        val minVersion: Int? = VersionsRepository.versionsCache.minVersionCode
        val isUpToDate = isLatestVersion(lastVersion)
        if (isUpToDate) {
            binding.root.visibility = View.GONE
        } else {
            val canCloseUpdate = isAtLeastMinVersion(minVersion)
            if (canCloseUpdate) {
                binding.btnCloseUpdateAlert.visibility = View.VISIBLE
            } else {
                binding.btnCloseUpdateAlert.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                trackEvent(
                    "ButtonClick",
                    "button_menu",
                    "1"
                )
            }
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Example: app 40, latest 42 returns false and the alert is shown; app 42 or 43, or a null on
     * either side, returns true.
     */
    private fun isLatestVersion(latestVersion: Int?): Boolean {
        val appVersion = getAppVersion()

        if (latestVersion != null && appVersion != null) {
            if (appVersion < latestVersion) {
                return false
            }
        }
        return true
    }

    private fun isAtLeastMinVersion(minVersion: Int?): Boolean {
        val appVersion = getAppVersion()

        if (minVersion != null && appVersion != null) {
            if (appVersion < minVersion) {
                return false
            }
        }
        return true
    }

    /**
     * showLoading(false) runs first so the notice check still happens. The lines after it then
     * override its content and toolbar visibility for the no-route state.
     */
    private fun showWithoutRoutes() {
        showLoading(false)
        bindingContent.deliveryListContent.visibility = View.GONE
        bindingToolbar.root.visibility = View.VISIBLE
        bindingProgress.idIncludeProgressTypes.visibility = View.GONE
        bindingRoutes.withoutRoutesContent.visibility = View.VISIBLE
    }

    /**
     * The dialog is only shown while the activity is not finishing, since a dialog cannot attach
     * to a window being torn down. finishAndRemoveTask also drops the task from the recents list
     * after sign-out.
     */
    private fun buttonLogout(auth: FirebaseAuth) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(getString(br.com.draririo.motorista.deliverytypes.R.string.dialog_logout_title))
            setMessage(getString(br.com.draririo.motorista.deliverytypes.R.string.dialog_logout_message))
            setPositiveButton(
                getString(
                    br.com.draririo.motorista.deliverytypes.R.string.dialog_logout_yes
                )
            ) { _, _ ->
                auth.signOut()
                finishAndRemoveTask()
            }
            setNegativeButton(
                getString(
                    br.com.draririo.motorista.deliverytypes.R.string.dialog_logout_no
                )
            ) { _, _ -> }
        }
        val dialog = builder.create()
        if (!isFinishing) dialog.show()
    }

    /**
     * The DeviceInfo is built only to read appVersionCode from it.
     */
    private fun getAppVersion(): Int? {
        val deviceCheck = DeviceCheck(this)
        val deviceVersion = DeviceInfo(
            deviceCheck.appVersionICS,
            deviceCheck.appVersionCode,
            deviceCheck.androidAPI.toString(),
            deviceCheck.model,
            deviceCheck.brand,
            deviceCheck.gpsActive,
            deviceCheck.connectivity
        )
        return deviceVersion.appVersionCode
    }

    private fun closeUpdateAlert() {
        binding.btnCloseUpdateAlert.setOnClickListener {
            trackEvent(
                "ButtonClick",
                "button_close_update_alert",
                "1"
            )
            binding.root.visibility = View.GONE
        }
    }

    private fun openUpdate() {
        binding.btnAtualizar.setOnClickListener {
            trackEvent("ButtonClick", "openUpdate", "1")
            openGooglePlay()
        }
    }

    private fun openGooglePlay() {
        val uri: Uri = Uri.parse(
            "https://play.google.com/store/apps/details?id=br.com.draririo.motorista"
        )
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun openMenu() {
        val intent = Intent(this, InformationActivity::class.java)
        startActivity(intent)
    }

    /**
     * Compares the calendar day (year, month and Date.date) of the stored time. A notice closed on
     * day 12 stays hidden for the rest of day 12 and shows again on day 13. If nothing is stored
     * yet, fromJson yields null, the dereference throws, and the catch returns false, so the
     * notice is shown.
     */
    private fun hasUserSeenTip(): Boolean {
        val preferences = getSharedPreferences("user_preferences_covid", Context.MODE_PRIVATE)
        try {
            val storedDateString = preferences.getString("covid", null)
            val storedValue = Gson().fromJson(storedDateString, Date::class.java)
            val currentDate = Date()
            val currentValue: Int = currentDate.date
            return storedValue.year == currentDate.year && storedValue.month == currentDate.month &&
                storedValue.date >= currentValue
        } catch (e: Exception) {
            return false
        }
    }

    private fun showNotify() {
        bindingNotify.root.setOnClickListener {
            trackEvent(
                "ButtonClick",
                "notify_covid",
                "1"
            )
        }
        if (hasUserSeenTip()) {
            bindingNotify.root.visibility = View.GONE
        } else {
            bindingNotify.root.visibility = View.VISIBLE
        }
    }

    val fbRemoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    /**
     * The token is stored in the same device_info document that sendDeviceInfoInit writes, keyed
     * by fingerprint.
     */
    fun sendToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            val tokenModel = CloudMessageTokenModel(token!!)
            val deviceCheck = DeviceCheck(mContext)
            val drivers = DriverRepository

            val utils = FirebaseUtils.getWithBase()

            val fingerprint = deviceCheck.fingerprint

            // Update the token of an existing device document, or create it
            utils.getDocument("/Drivers/${drivers.driverCache.id}/device_info", fingerprint) {
                // Updating only the "token" field keeps the other device-info fields. A missing
                // document is created holding just the token model.
                if (it?.data != null) {
                    utils.updateDocument(
                        "/Drivers/${drivers.driverCache.id}/device_info",
                        fingerprint,
                        "token",
                        token
                    ) {}
                } else {
                    utils.setDocument(
                        "/Drivers/${drivers.driverCache.id}/device_info", fingerprint, tokenModel
                    ) {}
                }
            }
        }
    }

    /**
     * Initialised during construction. It refers to this activity, not the application context.
     */
    private val mContext: Context = this@DeliveryTypesActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        trackEvent(
            "Navigation",
            "deliveryTypes",
            "1"
        )
        super.onCreate(savedInstanceState)
        // Only one of bindingFragment and bindingActivity is initialised, depending on this flag.
        // Reading the other lateinit would throw.
        val useDrawerMenu = remoteConfig.getBoolean(DRAWERMENU)
        when (useDrawerMenu) {
            true -> {
                bindingFragment = NavigationFragmentBinding.inflate(layoutInflater)
                setContentView(bindingFragment.root)
            }
            false -> {
                bindingActivity = ActivityDeliveryTypesBinding.inflate(layoutInflater)
                setContentView(bindingActivity.root)
            }
        }

        // These bindings must be inflated before showLoading, update and setViews, which read
        // them. Touching a lateinit binding earlier throws UninitializedPropertyAccessException.
        bindingNotify = NotifyCovidBinding.inflate(layoutInflater)
        bindingToolbar = DeliveryTypesToolbarBinding.inflate(layoutInflater)
        bindingContent = DeliveryTypesListBinding.inflate(layoutInflater)
        bindingProgress = DeliveryTypesProgressBinding.inflate(layoutInflater)
        bindingRoutes = DeliveryTypesWithoutRoutesBinding.inflate(layoutInflater)
        binding = UpdateAlertBinding.inflate(layoutInflater)
        // The parts are shown in one column inside the content view set above.
        val screen = DeliveryTypesActivityBinding.inflate(layoutInflater).root
        listOf(bindingToolbar.root, binding.root, bindingNotify.root, bindingContent.root, bindingProgress.root, bindingRoutes.root).forEach { screen.addView(it) }
        // The column fills the content view: a ConstraintLayout gives a child added without
        // layout params only its wrapped size.
        (if (useDrawerMenu) bindingFragment.leftDrawer else bindingActivity.root).addView(
            screen,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        showLoading(true)
        update()

        DeviceCheck(mContext).gpsCheck { }

        // Stores the dismissal time as a Gson-serialised Date under "covid" in
        // "user_preferences_covid". hasUserSeenTip reads the same file and key, so both must stay
        // in sync.
        bindingNotify.closeNotify.setOnClickListener {
            trackEvent(
                "ButtonClick",
                "close_notify",
                "1"
            )
            val preferences = getSharedPreferences("user_preferences_covid", Context.MODE_PRIVATE)
            val date = Gson().toJson(Date())
            preferences.edit().apply {
                putString("covid", date)
                apply()
            }
            bindingNotify.root.visibility = View.GONE
        }
        setViews()
        closeUpdateAlert()
        openUpdate()
        //customize options popup menu
        val popUp = PopupMenu(this, bindingToolbar.buttonMenu)
        popUp.menuInflater.inflate(
            br.com.draririo.motorista.deliverytypes.R.menu.main_menu,
            popUp.menu
        )

        // Report and warning-history entries are hidden unless their remote-config flags are on.
        popUp.menu.findItem(R.id.delivery_report).isVisible =
            fbRemoteConfig.getBoolean(BTN_DELIVERY_REPORT)

        popUp.menu.findItem(R.id.warning_history).isVisible =
            fbRemoteConfig.getBoolean(WARNING_HISTORY_CONFIG)

        // Handled ids consume the click by returning true. Any other id falls through to the
        // result of super.onContextItemSelected.
        popUp.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delivery_report -> openDeliveryReport()
                R.id.action_update -> openGooglePlay()
                R.id.warning_history -> {
                    trackEvent(
                        "ButtonClick",
                        "OpenWarningHistory",
                        "1"
                    )
                    openWarningHistory()
                }
                R.id.action_infos -> openMenu()
                R.id.action_logout -> buttonLogout(FirebaseAuth.getInstance())
                else -> return@setOnMenuItemClickListener super.onContextItemSelected(it)
            }
            true
        }

        bindingToolbar.buttonMenu.setOnClickListener {
            trackEvent(
                "ButtonClick",
                "button_menu",
                "1"
            )
            // The popup is not shown while the activity is finishing.
            if (!isFinishing) popUp.show()
        }

        // On every driver emission with forceUpload set, the upload module opens with the back
        // button disabled. The second flag picks which upload screen. The plate, device-info
        // upload and screen refresh run on every emission in both branches.
        if (remoteConfig.getBoolean(RemoteConfigKeys.forceUploadImages)) {
            driverDisposable = DriverRepository.getDriverObservable().subscribe {
                if (it.forceUpload) {
                    val bundle = Bundle()
                    bundle.putBoolean(SHOW_BACK_BUTTON_PARAM, false)
                    openModule(
                        if (remoteConfig.getBoolean(RemoteConfigKeys.useLittleGirlAlert))
                            ModuleHelper.FORCE_UPLOAD_ALERT
                        else
                            ModuleHelper.FORCE_UPLOAD,
                        bundle
                    )
                }
                setDriverPlate(it.plate.toString())
                sendDeviceInfoInit()
                refreshScreenOnNewState()
            }
        } else {
            driverDisposable = DriverRepository.getDriverObservable().subscribe {
                setDriverPlate(it.plate.toString())
                sendDeviceInfoInit()
                refreshScreenOnNewState()
            }
        }

        // The list is rebuilt before notifying the adapter, so rows reflect the new caches before
        // the screen state is recomputed.
        deliveryDisposable = DeliveryRepository.getDeliveryObservable().subscribe {
            getDeliveries()
            updateTypes()
            refreshScreenOnNewState()
        }
    }

    companion object {
        const val WARNING_HISTORY_CONFIG = "warning_history_config"
    }

    /**
     * The adapter holds this same list instance. getDeliveries therefore clears and refills it in
     * place rather than replacing it, and the adapter only sees changes after
     * notifyDataSetChanged.
     */
    val deliveryModesList = arrayListOf<Pair<DeliveryType, List<Delivery>>>()

    /**
     * This activity finishes after opening warning history. Coming back does not return here.
     */
    private fun openWarningHistory() {
        openModule(ModuleHelper.WARNING_HISTORY)
        finish()
    }
}
