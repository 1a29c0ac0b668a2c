package br.com.draririo.motorista.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.util.DisplayMetrics
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.SearchView.OnQueryTextListener
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.InAppReview
import br.com.draririo.motorista.InAppUpdate
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.UserProfileActivity
import br.com.draririo.motorista.availability.AvailabilityActivity
import br.com.draririo.motorista.cafDetails.CafDetailsActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.data.RegisterTypeEnum
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.deliverytypes.InformationActivity
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.dialogs.logOutDialog
import br.com.draririo.motorista.dialogs.showDialogPreCaf
import br.com.draririo.motorista.dialogs.reviewUs
import br.com.draririo.motorista.documents.UserDocumentsActivity
import br.com.draririo.motorista.documents.viewmodels.UserDocumentsViewModel
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.firebase.firebaseDriverNewCaf
import br.com.draririo.motorista.firebase.firebaseDriverPreCaf
import br.com.draririo.motorista.firebase.firebaseRecAccountWhatsAppNumber
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.gamification.GamificationMainActivity
import br.com.draririo.motorista.gamification.criteria.CriteriaActivity
import br.com.draririo.motorista.home.confrontation.recyclerView.ConfrontationAdapter
import br.com.draririo.motorista.home.databinding.ActivityMainBinding
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.delivery.recyclerView.AwbAdapter
import br.com.draririo.motorista.home.enum_.DriverAvailability
import br.com.draririo.motorista.home.filter.allocationMatch
import br.com.draririo.motorista.home.filter.awbMatch
import br.com.draririo.motorista.home.filter.BarcodeSearch
import br.com.draririo.motorista.home.menu.ExpandableListAdapter
import br.com.draririo.motorista.home.menu.MenuAdapter
import br.com.draririo.motorista.home.menu.MenuOption
import br.com.draririo.motorista.home.navigation.AwbListFragment
import br.com.draririo.motorista.home.navigation.BaseMainListFragment
import br.com.draririo.motorista.home.totalClube.TotalClubActivity
import br.com.draririo.motorista.notifications.NotificationsActivity
import br.com.draririo.motorista.organizeGoods.OrganizeGoodsActivity
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition
import br.com.draririo.motorista.preferences.PreferencesActivity
import br.com.draririo.motorista.preferences.UserPreferences
import br.com.draririo.motorista.preferences.UserPreferencesViewModel
import br.com.draririo.motorista.secondaryTransfer.DashboardActivity
import br.com.draririo.motorista.secondaryTransfer.SecTransferReadBarcode
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferActivity
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferViewModel
import br.com.draririo.motorista.secondaryTransfer.barcodeScanner.BarcodeScannerActivity
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.TotalClubeConfigRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.texWay.TexWayActivity
import br.com.draririo.motorista.ticketNotification.TicketActivity
import br.com.draririo.motorista.utils.ChangeButtonPositionLayout
import br.com.draririo.motorista.utils.ExpandableListUtils
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandlerMod
import br.com.draririo.permissions_lib.PermissionType

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import io.reactivex.disposables.Disposable

import java.util.Locale

import kotlin.system.exitProcess

open class MainActivity : BaseActivity(), MenuAdapter.ItemClickListener {
    val deliveryViewModel: DeliveryViewModel by viewModels()
    internal val secondaryTransferViewModel: SecondaryTransferViewModel by viewModels()
    protected val userPreferencesViewModel: UserPreferencesViewModel by viewModels()
    protected val userDocumentsViewModel: UserDocumentsViewModel by viewModels()

    lateinit var binding: ActivityMainBinding

    private lateinit var optionsListAdapter: ExpandableListAdapter
    private lateinit var scndTransferListAdapter: ExpandableListAdapter

    lateinit var optionsListDataHeader: ArrayList<String>
    lateinit var optionsListDataChild: HashMap<String, List<String>>

    lateinit var scndTransferListDataHeader: ArrayList<String>
    lateinit var scndTransferListDataChild: HashMap<String, List<String>>

    lateinit var menuAdapter: MenuAdapter
    private lateinit var menuOptions: ArrayList<MenuOption>
    private var menuConfrontations: MenuOption? = null
    private var menuTexWay: MenuOption? = null

    private val SHOW_BACK_BUTTON_PARAM = "show_back_button"

    private lateinit var deviceCheck: DeviceCheck
    private lateinit var permissionsHandler: PermissionHandlerMod
    val databaseHandler: SQLiteDatabaseHandler = SQLiteDatabaseHandler(this)

    private var preferences: UserPreferences? = null
    private var searchQuery = ""
    private var doubleBackToExitPressedOnce: Boolean = false
    private var voiceSearched = false
    private var driverDisposable: Disposable? = null
    private val snapshotRegistrations = mutableListOf<ListenerRegistration?>()
    /**
     * Non-empty after a new-CAF document reports an error. It is passed to the scanner when
     * creating a CAF.
     */
    internal var newCafId: String = ""
    /**
     * Request code for TexWayActivity, matched in onActivityResult.
     */
    val texWayRequestCode: Int = 98647
    /**
     * The total from the last unread pre-CAF document, used in the dialog title. It stays null
     * until one is read.
     */
    private var preCafQuantity: Int? = null
    private var inAppUpdate: InAppUpdate? = null

    /**
     * Position filters for the allocation selector, read by setupFilters.
     */
    private var frontFilterIsActive = false
    private var midFilterIsActive = false
    private var backFilterIsActive = false

    private lateinit var queryListener: OnQueryTextListener
    private lateinit var appBarConfiguration: AppBarConfiguration

    var fragment: Fragment? = null

    companion object {
        var previousCategorySelected: String? = null

        val TICKET_ID_DATA_NOTIFICATION = "idTicketHiPlatform"
        val ID_DELIVERY_BLOCKED = "idDeliveryBlocked"
        val CONFRONTATION_ID_DATA_NOTIFICATION = "isConfrontation"
    }

