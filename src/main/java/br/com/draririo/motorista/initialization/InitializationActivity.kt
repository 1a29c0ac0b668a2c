package br.com.draririo.motorista.initialization

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.authentication.login.Welcome
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.InitializationActivityBinding
import br.com.draririo.motorista.onboarding.OnboardingActivity
import br.com.draririo.motorista.storage_from_firebase.DatabaseRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import com.firebase.ui.auth.AuthUI
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.Disposable

class InitializationActivity : BaseActivity() {
    private lateinit var binding:InitializationActivityBinding
    private val initHandler = Handler()
    lateinit var cacheObserver: Disposable
    val registration: RegistrationViewModel by viewModels()

    private val mAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InitializationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = this.getBundle()
        (binding.imgCarrinho.drawable as Animatable).start()
        // Null when there is no bundle. Every later check uses == true or != true, so null counts
        // as not a fresh login.
        val loggedInNow = bundle?.getBoolean(LOGGED_IN_NOW)

        if (mAuth.currentUser == null) {
            this.crashlytics.recordException(Exception("Inicializacao sem usuario"))
            // The result code is the enum ordinal, so reordering ErrorCodes changes the value the
            // caller receives.
            setResult(ErrorCodes.USER_NOT_AUTHENTICATED.ordinal)
            finish()
            return
        }
        // The uid is attached to crash reports only when the remote flag is on.
        if (this.remoteConfig.getBoolean(RemoteConfigKeys.trackUserID)) {
            FirebaseAuth.getInstance().currentUser?.let {
                FirebaseCrashlytics.getInstance().setUserId(it.uid)
            }
        }

        // Retries DatabaseRepository.init() until isFinishedObservable holds true. The first
        // attempt runs right away. Each retry waits the current timeout, which then grows by 1.3×,
        // so a remote value of 1000 gives waits of 1000, 1300, then 1690 ms.
        initHandler.post(object : Runnable {
            var timeout = remoteConfig.getLong(RemoteConfigKeys.databaseRepositoryInitTimeout)
            override fun run() {
                if (DatabaseRepository.isFinishedObservable.value != true) {
                    DatabaseRepository.init()
                    initHandler.postDelayed(this, timeout)
                    // The multiply happens after the repost, so the delay just scheduled still
                    // uses the old value. The next one uses the grown value.
                    timeout = (timeout * 1.3).toLong()
                }
            }
        })