    /**
     * The driver subscription is disposed and the fragment reference dropped, so neither outlives
     * the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // inAppUpdate exists only when this flag was on in onCreate.
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableInAppUpdate)) {
            inAppUpdate?.onDestroy()
        }
        driverDisposable?.dispose()
        snapshotRegistrations.forEach { it?.remove() }
        snapshotRegistrations.clear()
        fragment = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableInAppUpdate)) {
            inAppUpdate = InAppUpdate(this)
        }
        if (remoteConfig.getBoolean(RemoteConfigKeys.trackUserID)) {
            // The Crashlytics user id is set only when tracking is enabled and a user is signed
            // in.
            val user = FirebaseAuth.getInstance().currentUser
            user?.uid?.let {
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        }

        binding.home.recordVoice.visibility =
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableVoiceSearch)) VISIBLE
            else GONE

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableJournalFragmentHelp)) {
            val result = firebaseRecAccountWhatsAppNumber()
            result.addOnSuccessListener {
                deliveryViewModel.supportNumber = it.get("phoneNumber").toString()
            }
        }
        initializeLists()

        val toolbar = binding.home.texActionbar.texToolbar
        toolbar.setNavigationIcon(R.drawable.ic_hamburguer)
        setSupportActionBar(toolbar)

        val navHostFragment = supportFragmentManager
            .findFragmentById(binding.home.awbListFragment.id) as NavHostFragment
        val navController = navHostFragment.navController
        // With the drawer as the openable layout, up on a top-level destination opens the drawer.
        // The fallback returns false, so onSupportNavigateUp then defers to super.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(binding.mainDrawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        this.appBarConfiguration = appBarConfiguration
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The keyboard is hidden before navigating, so it does not stay over the drawer or the
        // previous screen.
        toolbar.setNavigationOnClickListener {
            hideSoftKeyboard()
            NavigationUI.navigateUp(navController, binding.mainDrawerLayout)
        }

        verifyTurboModeData()
        verifyClickOnPushNotificationTicket()
        verifyClickOnPushConfrontation()

        // Order matters here. initializeLists must already have run, because these fill lateinit
        // lists. setupConfrontationsMenu must come before initMenuList, which adds
        // menuConfrontations only if it is non-null.
        setupSettingsMenu()
        setupSecundaryTransferMenu()
        setupConfrontationsMenu()

        initMenuList()
        initListenersSecondaryTransfer()

        deliveryViewModel.observeDriver()
        deliveryViewModel.getTexWayRoutedStatusEnable()

        validateAcceptedPolicyTerms()

        if (remoteConfig.getBoolean(RemoteConfigKeys.useGamificationInDrawer)) {
            val driverGamification = deliveryViewModel.gamificationData

            binding.lateralMenuLayout.drawerHeaderId.driverName.text = driverGamification.name
            binding.lateralMenuLayout.drawerHeaderId.root.visibility = VISIBLE
            binding.lateralMenuLayout.drawerHeaderId.driverScore.text =
                driverGamification.score?.toString()
            binding.lateralMenuLayout.drawerHeaderId.driverMedal.visibility =
                if (driverGamification.medal == true) VISIBLE
                else GONE

            displayDriverSelfie(this, binding.lateralMenuLayout.drawerHeaderId.profileImage)

            // Stars are only ever made visible here. Worked example: a score of 3.7 truncates to 3
            // and shows star1 to star3. A null score shows none, and any score of 5 or more shows
            // all five.
            val stars = arrayOf(
                binding.lateralMenuLayout.drawerHeaderId.star1,
                binding.lateralMenuLayout.drawerHeaderId.star2,
                binding.lateralMenuLayout.drawerHeaderId.star3,
                binding.lateralMenuLayout.drawerHeaderId.star4,
                binding.lateralMenuLayout.drawerHeaderId.star5
            )

            // one visible star per whole score point
            stars.forEachIndexed() { index, starView ->
                if (index < (driverGamification.score?.toInt() ?: 0)) {
                    starView.visibility = VISIBLE
                }
            }
            // Name and score open their screens only when a score exists.
            if (driverGamification.score != null) {
                binding.lateralMenuLayout.drawerHeaderId.driverName.setOnClickListener {
                    startActivity(Intent(baseContext, GamificationMainActivity::class.java))
                    trackEvent(
                        "button_open_gamification_main_act",
                        "origin_list"
                    )
                }

                binding.lateralMenuLayout.drawerHeaderId.driverScore.setOnClickListener {
                    startActivity(Intent(baseContext, CriteriaActivity::class.java))
                    trackEvent(
                        "button_open_score_main_act",
                        "origin_list"
                    )
                }
            }

            binding.lateralMenuLayout.drawerHeaderId.profileImage.setOnClickListener {
                val driverData = deliveryViewModel.driver.value
                // The profile opens only once the driver has a registration loaded.
                if (driverData?.registration != null) {
                    startActivity(Intent(baseContext, UserProfileActivity::class.java))
                    trackEvent(
                        "button_open_profile_main_act",
                        "origin_list"
                    )
                }
            }

            binding.lateralMenuLayout.drawerHeaderId.txtSeeProfile.setOnClickListener {
                val driverData = deliveryViewModel.driver.value
                if (driverData?.registration != null) {
                    startActivity(Intent(baseContext, UserProfileActivity::class.java))
                    trackEvent(
                        "button_open_profile_main_act",
                        "origin_list"
                    )
                }
            }

            binding.lateralMenuLayout.drawerHeaderId.txtSeeProfile.paint?.isUnderlineText = true

            binding.lateralMenuLayout.drawerHeaderId.imgCloseMenu.setOnClickListener {
                binding.lateralMenuLayout.root.performClick()
                binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
            }

            binding.lateralMenuLayout.drawerHeaderId.imgChangeImage.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("DeliveryTypes", "DeliveryTypes")
                bundle.putString("settings", "selfie")

                trackEvent(
                    "button_profile_image_main_act",
                    "origin_list"
                )

                // The enable_camera_x flag chooses which camera module takes the selfie. The
                // result comes back through profileImageResultCallback.
                openModuleForResult(
                    if (remoteConfig.getBoolean("enable_camera_x")) ModuleHelper.CAMERAX
                    else ModuleHelper.CAMERA,
                    bundle,
                    UploadSelfieResultListener(this)
                )
            }
        }

        deliveryViewModel.hasAwb.observe(this) { hasAwb ->
            fragment = binding.home.awbListFragment.getFragment<Fragment>()
            fragment?.let {
                // The first child of the NavHostFragment is taken as the screen on display. Only
                // an AwbListFragment has the filter button.
                fragment = (it as NavHostFragment).childFragmentManager.fragments[0]
            }
            if (fragment is AwbListFragment) {
                if (hasAwb == true) {
                    (fragment as AwbListFragment).binding?.filterFab?.visibility = VISIBLE
                } else {
                    (fragment as AwbListFragment).binding?.filterFab?.visibility = GONE
                }
            }
        }

        deliveryViewModel.toolbarColor.observe(this) { color ->
            try {
                // toolbarColor may hold a drawable resource id or a plain colour int. A value that
                // is not a resource makes getDrawable throw, and the value is then used as a
                // colour.
                binding.home.appbar.background = ContextCompat.getDrawable(this, color)
            } catch (e: Exception) {
                binding.home.appbar.setBackgroundColor(color)
            }
        }

        deliveryViewModel.toolbarTitle.observe(this) { title ->
            binding.home.texActionbar.deliveryTitle.text =
                HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        deliveryViewModel.driver.observe(this, OnDriverLoadedListener(deliveryViewModel, this))

        deliveryViewModel.userPreferences.observe(this) { result ->
            preferences =
                if (result is Result.Success) {
                    result.data
                } else {
                    null
                }
        }

        deliveryViewModel.allocationFilter.observe(this, DeliveryAllocationFilterListener(deliveryViewModel, this))

        deliveryViewModel.awbCount.observe(this) { awbCount ->
            if (awbCount == null) {
                binding.home.texActionbar.itemCount.visibility = GONE
            } else {
                binding.home.texActionbar.itemCount.visibility = VISIBLE
                binding.home.texActionbar.itemCount.text = awbCount.toString().hideNull()
            }
            binding.home.pbProcessText.visibility = GONE
        }

        if (deliveryViewModel.remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay)) {
            deliveryViewModel.texWayRoutedStatus.observe(this) { status ->
                status?.let { setupTexwayMenu(it) }
            }
        }

        binding.home.barcodeScannerButton.setOnClickListener {
            trackEvent(
                "button_barcode_search_main_act",
                "origin_list"
            )
            try {
                // A failure to start scanning is only recorded, with no message to the user.
                BarcodeSearch(this).scan(barcodeCallback)
            } catch (e: Exception) {
                crashlythics().recordException(e)
            }
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.forceUploadImages)) {
            // Each driver emission with forceUpload true opens the upload module again, with the
            // back button turned off. The subscription is disposed in onDestroy.
            driverDisposable =
                DriverRepository.getDriverObservable().subscribe { driver ->
                    if (driver.forceUpload == true) {
                        val bundle = Bundle()
                        bundle.putBoolean(SHOW_BACK_BUTTON_PARAM, false)
                        openModule(
                            if (remoteConfig.getBoolean(RemoteConfigKeys.useLittleGirlAlert)) {
                                ModuleHelper.FORCE_UPLOAD_ALERT
                            } else {
                                ModuleHelper.FORCE_UPLOAD
                            },
                            bundle
                        )
                    }
                }
        }

        binding.home.recordVoice.setOnClickListener {
            trackEvent(
                "button_voice_search_main_act",
                "origin_list"
            )
            getSpeechInput()
        }

        queryListener =
            object : OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only drops focus and the keyboard; filtering happens in
                    // onQueryTextChange.
                    binding.home.search.clearFocus()
                    hideSoftKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    searchQuery = newText
                    // The progress text stays visible until the awbCount observer hides it.
                    binding.home.pbProcessText.visibility = VISIBLE
                    fragment = binding.home.awbListFragment.getFragment<Fragment>()
                    fragment?.let {
                        fragment = (it as NavHostFragment).childFragmentManager.fragments[0]
                    }
                    // only filter once the text has stopped changing for a moment
                    Handler().postDelayed({
                        // Each delayed check compares against the latest text, so only the last of
                        // several quick changes applies a predicate. Example: typing "ab" then
                        // "abc" within 500 ms; when the "ab" callback runs, searchQuery is already
                        // "abc", so only the "abc" callback filters.
                        if (newText == searchQuery && fragment is AwbListFragment) {
                            ((fragment as AwbListFragment).binding?.awbRcvList?.adapter as? AwbAdapter)
                                ?.setPredicate(OnQueryTextChangeFilterA(this@MainActivity))
                        }
                        if (newText == searchQuery && fragment is BaseMainListFragment) {
                            ((fragment as BaseMainListFragment).binding?.baseMainRcvList?.adapter as? ConfrontationAdapter)
                                ?.setPredicate(OnQueryTextChangeFilterB(this@MainActivity))
                        }
                    }, 500)
                    return true
                }
            }

        binding.home.search.setOnQueryTextListener(queryListener)

        if (intent.extras != null && intent.extras!!.getBoolean("from_floating_guide")) {
            deliveryViewModel.setMode(OperationalMode.Tour)
        }

        deviceCheck = DeviceCheck(this)
        permissionsHandler = PermissionHandlerMod(baseContext)

        handlerLocation { hasPermission ->
            if (hasPermission) {
                deviceCheck.isGPSActive()
            }
        }
        permissionsHandler = PermissionHandlerMod(baseContext)
        handlerConnectivityWifi(NoOpBooleanListenerOne)
        handlerConnectivityNetwork(NoOpBooleanListenerTwo)

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserDocuments)) {
            val registerType = DriverRepository.getDriverCache().registration?.registerType?.value
            if (registerType == RegisterTypeEnum.WORK_ON_THE_BOOKS.toString()) {
                if (userDocumentsViewModel.haveDocumentsPending()) {
                    val registerType2 = DriverRepository.getDriverCache().registration?.registerType?.value
                    if (registerType2 == RegisterTypeEnum.WORK_ON_THE_BOOKS.toString()) {
                        showDialogDocumentsPending()
                    }
                }
            }
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableDeliveryAllocation)) {
            setupFilterCollapseButton()
            setupLocationFiltersListeners()
        }

        verifyClickOnPushNotificationBlocked()
    }

    private fun validateAcceptedPolicyTerms() {
        deliveryViewModel.driverAvailability.observe(this) {
            val confirmedAt = deliveryViewModel.driver.value?.registration?.confirmedAt
            // Any existing confirmation date is copied as the terms acceptance date. The terms
            // dialog is shown only when neither date exists. This runs again on every availability
            // emission.
            if (confirmedAt != null && deliveryViewModel.driver.value?.dateOfAceptedTermsOfUse == null) {
                val confirmedAt = deliveryViewModel.driver.value?.registration?.confirmedAt
                RegistrationRepository.uploadField(
                    mapOf(
                        "dateOfAceptedTermsOfUse" to confirmedAt
                    )
                )
            } else {
                if (deliveryViewModel.driver.value?.dateOfAceptedTermsOfUse == null) {
                    val dataDialog =
                        DefaultInfoDialog.newInstance(
                            "Termos e Condições de Uso",
                            R.drawable.ic_alert_triangle,
                            "Ao continuar, você concorda com nossos <a href=\"https://legal.example/\"><b> Termos e Condições de Uso</b></a>",
                            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
                            "Continuar",
                            false
                        )
                    dataDialog.show(
                        ValidateAcceptedPolicyTermsAction(),
                        supportFragmentManager,
                        "DefaultInfoDialog"
                    )
                }
            }
        }
    }

    private fun setupTexwayMenu(status: String) {
        // The TexWay entry lives at index 1, right after the first entry. So removal notifies
        // position 1, and insertion puts it back in the same slot.
        if (menuTexWay == null) {
            menuTexWay =
                MenuOption(R.drawable.ic_map_menu, getString(R.string.menu_entry_texway))
        }
        menuTexWay?.let { menuTexWay ->
            if ((
                    !remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay) ||
                        "WAITING_RESPONSE" == status
                    ) &&
                menuOptions.contains(menuTexWay)
            ) {
                menuOptions.remove(menuTexWay)
                menuAdapter.notifyItemRemoved(1)
            } else if (remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay) &&
                "WAITING_RESPONSE" != status &&
                !menuOptions.contains(menuTexWay)
            ) {
                menuOptions.add(1, menuTexWay)
                menuAdapter.notifyItemInserted(1)
            }
        }
    }

    private fun initCheckIn() {
        deliveryViewModel
            .initCheckReferente()
            .observe(this) { result ->
                if (result is Result.Success) {
                    deliveryViewModel.initCheckInStatusObserver(result.data)
                }
            }
    }

    private fun initListenersSecondaryTransfer() {
        // The listeners are registered only for drivers who can create or own CAFs, with secondary
        // transfer enabled.
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableSecondaryTransfer) &&
            (
                DriverRepository.getDriverCache().createCaf == true ||
                    DriverRepository.getDriverCache().cafOwner == true
            )
        ) {
            deliveryViewModel.preAwbCount.observe(this) { newDialogs ->
                if (newDialogs > 0 &&
                    preCafQuantity != null &&
                    preCafQuantity!! > 0
                ) {
                    showDialogPreCaf(
                        context = this,
                        contentTitle =
                            getString(
                                R.string.new_pre_caf_tittle_dialog,
                                preCafQuantity
                            ),
                        contentMessage = getString(R.string.new_pre_caf_message_dialog),
                        idColorTittle =
                            ResourcesCompat.getColor(
                                resources,
                                R.color.new_pre_caf_tittle_dialog_color,
                                null
                            ),
                        idDrawableDialog = R.drawable.ic_new_pre_caf,
                        cancelable = true,
                        action = SecondaryTransferConfirmAction(this),
                        action2 = null,
                        okButtonText = getString(R.string.access_pre_caf_from_notification)
                    )
                }
            }

            firebaseDriverPreCaf().addOnSuccessListener { newCaf ->
                snapshotRegistrations += newCaf?.addSnapshotListener { collectionSnapshot, e ->
                    if (e != null) {
                        crashlytics.recordException(e)
                    }
                    var quantity = 0
                    collectionSnapshot?.documents?.forEach { document ->
                        if (document.get("readed") == false) {
                            quantity++
                            preCafQuantity = document.get("total").toString().toInt()
                        }
                    }
                    // The preAwbCount observer above reacts to this value with the pre-CAF dialog.
                    // A count of 0 also clears the badge below.
                    deliveryViewModel.preAwbCount.postValue(quantity)
                    // scndTransferListAdapter exists only when setupSecundaryTransferMenu took its
                    // branch. The check keeps snapshot callbacks from reading an uninitialised
                    // lateinit.
                    if (::scndTransferListAdapter.isInitialized) {
                        if (quantity > 0) {
                            scndTransferListAdapter.hasNewPreCaf = true
                            scndTransferListAdapter.preCafQuantity = quantity
                        } else {
                            scndTransferListAdapter.hasNewPreCaf = false
                            scndTransferListAdapter.preCafQuantity = 0
                        }
                        scndTransferListAdapter.notifyDataSetChanged()
                    }
                }
            }

            deliveryViewModel.newCafError.observe(this) { errorMessage ->
                if (errorMessage!!.isNotEmpty()) {
                    showDialogPreCaf(
                        context = this,
                        contentTitle = getString(R.string.oops_wrong_all_bold),
                        contentMessage =
                            getString(
                                R.string.problem_with_new_caf_description,
                                errorMessage
                            ),
                        idColorTittle =
                            ResourcesCompat.getColor(
                                resources,
                                R.color.new_pre_caf_error_color,
                                null
                            ),
                        idDrawableDialog = R.drawable.ic_red_sad_reaction,
                        cancelable = null,
                        action = SecondaryTransferCancelAction(),
                        action2 = null
                    )
                }
            }

            firebaseDriverNewCaf().addOnSuccessListener { newCaf ->
                snapshotRegistrations += newCaf?.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        crashlytics.recordException(e)
                        return@addSnapshotListener
                    }
                    if (snapshot != null) {
                        snapshot.documents.forEach { newCaf ->
                            if (newCaf.get("errorMessage.mensagem") != null) {
                                deliveryViewModel.newCafError.postValue(
                                    newCaf.get("errorMessage.mensagem").toString()
                                )
                                // A non-empty newCafId makes the new-CAF menu entry show the edit
                                // dialog instead of going straight to the scanner. With several
                                // failed documents, the last one wins.
                                newCafId = newCaf.get("id").toString()
                            }
                        }
                    }
                }
            }

            deliveryViewModel.newCafQuantity.observe(this) { deliveriesQuantity ->
                deliveriesQuantity?.let { quantity ->
                    showDialogPreCaf(
                        context = this,
                        contentTitle = getString(R.string.success_text),
                        contentMessage =
                            getString(
                                R.string.new_deliveries_added_scnd_transfer,
                                quantity
                            ),
                        idColorTittle =
                            ResourcesCompat.getColor(
                                resources,
                                R.color.scnd_transfer_new_deliveries,
                                null
                            ),
                        idDrawableDialog = R.drawable.ic_happy_face_green,
                        cancelable = null,
                        action = SecondaryTransferDisableNotificationsAction(),
                        action2 = null,
                        okButtonText = getString(R.string.understand_button)
                    )
                }
            }

            firebaseDriver().addOnSuccessListener {
                snapshotRegistrations += it.reference.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        crashlytics.recordException(e)
                        return@addSnapshotListener
                    }
                    val driver: Driver? = snapshot?.toObject(Driver::class.java)
                    // Every driver snapshot with a non-null transferQuantity posts it again, and
                    // each post shows the success dialog.
                    driver?.transferQuantity?.let { transferQuantity ->
                        deliveryViewModel.newCafQuantity.postValue(
                            transferQuantity
                        )
                    }
                }
            }
        }
    }

    private fun initMenuList() {
        menuOptions.add(MenuOption(R.drawable.ic_new_ic_concluded, getString(R.string.menu_entry_delivered)))

        if (remoteConfig.getBoolean(RemoteConfigKeys.enablePartialConcluded)) {
            menuOptions.add(
                MenuOption(R.drawable.ic_new_ic_concluded, getString(R.string.menu_entry_delivered_partial))
            )
        }
        menuOptions.add(MenuOption(R.drawable.ic_new_ic_collected, getString(R.string.menu_entry_collected)))
        menuOptions.add(MenuOption(R.drawable.ic_new_ic_blocked, getString(R.string.menu_entry_barred)))

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserDocuments) &&
            DriverRepository.getDriverCache().registration != null &&
            RegisterStatus.onboardingStatus.contains(
                RegisterStatus.valueOf(
                    DriverRepository.getDriverCache().registration?.status ?: "CONFIRMED"
                )
            )
        ) {
            val haveDocumentsPending = userDocumentsViewModel.haveDocumentsPending()
            menuOptions.add(
                MenuOption(
                    R.drawable.ic_documents,
                    getString(R.string.menu_entry_documents),
                    alert = haveDocumentsPending
                )
            )
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableDriverPortal)) {
            menuOptions.add(MenuOption(R.drawable.ic_driver_portal_new, getString(R.string.menu_entry_driver_portal)))
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableNotificationsList)) {
            menuOptions.add(MenuOption(R.drawable.ic_notifications, getString(R.string.menu_entry_notifications)))
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableCafDetails)) {
            menuOptions.add(MenuOption(R.drawable.ic_new_ic_caf_details, getString(R.string.menu_entry_caf_details)))
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableDeliveryAllocation)) {
            menuOptions.add(
                MenuOption(
                    R.drawable.ic_organize_goods,
                    getString(R.string.menu_entry_organize_goods)
                )
            )
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.scoreAndGains)) {
            menuOptions.add(MenuOption(R.drawable.ic_new_ic_score_and_gains, getString(R.string.points)))
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableConfrontationsDriver)) {
            // menuConfrontations is created in setupConfrontationsMenu, which runs before this in
            // onCreate.
            menuConfrontations?.let { menuOptions.add(it) }
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableTotalClub) &&
            !(DriverRepository.getDriverCache().gamificationRatingType).isNullOrEmpty()
        ) {
            menuOptions.add(MenuOption(R.drawable.ic_total_club, getString(R.string.menu_entry_total_club)))
        }

        (
            deliveryViewModel.driverAvailability.observe(this) { status ->
                val getInLine = MenuOption(R.drawable.ic_assume, getString(R.string.menu_entry_get_in_line))
                // The get-in-line entry is found by its title text, since a fresh MenuOption is
                // built on each emission.
                val getInLineItemPositionIndex = menuOptions.indexOfFirst { it.text == getInLine.text }
                val driverIsNotBusy = status != DriverAvailability.BUSY.value
                val driverHasBaseAddress =
                    DriverRepository.getDriverCache().base?.isNotEmpty() == true
                // The entry is appended at the end only when the driver is not BUSY, has a base
                // address, availability is enabled and the entry is absent. In every other case it
                // is removed if present.
                if (driverIsNotBusy && driverHasBaseAddress) {
                    if (remoteConfig.getBoolean(RemoteConfigKeys.enableDriverAvailability) &&
                        getInLineItemPositionIndex == -1
                    ) {
                        val lastItemPosition = menuOptions.size
                        menuOptions.add(lastItemPosition, getInLine)
                        menuAdapter.notifyItemInserted(lastItemPosition)
                    }
                } else {
                    if (getInLineItemPositionIndex != -1) {
                        menuOptions.removeAt(getInLineItemPositionIndex)
                        menuAdapter.notifyItemRemoved(getInLineItemPositionIndex)
                    }
                }
            }
        )

        // The availability, confrontation and TexWay observers use menuAdapter. LiveData delivers
        // to them only once the activity is started, which is after this assignment in onCreate.
        menuAdapter = MenuAdapter(resources, menuOptions, this)
        binding.lateralMenuLayout.menuOptionsId.adapter = menuAdapter
        binding.lateralMenuLayout.menuOptionsId.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.lateralMenuLayout.menuOptionsId.isNestedScrollingEnabled = false
    }

    private fun setupConfrontationsMenu() {
        menuConfrontations = MenuOption(
            R.drawable.ic_confrontation_grad,
            getString(R.string.menu_entry_confrontations)
        )

        deliveryViewModel.isPendingConfrontations.observe(this) {
            // Every emission redraws the whole menu. A true value also switches to the notify
            // hamburger icon and shows the alert dialog again.
            menuConfrontations?.warningMenu = it
            menuAdapter.notifyDataSetChanged()

            if (it) {
                binding.home.texActionbar.root?.setNavigationIcon(R.drawable.ic_hamburguer_notify)

                val dialogInfo =
                    DefaultInfoDialog.newInstance(
                        getString(R.string.alert_message_confrontation_title),
                        R.drawable.ic_confrontation_red,
                        getString(R.string.alert_message_confrontation),
                        ResourcesCompat.getColor(resources, R.color.alert_tittle_color, null),
                        getString(R.string.ok),
                        null
                    )
                dialogInfo.show(
                    ConfrontationsMenuInfoAction(this),
                    supportFragmentManager,
                    "DefaultInfoDialog"
                )
            }
        }
    }

    private fun setGroupIndicatorToRight() {
        // Group indicators are placed at the right edge of the screen width for both expandable
        // lists.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels

        binding.lateralMenuLayout.settingsExpndListview.setIndicatorBoundsRelative(
            width - getDipsFromPixel(35f),
            width - getDipsFromPixel(5f)
        )
        binding.lateralMenuLayout.scndTransferExpndListview.setIndicatorBoundsRelative(
            width - getDipsFromPixel(35f),
            width - getDipsFromPixel(5f)
        )
    }

    private fun getDipsFromPixel(pixels: Float): Int {
        val scale = resources.displayMetrics.density
        return (pixels * scale + 0.5f).toInt()
    }

    private fun prepareSettingsListData() {
        optionsListDataHeader.add(getString(R.string.menu_entry_settings))

        val options =
            ArrayList<String>().apply {
                if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserPreferences)) {
                    add(getString(R.string.menu_entry_preferences))
                }
                add(getString(R.string.menu_entry_informations))
                add(getString(R.string.menu_entry_logout))
            }

        // Settings has a single group, at header index 0.
        optionsListDataChild[optionsListDataHeader[0]] = options
        setGroupIndicatorToRight()

        binding.lateralMenuLayout.settingsExpndListview.setOnChildClickListener { _, _, _, i, _ ->
            when (i) {
                0 ->
                    if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserPreferences)) {
                        startActivity(Intent(baseContext, PreferencesActivity::class.java))
                        trackEvent(
                            "button_open_user_preferences_main_act",
                            "origin_list"
                        )
                    } else {
                        // On Android Q and later, information opens only after the
                        // READ_PHONE_STATE request, through the listener. On older versions it
                        // opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            permissionsHandler.request(
                                Permission(PermissionType.READ_PHONE_STATE, true, false),
                                SettingsInfoPermissionListener(this)
                            )
                        } else {
                            startActivity(Intent(baseContext, InformationActivity::class.java))
                            trackEvent("button_open_inf_main_act", "origin_list")
                        }
                    }
                1 ->
                    if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserPreferences)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            permissionsHandler.request(
                                Permission(PermissionType.READ_PHONE_STATE, true, false),
                                SettingsInfnPermissionListener(this)
                            )
                        } else {
                            startActivity(Intent(baseContext, InformationActivity::class.java))
                            trackEvent("button_open_inf_main_act", "origin_list")
                        }
                    } else {
                        logOutDialog()
                        trackEvent("button_exit_app_main_act", "origin_list")
                    }
                2 -> {
                    logOutDialog()
                    trackEvent("button_exit_app_main_act", "origin_list")
                }
            }
            // Returning false reports the click as unhandled, so the list keeps its default
            // child-click behaviour.
            false
        }
    }

    private fun prepareSecondaryTransferListData() {
        scndTransferListDataHeader.add(getString(R.string.track_secondary_transfers))

        val options =
            ArrayList<String>().apply {
                if (DriverRepository.getDriverCache().cafOwner == true) {
                    add(getString(R.string.receive))
                    add(getString(R.string.track_cafs))
                }

                if (DriverRepository.getDriverCache().createCaf == true) {
                    add(getString(R.string.menu_entry_new_caf))
                }
            }

        // With no permitted options, no group data or child listener is set.
        if (options.isNotEmpty()) {
            scndTransferListDataChild[scndTransferListDataHeader[0]] = options
            binding.lateralMenuLayout.scndTransferExpndListview.setOnChildClickListener {
                    parent,
                    v,
                    groupPosition,
                    childPosition,
                    id
                ->
                when (childPosition) {
                    // Child positions depend on which entries prepareSecondaryTransferListData
                    // added. cafOwner gives [receive, track_cafs] and createCaf appends the
                    // new-CAF entry. So a list of size 1 means only createCaf, and position 0 is
                    // the new-CAF entry. Otherwise 0 is receive, 1 is track and 2 is new CAF.
                    0 ->
                        if (options.size == 1) {
                            if (newCafId.isNotEmpty()) {
                                showDialogPreCaf(
                                    context = this,
                                    contentTitle = getString(R.string.atention),
                                    contentMessage = getString(R.string.edit_new_caf_with_problem),
                                    idColorTittle =
                                        ResourcesCompat.getColor(
                                            resources,
                                            R.color.new_pre_caf_error_color,
                                            null
                                        ),
                                    idDrawableDialog = R.drawable.ic_alert_triangle,
                                    cancelable = null,
                                    action = RemoveRefusedCafAndRedirectAction(this),
                                    action2 = CreateNewCafRedirectAction(this)
                                )
                            } else {
                                createNewCafRedirect()
                            }
                        } else {
                            // A null count also passes this check, because only an exact 0 blocks
                            // the receive screen.
                            if (deliveryViewModel.preAwbCount.value != 0) {
                                // Request code 1000 is also used by createNewCafRedirect.
                                startActivityForResult(
                                    Intent(baseContext, SecondaryTransferActivity::class.java),
                                    1000
                                )
                                trackEvent(
                                    "button_open_rec_precaf_main_act",
                                    "origin_list"
                                )
                            }
                        }
                    1 -> {
                        startActivity(Intent(baseContext, DashboardActivity::class.java))
                        trackEvent(
                            "button_open_dash_precaf_main_act",
                            "origin_list"
                        )
                    }
                    2 -> {
                        if (newCafId.isNotEmpty()) {
                            showDialogPreCaf(
                                context = this,
                                contentTitle = getString(R.string.atention),
                                contentMessage = getString(R.string.edit_new_caf_with_problem),
                                idColorTittle =
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.new_pre_caf_error_color,
                                        null
                                    ),
                                idDrawableDialog = R.drawable.ic_alert_triangle,
                                cancelable = null,
                                action = RemoveRefusedCafSecondAction(this),
                                action2 = CreateNewCafRedirectSecondAction(this)
                            )
                        } else {
                            createNewCafRedirect()
                        }
                    }
                }
                false
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Refreshed first because the review check below reads the current list screen.
        fragment = binding.home.awbListFragment.getFragment<Fragment>()
        fragment?.let {
            fragment = (it as NavHostFragment).childFragmentManager.fragments[0]
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableInAppUpdate)) {
            inAppUpdate?.onActivityResult(requestCode, resultCode)
        }

        // A null doNotShowInAppReviewMessage counts as not opted out.
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableInAppReview) &&
            (
                deliveryViewModel.driver.value?.doNotShowInAppReviewMessage == null ||
                    deliveryViewModel.driver.value?.doNotShowInAppReviewMessage == false
                )
        ) {
            if (data != null) {
                if (data.extras != null) {
                    // The review prompt needs three things: the returned screen reported isOver,
                    // the list is an AwbListFragment backed by an AwbAdapter, and that adapter
                    // holds zero snapshots.
                    if (data.extras!!.get("isOver") == true &&
                        fragment is AwbListFragment &&
                        (fragment as AwbListFragment).binding?.awbRcvList?.adapter is AwbAdapter &&
                        ((fragment as AwbListFragment).binding?.awbRcvList?.adapter as AwbAdapter)
                            .getSnapshotsSize() == 0
                    ) {
                        reviewUs()
                    }
                }
            }
        }

        // Request code 10 is the speech recogniser started in getSpeechInput. The first recognised
        // phrase becomes the query and is submitted.
        if (requestCode == 10 && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            binding.home.search.setQuery(result?.get(0), true)
            // Marks the query as voice-made, so a later back press clears it before exit is
            // offered.
            voiceSearched = true
        } else if (requestCode == texWayRequestCode) {
            updateTextWaySearch()
        }
    }

    private fun updateTextWaySearch() {
        getSharedPreferences("texway_delivery", MODE_PRIVATE)
            .getString("searchDelivery", "")
            ?.let {
                if (it.isNotBlank()) {
                    binding.home.search.isIconified = false
                    binding.home.search.setQuery(it, true)
                    // The filter is applied directly as well as through setQuery.
                    queryListener.onQueryTextChange(it)
                }
            }

        val tour =
            getSharedPreferences("texway_delivery", MODE_PRIVATE)
                .getBoolean("texWayTour", false)
        // A missing texWayTour value counts as false and returns to Normal mode.
        if (tour) {
            deliveryViewModel.setMode(OperationalMode.TexWayTour)
        } else {
            deliveryViewModel.setMode(OperationalMode.Normal)
        }
    }

    fun reviewApp() {
        val inAppReview = InAppReview(this)
        inAppReview.activateReviewInfo()
    }

    override fun onResume() {
        super.onResume()
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableInAppUpdate)) {
            inAppUpdate?.onResume()
        }

        if (!binding.home.search.isIconified) {
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserPreferences)) {
                // Preferences are fetched fresh on every resume while the search is open. With no
                // stored document, the current query is filtered again.
                userPreferencesViewModel.getPreferences()
                    .addOnSuccessListener { snapshot ->
                        if (snapshot.documents.isNotEmpty()) {
                            userPreferencesViewModel.preferences =
                                snapshot.documents.getOrNull(0)?.toObject(UserPreferences::class.java)
                            // A null clearAwbSearchBar counts as true, so the search bar is
                            // cleared by default.
                            val clearSearchBar =
                                userPreferencesViewModel.preferences?.clearAwbSearchBar ?: true
                            if (clearSearchBar) {
                                clearQuery()
                            } else {
                                queryListener.onQueryTextChange(binding.home.search.query.toString())
                            }
                        } else {
                            queryListener.onQueryTextChange(binding.home.search.query.toString())
                        }
                        hideSoftKeyboard()
                    }
            } else {
                queryListener.onQueryTextChange(binding.home.search.query.toString())
                hideSoftKeyboard()
            }
        }

        deliveryViewModel.unSelectAllAwb()

        fragment = binding.home.awbListFragment.getFragment<Fragment>()
        fragment?.let {
            fragment = (it as NavHostFragment).childFragmentManager.fragments[0]
        }
        if (fragment is AwbListFragment &&
            (fragment as AwbListFragment).binding?.awbRcvList?.adapter is AwbAdapter
        ) {
            ((fragment as AwbListFragment).binding?.awbRcvList?.adapter as AwbAdapter?)?.unselectAll()
            verifyFabIcon(deliveryViewModel.mode)

            val awbCount = (fragment as AwbListFragment).binding?.awbRcvList?.adapter?.itemCount
            if (awbCount == null) {
                binding.home.texActionbar.itemCount.visibility = GONE
            } else {
                binding.home.texActionbar.itemCount.visibility = VISIBLE
                binding.home.texActionbar.itemCount.text = awbCount.toString().hideNull()
            }
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.useGamificationInDrawer)) {
            displayDriverSelfie(this, binding.lateralMenuLayout.drawerHeaderId.profileImage)
        }
    }

    /**
     * Up first goes through the nav graph with the drawer configuration, and only then to super.
     */
    override fun onSupportNavigateUp(): Boolean {
        val fragment = binding.home.awbListFragment.getFragment<Fragment>()
        val navController = (fragment as NavHostFragment).navController
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun navigateFromMenu(menuOption: MenuOption) {
        // Entries are told apart only by their displayed title, so every menu string used here
        // must be distinct. Two entries with the same text would run the first branch that
        // matches.
        when (menuOption.text) {
            getString(R.string.menu_entry_delivered) -> {
                // Delivered is refused offline only when the new concluded fragment is enabled.
                // The old screen still opens without a connection.
                if (!isNetworkAvailable(baseContext) &&
                    remoteConfig.getBoolean(RemoteConfigKeys.enableNewConcludedFragment)
                ) {
                    showDialogPreCaf(
                        context = this,
                        contentTitle = getString(R.string.oops_wrong_all_bold),
                        contentMessage = getString(R.string.no_internet_connection),
                        idColorTittle =
                            ResourcesCompat.getColor(
                                resources,
                                R.color.new_pre_caf_error_color,
                                null
                            ),
                        idDrawableDialog = R.drawable.ic_red_sad_reaction,
                        cancelable = null,
                        action = NavigateFromMenuDismissAction(),
                        action2 = null
                    )
                } else {
                    binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    if (remoteConfig.getBoolean(RemoteConfigKeys.enableNewConcludedFragment)) {
                        binding.home.secondBar.visibility = GONE
                    } else {
                        binding.home.secondBar.visibility = VISIBLE
                    }
                    val bundle =
                        Bundle().apply {
                            // Tells the delivered destination which layout to use; the second bar
                            // is shown only for the old one.
                            putBoolean(
                                "newDeliveredFragment",
                                remoteConfig.getBoolean(RemoteConfigKeys.enableNewConcludedFragment)
                            )
                        }

                    val fragment = binding.home.awbListFragment.getFragment<Fragment>()
                    fragment.let {
                        (it as NavHostFragment).navController.navigate(R.id.deliveredFragment, bundle)
                    }
                    deliveryViewModel.unSelectAllAwb()
                }
            }
            getString(R.string.menu_entry_delivered_partial) -> {
                trackEvent(
                    "button_open_part_delivered",
                    "origin_list"
                )

                binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                val fragment = binding.home.awbListFragment.getFragment<Fragment>()
                fragment.let {
                    (it as NavHostFragment).navController.navigate(R.id.deliveredPartialFragment)
                }
                deliveryViewModel.unSelectAllAwb()
            }
            getString(R.string.menu_entry_texway) -> {
                if (remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay)) {
                    startActivityForResult(
                        Intent(baseContext, TexWayActivity::class.java),
                        texWayRequestCode
                    )
                    trackEvent(
                        "button_open_tex_way_act",
                        "origin_list"
                    )
                }
            }
            getString(R.string.menu_entry_barred) -> {
                trackEvent(
                    "button_open_barred_main_act",
                    "origin_list"
                )

                binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                val fragment = binding.home.awbListFragment.getFragment<Fragment>()
                fragment.let {
                    (it as NavHostFragment).navController.navigate(R.id.blockedFragment)
                }
                deliveryViewModel.unSelectAllAwb()
            }
            getString(R.string.menu_entry_collected) -> {
                trackEvent(
                    "button_open_collect_main_act",
                    "origin_list"
                )

                binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                val fragment = binding.home.awbListFragment.getFragment<Fragment>()
                fragment.let {
                    (it as NavHostFragment).navController.navigate(R.id.collectedFragment)
                }
                deliveryViewModel.unSelectAllAwb()
            }
            getString(R.string.menu_entry_caf_details) -> {
                trackEvent(
                    "button_open_caf_det_main_act",
                    "origin_list"
                )
                startActivity(Intent(baseContext, CafDetailsActivity::class.java))
            }
            getString(R.string.menu_entry_notifications) -> {
                startActivity(Intent(baseContext, NotificationsActivity::class.java))
                trackEvent(
                    "button_open_user_not_main_act",
                    "origin_list"
                )
            }
            getString(R.string.menu_entry_documents) -> {
                if (remoteConfig.getBoolean(RemoteConfigKeys.enableDocumentsFragment) &&
                    DriverRepository.getDriverCache().registration != null
                ) {
                    startActivity(Intent(baseContext, UserDocumentsActivity::class.java))
                    trackEvent(
                        "button_open_documents_main_act",
                        "origin_list"
                    )
                }
            }
            getString(R.string.menu_entry_organize_goods) -> {
                trackEvent(
                    "button_open_allocat_main_act",
                    "origin_list"
                )

                startActivity(Intent(baseContext, OrganizeGoodsActivity::class.java))
            }
            getString(R.string.menu_entry_confrontations) -> {
                openConfrontrations()
                trackEvent(
                    "button_confrontations_main_act",
                    "origin_list"
                )
            }
            getString(R.string.menu_entry_total_club) -> {
                trackEvent(
                    "button_open_tex_club_main_act",
                    "origin_list"
                )
                startActivity(Intent(baseContext, TotalClubActivity::class.java))
            }
            getString(R.string.menu_entry_get_in_line) -> {
                trackEvent(
                    "button_availability_main_act",
                    "origin_list"
                )
                startActivity(Intent(baseContext, AvailabilityActivity::class.java))
            }
            getString(R.string.menu_entry_driver_portal) -> {
                openDriverPortal()

                trackEvent(
                    "button_driver_portal_main_act",
                    "origin_list"
                )
            }
            getString(R.string.points) -> {
                startActivity(
                    Intent(
                        baseContext,
                        GamificationMainActivity::class.java
                    )
                )
                trackEvent(
                    "button_score_gains_main_act",
                    "origin_list"
                )
            }
        }
        // The drawer is closed after every entry, including those that start another activity.
        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun openDriverPortal() {
        fun open() {
            // The portal URL gets three query parameters. cpf is always sent. email becomes an
            // empty string when missing. nome prefers the name on the CNH and falls back to the
            // driver name.
            val portalUri =
                Uri.parse(TotalClubeConfigRepository.getTotalClubeConfigCache().driverPortalUrl)
                    .buildUpon()
                    .appendQueryParameter("cpf", DriverRepository.getDriverCache().cpf)
                    .appendQueryParameter("email",
                        DriverRepository.getDriverCache().registration?.email?.value ?: "")
                    .appendQueryParameter("nome",
                        DriverRepository.getDriverCache().registration?.cnh?.value?.name
                            ?: DriverRepository.getDriverCache().name)
                    .build()

            val intent =
                Intent().also {
                    it.action = Intent.ACTION_VIEW
                    it.data = portalUri
                }

            startActivity(intent)
        }

        // the portal URL is loaded on demand before opening it
        if (TotalClubeConfigRepository.getTotalClubeConfigCache().driverPortalUrl == null) {
            // The callback runs open once the config has been loaded.
            TotalClubeConfigRepository.init(OpenDriverPortalAction(::open))
        } else {
            open()
        }
    }

    internal fun openConfrontrations() {
        trackEvent(
            "button_open_confront_main_act",
            "origin_list"
        )
        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        val fragment = binding.home.awbListFragment.getFragment<Fragment>()
        fragment.let {
            (it as NavHostFragment).navController.navigate(R.id.confrontationsFragment)
        }
        deliveryViewModel.unSelectAllAwb()
    }

    internal fun createNewCafRedirect() {
        val caf = Bundle()
        val intent =
            Intent(this, BarcodeScannerActivity::class.java).apply {
                putExtra("scanBarcodeFor", SecTransferReadBarcode.FOR_CREATE_CAF.toString())
                putExtra("bundle", caf)
                putExtra("newCafId", newCafId)
            }
        startActivityForResult(intent, 1000)
        trackEvent(
            "button_open_new_caf_main_act",
            "origin_list"
        )
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment = binding.home.awbListFragment.getFragment<Fragment>()
        fragment?.let {
            // firstOrNull leaves fragment null when the host has no child, and the type check
            // below then skips the unselect step.
            fragment = (it as NavHostFragment).childFragmentManager.fragments.firstOrNull()
        }
        if (fragment is AwbListFragment) {
            ((fragment as AwbListFragment).binding?.awbRcvList?.adapter as AwbAdapter?)?.unselectAll()
            deliveryViewModel.unSelectAllAwb()
        }
        // Back is handled in this priority: open search, open drawer, a pending voice search, then
        // the two-press exit.
        if (!binding.home.search.isIconified) {
            if (remoteConfig.getBoolean(RemoteConfigKeys.enableUserPreferences)) {
                preferences?.let {
                    val clearSearchBar = it.clearAwbSearchBar ?: true
                    if (clearSearchBar) {
                        clearQuery()
                    } else {
                        queryListener.onQueryTextChange(binding.home.search.query.toString())
                    }
                    hideSoftKeyboard()
                }
            } else {
                queryListener.onQueryTextChange(binding.home.search.query.toString())
                hideSoftKeyboard()
            }
        } else if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        } else if (remoteConfig.getBoolean(RemoteConfigKeys.enableVoiceSearch) && voiceSearched) {
            clearQuery()
            voiceSearched = false
        } else {
            // A second press within 2000 ms of the first finishes the activity and ends the whole
            // process with status 0.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                finish()
                exitProcess(0)
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.press_again_exit), Toast.LENGTH_SHORT)
                .show()
            // Resets the flag after 2000 ms, so a later press only shows the toast again.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

    private fun handlerLocation(hasPermission: (Boolean) -> Unit) {
        if (!permissionsHandler.hasPermission(PermissionType.GPS)) {
            // When GPS permission is missing, the result comes later through
            // askGpsPermissionCallback instead of at once.
            deviceCheck.askGPSPermission(HandlerLocationListener(hasPermission))
        } else {
            if (permissionsHandler.hasPermission(PermissionType.GPS)) {
                hasPermission.invoke(true)
            } else {
                hasPermission.invoke(false)
            }
        }
    }

    private fun handlerConnectivityWifi(hasPermission: (Boolean) -> Unit) {
        if (!permissionsHandler.hasPermission(PermissionType.WIFI)) {
            deviceCheck.askWifiPermission(HandlerConnectivityWifiListener(hasPermission))
        } else {
            if (permissionsHandler.hasPermission(PermissionType.WIFI)) {
                hasPermission.invoke(true)
            } else {
                hasPermission.invoke(false)
            }
        }
    }

    private fun handlerConnectivityNetwork(hasPermission: (Boolean) -> Unit) {
        if (!permissionsHandler.hasPermission(PermissionType.NETWORK_STATE)) {
            deviceCheck.askNetworkPermission(HandlerConnectivityNetworkListener(hasPermission))
        } else {
            if (permissionsHandler.hasPermission(PermissionType.NETWORK_STATE)) {
                hasPermission.invoke(true)
            } else {
                hasPermission.invoke(false)
            }
        }
    }