        // Disposed in onDestroy so no cache emission reaches a destroyed activity.
        cacheObserver = DatabaseRepository.isFinishedObservable.subscribe { finished ->
            if (finished) {
                // Check recovery account

                if (DriverRepository.driverCache.recoveringAccount ?: false) {
                    // No dialog is shown once the activity is finishing.
                    if (!isFinishing) {

                        driverInRecoveryProcess()
                    }
                } else {
                    // check aprovação
                    if (!DriverRepository.driverCache.icsApproved) {
                        if (remoteConfig.getBoolean(RemoteConfigKeys.newRegisterFlow)) {
                            // Dialogs and startActivity below run on the main thread, whichever
                            // thread emits.
                            runOnUiThread {

                                when {
                                    DriverRepository.driverCache.registration != null -> {
                                        // Statuses are compared as strings, so a null status
                                        // becomes "null" and matches no RegisterStatus.
                                        if(DriverRepository.driverCache.registration?.status.toString() == RegisterStatus.ONBOARDING.toString()){
                                            startActivity(
                                                Intent(
                                                    this@InitializationActivity,
                                                    OnboardingActivity::class.java
                                                )
                                            )
                                        }
                                        else{
                                            // INCOMPLETE and VALIDATED ask the driver first. Any
                                            // other status that is not ONBOARDING goes straight to
                                            // the registration screen.
                                            if(DriverRepository.driverCache.registration?.status.toString() == RegisterStatus.INCOMPLETE.toString() || DriverRepository.driverCache.registration?.status.toString() == RegisterStatus.VALIDATED.toString()  ){
                                                driverRegisterIncompleteDialog()
                                            }else
                                            {
                                                // The cached registration is posted into this
                                                // activity's view model before the registration
                                                // screen starts.
                                                registration.registerData.postValue(DriverRepository.driverCache.registration)

                                                startActivity(
                                                    Intent(
                                                        this@InitializationActivity,
                                                        RegistrationActivity::class.java
                                                    )
                                                )
                                            }


                                        }
                                    }
                                    else -> {
                                        driverNotFoundDialog()
                                    }
                                }
                            }
                        } else {


                            // Unapproved drivers with the new register flow off get no dialog or
                            // navigation, only finish().
                            finish()
                        }
                    } else {

                        // App version, Device, Subscription
                        try {
                            val deviceCheck = DeviceCheck(this)
                            val deviceInfo =
                                DriverRepository.getFirstDeviceByFingerprint(deviceCheck.fingerprint)
                            // The elvis belongs to the else branch. A fresh login uses now.
                            // Otherwise it uses the stored device login time, or now when there is
                            // no device record or no value, so an unknown device passes the
                            // timeout check.
                            val lastTimeLogin =
                                if (loggedInNow == true) Timestamp.now() else deviceInfo?.lastTimeLogin
                                    ?: Timestamp.now()
                            // Check timeout session
                            if (loggedInNow != true && (Timestamp.now().toDate().time - lastTimeLogin
                                    .toDate().time) / MILLI_TO_HOUR >= remoteConfig.getLong(
                                    RemoteConfigKeys.timeoutSessionDriver
                                )
                            ) {
                                // Signs out of both FirebaseAuth and AuthUI and clears the driver
                                // cache. Then return@subscribe skips the analytics and openModule
                                // below, and this activity is not finished on this path.
                                FirebaseAuth.getInstance().signOut()
                                AuthUI.getInstance().signOut(this)
                                DriverRepository.clean()
                                startActivity(Intent(this, Welcome::class.java))
                                return@subscribe
                            } else {
                                // The device record is written only after a token arrives. If the
                                // token request fails, nothing is written. set() replaces the
                                // whole document keyed by uid and fingerprint.
                                FirebaseMessaging.getInstance().token.addOnCompleteListener { token ->
                                    if (!token.isSuccessful) {
                                        return@addOnCompleteListener
                                    }
                                    FirestoreUtilsNewArchitecture
                                        .getFirestoreConfiguredInstance()
                                        .document("Drivers/${FirebaseAuth.getInstance().uid}/device_info/${deviceCheck.fingerprint}")
                                        .set(
                                            DeviceInfoInit(
                                                deviceCheck.appVersion,
                                                deviceCheck.androidAPI.toString(),
                                                deviceCheck.model,
                                                deviceCheck.brand,
                                                Timestamp.now(),
                                                FieldValue.serverTimestamp(),
                                                deviceCheck.fingerprint,
                                                token.result,
                                                lastTimeLogin
                                            )
                                        )
                                }
                            }
                        } catch (exception: Exception) {
                            this.crashlytics.recordException(
                                Exception("Ocorreu uma falha ao tentar gravar os dados do dispositivo", exception)
                            )
                        }
                        // A list such as ["A", "B"] becomes the single property "A,B". A null or
                        // empty list sets nothing.
                        if (!DriverRepository.driverCache.base.isNullOrEmpty()) {
                            DriverRepository.driverCache.base?.joinToString(",")?.let {
                                FirebaseAnalytics.getInstance(applicationContext).setUserProperty(
                                    "base",
                                    it
                                )
                            }
                        }
                        if (!DriverRepository.driverCache.gamificationRatingType.isNullOrEmpty()) {
                            FirebaseAnalytics.getInstance(applicationContext)
                                .setUserProperty(
                                    "classificacao",
                                    DriverRepository.driverCache.gamificationRatingType
                                )
                        }
                        if (!DriverRepository.driverCache.cpf.isNullOrEmpty()) {
                            FirebaseAnalytics.getInstance(applicationContext)
                                .setUserProperty("docdriver", DriverRepository.driverCache.cpf)
                        }
                        // The same id is used as the analytics user id and as the
                        // "idfbauthentication" property.
                        if (!DriverRepository.driverCache.id.isNullOrEmpty()) {
                            FirebaseAnalytics.getInstance(applicationContext)
                                .setUserId(DriverRepository.driverCache.id)

                            FirebaseAnalytics.getInstance(applicationContext)
                                .setUserProperty(
                                    "idfbauthentication",
                                    DriverRepository.driverCache.id
                                )
                        }

                        // useHomeModule wins over useDeliveryListAsHome, and DELIVERY_TYPES is the
                        // fallback. The launch bundle is forwarded to the chosen module.
                        openModule(
                            when {
                                remoteConfig.getBoolean(RemoteConfigKeys.useHomeModule) -> ModuleHelper.HOME
                                remoteConfig.getBoolean(RemoteConfigKeys.useDeliveryListAsHome) -> ModuleHelper.DELIVERY_LIST
                                else -> ModuleHelper.DELIVERY_TYPES
                            }, bundle
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Offers to resume registration with the cached data (top) or to sign out fully (bottom).
     */
    private fun driverRegisterIncompleteDialog() {

        // getString and show need a live activity. The same check is repeated before show because
        // state can change in between.
        if (isDestroyed)
            return
        val dialogTitle = getString(R.string.incomplete_register)
        val dialogMessage = getString(R.string.incomplete_register_info)

        val defaultDialog = DefaultOptionDialog.newInstance(
            dialogTitle,
            R.drawable.ic_alert_triangle,
            dialogMessage,
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            null,
            null,
            false
        )
        if(!isFinishing && !isDestroyed) {


            defaultDialog.show(
                object : DefaultOptionDialogAction {
                    override fun onClickTopButton(view: View) {
                        registration.registerData.postValue(DriverRepository.driverCache.registration)

                        startActivity(
                            Intent(
                                this@InitializationActivity,
                                RegistrationActivity::class.java
                            )
                        )
                    }

                    override fun onClickBottomButton(view: View) {
                        FirebaseAuth.getInstance().signOut()
                        AuthUI.getInstance().signOut(this@InitializationActivity)

                        DriverRepository.clean()
                        startActivity(Intent(this@InitializationActivity, Welcome::class.java))
                    }
                },
                this.supportFragmentManager,
                "DefaultInfoDialog")
        }
    }
    /**
     * Offers to start a new registration (top) or to sign out fully (bottom).
     */
    private fun driverNotFoundDialog() {

        if (isDestroyed)
            return
        val dialogTitle = getString(R.string.register_not_found)
        val dialogMessage = getString(R.string.register_not_found_text)

        val defaultDialog = DefaultOptionDialog.newInstance(
            dialogTitle,
            R.drawable.ic_alert_triangle,
            dialogMessage,
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            null,
            null,
            false
        )
        if(!isFinishing && !isDestroyed) {


            defaultDialog.show(
                object : DefaultOptionDialogAction {
                    override fun onClickTopButton(view: View) {
                        // The listener runs whether the deletion succeeds or fails, so sign-out
                        // and the empty registration follow either way. With no current user,
                        // nothing happens.
                        FirebaseAuth.getInstance().currentUser?.delete()?.addOnCompleteListener {
                            FirebaseAuth.getInstance().signOut()
                            // An empty Registration starts the form from scratch instead of with
                            // cached data.
                            registration.registerData.postValue(Registration())
                            startActivity(
                                Intent(
                                    this@InitializationActivity,
                                    RegistrationActivity::class.java
                                )
                            )
                        }
                    }

                    override fun onClickBottomButton(view: View) {
                        FirebaseAuth.getInstance().signOut()
                        AuthUI.getInstance().signOut(this@InitializationActivity)

                        DriverRepository.clean()
                        startActivity(Intent(this@InitializationActivity, Welcome::class.java))
                    }
                },
                this.supportFragmentManager,
                "DefaultInfoDialog")
        }
    }

    private fun driverAwaitingDialog(){
        val dialogTitle = getString(R.string.driver_registration_awainting_approval_tittle)
        val dialogMessage = getString(R.string.driver_registration_awainting_approval_info)

        val defaultDialog = DefaultInfoDialog.newInstance(
            dialogTitle,
            R.drawable.ic_happy_face_green,
            dialogMessage,
            ResourcesCompat.getColor(resources, R.color.green_success, null),
            null,
            false
        )
        if(!isFinishing && !isDestroyed) {


            defaultDialog.show(
                object : DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {
                        FirebaseAuth.getInstance().signOut()
                        AuthUI.getInstance().signOut(this@InitializationActivity)

                        DriverRepository.clean()
                        finish()
                        startActivity(Intent(this@InitializationActivity, Welcome::class.java))
                    }
                },
                this.supportFragmentManager,
                "DefaultInfoDialog")

        }
    }

    /**
     * A driver in account recovery can only sign out from here.
     */
    private fun driverInRecoveryProcess() {
        val dialogTitle = getString(R.string.recovering_register)
        val dialogMessage = getString(R.string.recovering_register_message)

        val defaultDialog =  DefaultInfoDialog.newInstance(
            dialogTitle,
            R.drawable.ic_alert_triangle,
            dialogMessage,
            ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            null,
            false
        )
        if(!isFinishing && !isDestroyed) {


            defaultDialog.show(
                object : DefaultInfoDialogAction {
                    override fun onClickButton(viewDialog: View) {
                        // Welcome opens only after sign-out succeeds. On failure the dialog stays.
                        AuthUI.getInstance().signOut(this@InitializationActivity).addOnCompleteListener {
                            if (it.isSuccessful) {
                                defaultDialog.dismiss()
                                startActivity(Intent(this@InitializationActivity, Welcome::class.java))
                                finish()
                            }
                        }
                    }
                },
                this.supportFragmentManager,
                "DefaultInfoDialog")
        }
    }


    companion object {
        /**
         * 60 × 60 × 1000 milliseconds.
         */
        const val MILLI_TO_HOUR = 3600000
        /**
         * The intent bundle key for a login that just happened, which bypasses the session
         * timeout.
         */
        const val LOGGED_IN_NOW = "loggedInNow"
        enum class ErrorCodes {
            USER_NOT_AUTHENTICATED,
        }

    }

    override fun onDestroy() {
        // Disposed before super so the subscription stops before teardown. onCreate assigns it
        // only when a user is signed in.
        initHandler.removeCallbacksAndMessages(null)
        if (::cacheObserver.isInitialized) {
            cacheObserver.dispose()
        }
        super.onDestroy()
    }
}