    fun clearQuery() {
        // When launched from a blocked-delivery notification, the searched id is kept and only the
        // focus is cleared.
        if (bundle?.getString(ID_DELIVERY_BLOCKED) == null) {
            binding.home.search.setQuery("", true)
        }
        binding.home.search.clearFocus()
    }

    private fun getSpeechInput() {
        val intent =
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            }

        try {
            // Request code 10 is matched in onActivityResult. With no speech app installed, the
            // error dialog is shown instead.
            startActivityForResult(intent, 10)
        } catch (e: ActivityNotFoundException) {
            showDialogPreCaf(
                context = this,
                contentTitle = getString(R.string.oops_wrong_all_bold),
                contentMessage = getString(R.string.no_speech_app),
                idColorTittle =
                    ResourcesCompat.getColor(
                        resources,
                        R.color.new_pre_caf_error_color,
                        null
                    ),
                idDrawableDialog = R.drawable.ic_red_sad_reaction,
                cancelable = null,
                action = GetSpeechInputDismissAction(),
                action2 = null
            )
        }
    }

    private fun showDialogDocumentsPending() {
        val dialogInfo =
            DefaultInfoDialog.newInstance(
                getString(R.string.documents_incomplete_data_tittle_dialog),
                R.drawable.ic_alert_triangle,
                getString(R.string.documents_incomplete_data_content_dialog),
                ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
                getString(R.string.dialog_info_send_now),
                true
            )
        dialogInfo.show(
            object : DefaultInfoDialogAction {
                override fun onClickButton(view: View) {
                    startActivity(
                        Intent(
                            baseContext,
                            UserDocumentsActivity::class.java
                        )
                    )
                    trackEvent(
                        "button_open_user_notification_main_act",
                        "origin_list"
                    )
                }
            },
            supportFragmentManager,
            "DefaultInfoDialog"
        )
    }

    private val barcodeCallback =
        object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Worked example: a 12-character code keeps characters 4 to 12. A code of 9
                // characters or fewer is used whole.
                val text = result.text
                // longer codes are searched by their last 9 characters
                binding.home.search.setQuery(
                    if (text.length > 9) text.takeLast(9) else text,
                    true
                )
                // Opens the search field so the submitted code stays visible.
                binding.home.search.isIconified = false
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) = Unit
        }

    private fun setupLocationFiltersListeners() {
        binding.home.allocationTypesSelector.selectorFront.setOnClickListener {
            // Each button toggles its own flag, so any combination of the three positions can be
            // active.
            frontFilterIsActive = !frontFilterIsActive
            setupFilterButtonListener(
                frontFilterIsActive,
                binding.home.allocationTypesSelector.selectorFrontRelative,
                binding.home.allocationTypesSelector.selectorFrontText
            )
        }

        binding.home.allocationTypesSelector.selectorMid.setOnClickListener {
            midFilterIsActive = !midFilterIsActive
            setupFilterButtonListener(
                midFilterIsActive,
                binding.home.allocationTypesSelector.selectorMidRelative,
                binding.home.allocationTypesSelector.selectorMidText
            )
        }

        binding.home.allocationTypesSelector.selectorBack.setOnClickListener {
            backFilterIsActive = !backFilterIsActive
            setupFilterButtonListener(
                backFilterIsActive,
                binding.home.allocationTypesSelector.selectorBackRelative,
                binding.home.allocationTypesSelector.selectorBackText
            )
        }
    }

    private fun setupFilterButtonListener(
        isFilterActive: Boolean,
        relativeLayout: RelativeLayout,
        textView: TextView
    ) {
        if (isFilterActive) {
            val closeIconColor = Color.parseColor("#E5E5E5")
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                textView.compoundDrawables.first(),
                null,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_form_input_clear, null),
                null
            )
            textView.compoundDrawables[2].setTint(closeIconColor)
            ChangeButtonPositionLayout().selectButton(this, textView)
        } else {
            // Only the start icon is kept, which removes the clear icon again.
            textView.setCompoundDrawables(textView.compoundDrawables.first(), null, null, null)
            ChangeButtonPositionLayout().disableButton(this, textView)
        }

        fragment = binding.home.awbListFragment.getFragment<Fragment>()
        fragment?.let {
            fragment = (it as NavHostFragment).childFragmentManager.fragments[0]
        }
        // Filters are re-applied right away with the new position state and the current search
        // text.
        if (fragment is AwbListFragment) {
            ((fragment as AwbListFragment).binding?.awbRcvList?.adapter as? AwbAdapter)
                ?.setPredicate(fun(awbSnapshot: DocumentSnapshot): Boolean = setupFilters(awbSnapshot))
        }
    }

    private fun setupFilterCollapseButton() {
        binding.home.collapseButton.setOnClickListener {
            // Hiding the selector re-anchors filterLabel to the collapse button and turns the
            // arrow to 270 degrees. Showing it anchors the label to the selector and turns the
            // arrow to 90 degrees.
            when (binding.home.positionSelector.visibility) {
                VISIBLE -> {
                    binding.home.positionSelector.visibility = View.GONE
                    val layoutParams = binding.home.filterLabel.layoutParams
                    layoutParams?.let {
                        (layoutParams as ConstraintLayout.LayoutParams).topToTop =
                            R.id.collapse_button
                        layoutParams.bottomToBottom = R.id.collapse_button
                    }
                    binding.home.collapseButton.rotation = 270.0F
                }
                View.GONE -> {
                    binding.home.positionSelector.visibility = VISIBLE
                    val layoutParams = binding.home.filterLabel.layoutParams
                    layoutParams?.let {
                        (layoutParams as ConstraintLayout.LayoutParams).topToTop =
                            R.id.position_selector
                        layoutParams.bottomToBottom = R.id.position_selector
                    }
                    binding.home.collapseButton.rotation = 90.0F
                }
            }
        }
    }

    /**
     * Rule for the list predicate: the trimmed search text must always match. When any position
     * filter is on, the snapshot must also sit in at least one active position. Example: with
     * front and back active, a snapshot at MID that matches the text is hidden. With no filter
     * active, only the text decides.
     */
    internal fun setupFilters(snapshot: DocumentSnapshot): Boolean {
        val matchesFront =
            if (frontFilterIsActive) snapshot.allocationMatch(AllocationPosition.FRONT) else false
        val matchesMid =
            if (midFilterIsActive) snapshot.allocationMatch(AllocationPosition.MID) else false
        val matchesBack =
            if (backFilterIsActive) snapshot.allocationMatch(AllocationPosition.BACK) else false

        return if (frontFilterIsActive || midFilterIsActive || backFilterIsActive) {
            snapshot.awbMatch(searchQuery.trim()) && (matchesFront || matchesBack || matchesMid)
        } else {
            snapshot.awbMatch(searchQuery.trim())
        }
    }

    /**
     * Must run before any menu setup, since these lateinit lists are filled there.
     */
    private fun initializeLists() {
        optionsListDataHeader = ArrayList()
        optionsListDataChild = HashMap()
        scndTransferListDataHeader = ArrayList()
        scndTransferListDataChild = HashMap()
        menuOptions = ArrayList()
    }

    /**
     * Extras can switch to Tour mode and pre-fill the search with an awb_number. The search view
     * is expanded before the query is set.
     */
    private fun verifyTurboModeData() {
        if (intent.extras != null) {
            if (intent.extras!!.getBoolean("from_floating_guide")) {
                deliveryViewModel.setMode(OperationalMode.Tour)
            }
            intent.extras!!.getString("awb_number")?.let { awb ->
                with(binding.home.search) {
                    onActionViewExpanded()
                    setQuery(awb, true)
                }
            }
        }
    }

    /**
     * A ticket notification opens the ticket screen, passing the id as awb_id.
     */
    private fun verifyClickOnPushNotificationTicket() {
        this.bundle?.getString(TICKET_ID_DATA_NOTIFICATION)?.let {
            val intent = Intent(this, TicketActivity::class.java)
            intent.putExtra("awb_id", it)
            startActivity(intent)
        }
    }

    /**
     * A blocked-delivery notification searches for its id and applies the filter at once.
     */
    private fun verifyClickOnPushNotificationBlocked() {
        this.bundle?.getString(ID_DELIVERY_BLOCKED)?.let { search ->
            binding.home.search.isIconified = false
            binding.home.search.setQuery(search, true)
            queryListener.onQueryTextChange(search)
        }
    }

    private fun verifyClickOnPushConfrontation() {
        this.bundle?.getString(CONFRONTATION_ID_DATA_NOTIFICATION)?.let {
            openConfrontrations()
        }
    }

    private fun setupSettingsMenu() {
        val settingsListView: ExpandableListView = findViewById(R.id.settings_expnd_listview)
        prepareSettingsListData()
        optionsListAdapter =
            ExpandableListAdapter(
                resources,
                this@MainActivity,
                optionsListDataHeader,
                optionsListDataChild
            )
        settingsListView.setAdapter(optionsListAdapter)
        // Group clicks resize the list inside the drawer scroll view. Returning false keeps the
        // normal expand and collapse behaviour.
        settingsListView.setOnGroupClickListener { parent, _, groupPosition, _ ->
            ExpandableListUtils().setListViewHeight(
                parent,
                groupPosition,
                binding.lateralMenuLayout.scrollMenuOptionsId,
                true
            )
            false
        }
        settingsListView.isNestedScrollingEnabled = false
    }

    private fun setupSecundaryTransferMenu() {
        // Same condition as initListenersSecondaryTransfer: the flag is on and the driver can
        // create or owns CAFs.
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableSecondaryTransfer) &&
            (
                DriverRepository.getDriverCache().createCaf == true ||
                    DriverRepository.getDriverCache().cafOwner == true
            )
        ) {
            val scndTransferListView: ExpandableListView =
                findViewById(R.id.scnd_transfer_expnd_listview)
            prepareSecondaryTransferListData()
            scndTransferListAdapter =
                ExpandableListAdapter(
                    resources,
                    this@MainActivity,
                    scndTransferListDataHeader,
                    scndTransferListDataChild
                )
            scndTransferListView.setAdapter(scndTransferListAdapter)
            scndTransferListView.setOnGroupClickListener { parent, _, groupPosition, _ ->
                ExpandableListUtils().setListViewHeight(
                    parent,
                    groupPosition,
                    binding.lateralMenuLayout.scrollMenuOptionsId,
                    true
                )
                false
            }
            scndTransferListView.isNestedScrollingEnabled = false
        }
    }
}
