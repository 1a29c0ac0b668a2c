package br.com.draririo.motorista.position

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.position.databinding.ActivityPositionAntenaBinding
import br.com.draririo.motorista.position.databinding.ActivityPositionBinding
import br.com.draririo.motorista.position.databinding.PositionHasteBinding
import br.com.draririo.motorista.position.databinding.PositionInformationToolbarBinding
import br.com.draririo.motorista.position.databinding.PositionToolbarBinding
import br.com.draririo.motorista.position.databinding.SignalPositionBinding
import br.com.draririo.motorista.storage_from_firebase.PositionMessagesRepository
import br.com.draririo.motorista.storage_from_firebase.PositionParamRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.PositionMessages

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar

/**
 * These extra and remote config keys use the same strings as NewPositionActivity.
 */
private const val INTENT_LATITUDE = "latitude"
private const val INTENT_LONGITUDE = "longitude"
private const val INTENT_ACCURACY = "accuracy"
private const val REMOTE_CONFIG_VERIFY_ACCURACY = "verify_accuracy"
private const val TIME_TO_END_POSITION = "time_to_end_position"
private const val REMOTE_CONFIG_LAYOUT = "position_layout"

/**
 * Shows a live GPS accuracy gauge and returns the best fix as the activity result. The layout is
 * chosen by the position_layout remote flag: the antenna layout uses 3 bars and 3 thresholds, the
 * other layout 5 bars and 5 thresholds.
 */
class PositionActivity : BaseActivity() {
    private lateinit var activityPositionAntenaBinding: ActivityPositionAntenaBinding
    private lateinit var activityPositionBinding: ActivityPositionBinding
    private lateinit var signalPositionBinding: SignalPositionBinding
    private lateinit var positionHasteBinding: PositionHasteBinding
    private lateinit var positionToolbarBinding: PositionToolbarBinding
    private lateinit var positionInformationToolbarBinding: PositionInformationToolbarBinding
    private var location: Geolocation? = null
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Starts at Float.MAX_VALUE so that the first reported accuracy always counts as an
     * improvement. Lower values are better.
     */
    private var accuracy: Float = Float.MAX_VALUE
    private val bars = ArrayList<ImageView>()
    private val positionMessages: PositionMessages = PositionMessagesRepository.positionMessagesCache
    private val messages: List<String>? = positionMessages.messages
    /**
     * These are read as ascending accuracy limits. changeSignalProgress indexes up to [2] or [4]
     * depending on layout, so a shorter list throws IndexOutOfBoundsException.
     */
    private val paramsAccuracy: ArrayList<Int> = PositionParamRepository.positionParamCache.paramters
    var thread: Thread? = null
    /**
     * Read once, when the activity instance is constructed.
     */
    private val timeToEnd: Long = getRemoteConfig().getLong("time_to_end_position")
    private val setDefautLayout: Boolean = getRemoteConfig().getBoolean("position_layout")

    override fun onStart() {
        super.onStart()
        // With the airplane-mode check enabled, the GPS check runs only when airplane mode is off.
        // Otherwise the snackbar's Ok action closes the screen.
        if (getRemoteConfig().getBoolean(RemoteConfigKeys.verifyAirplaneMode)) {
            if (!verifyAirplaneMode()) {
                verifyGPS()
            }
        } else {
            verifyGPS()
        }
    }

    private fun verifyAirplaneMode(): Boolean {
        val airplaneMode = Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        val isAirplaneModeOn = airplaneMode == 1
        if (isAirplaneModeOn) {
            val snackbar = Snackbar
                .make(
                    findViewById(android.R.id.content),
                    resources.getString(R.string.airplane_mode_on),
                    Snackbar.LENGTH_INDEFINITE
                )
            snackbar.setAction("Ok") {
                snackbar.dismiss()
                finish()
            }
            snackbar.show()
        }
        // True means airplane mode is on and the snackbar is showing.
        return isAirplaneModeOn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPositionAntenaBinding = ActivityPositionAntenaBinding.inflate(layoutInflater)
        activityPositionBinding = ActivityPositionBinding.inflate(layoutInflater)
        positionHasteBinding = activityPositionAntenaBinding.include3
        signalPositionBinding = SignalPositionBinding.inflate(layoutInflater, activityPositionBinding.root, true)
        positionToolbarBinding = PositionToolbarBinding.bind(activityPositionBinding.root.findViewById(R.id.toolbar_position_root))
        if (setDefautLayout) {
            setContentView(activityPositionAntenaBinding.root)
            // The confirm button stays hidden until showButton runs or a good enough fix arrives.
            activityPositionAntenaBinding.bntPositionAntena.visibility = View.INVISIBLE
        } else {
            setContentView(activityPositionBinding.root)
            activityPositionBinding.bntPosition.visibility = View.INVISIBLE
        }
        positionInformationToolbarBinding = PositionInformationToolbarBinding.inflate(layoutInflater, (if (setDefautLayout) activityPositionAntenaBinding.includeToolbar else positionToolbarBinding).root, true)
        setToolbarPadding()
        setTitle()
        setBackButton()
        setButton()
        setMoreInformationButton()
        setBars()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        verifyAccuracy()
    }

    private fun verifyGPS() {
        val deviceCheck = DeviceCheck(this)
        if (!deviceCheck.locationVerify()) {
            // Declining to turn on location closes the screen, because no fix could arrive.
            deviceCheck.gpsCheck(true) { reply ->
                if (reply) {
                    finish()
                }
            }
        }
    }

    private fun setTitle() {
        positionInformationToolbarBinding.toolbarTitle.text = getString(R.string.info_name_toolbar)
    }

    private fun showTextSignal() {
        if (!messages.isNullOrEmpty()) {
            if (setDefautLayout) {
                positionHasteBinding.antennaTextSignal.visibility = View.VISIBLE
            } else {
                activityPositionBinding.textSignal.visibility = View.VISIBLE
            }
        }
    }

    private fun setBars() {
        if (setDefautLayout) {
            bars.add(positionHasteBinding.barra0)
            bars.add(positionHasteBinding.barra2)
            bars.add(positionHasteBinding.barra4)
        } else {
            bars.add(signalPositionBinding.barra00)
            bars.add(signalPositionBinding.barra20)
            bars.add(signalPositionBinding.barra40)
            bars.add(signalPositionBinding.barra60)
            bars.add(signalPositionBinding.barra80)
        }
    }

    /**
     * Tints only the first quantity bars. Bars beyond that keep their earlier tint, and 0 tints
     * none. quantity must not exceed bars.size.
     */
    private fun setSignalColor(quantity: Int, color: Int) {
        for (i in 0 until quantity) {
            bars[i].setColorFilter(ResourcesCompat.getColor(resources, color, null))
        }
    }

    private fun setSignalMessage(index: Int) {
        if (setDefautLayout) {
            if (positionHasteBinding.antennaTextSignal.visibility != View.VISIBLE) {
                showTextSignal()
            }
            // Messages are optional. An index past the end leaves the current text unchanged.
            if (!messages.isNullOrEmpty() && index < messages.size) {
                positionHasteBinding.antennaTextSignal.text = messages[index]
            }
        } else {
            if (activityPositionBinding.textSignal.visibility != View.VISIBLE) {
                showTextSignal()
            }
            if (!messages.isNullOrEmpty() && index < messages.size) {
                activityPositionBinding.textSignal.text = messages[index]
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun verifyAccuracy() {
        // Guarded so that only one polling thread ever runs per activity.
        if (thread == null) {
            // Polls a fresh location every second; the confirm button appears after timeToEnd seconds
            thread = Thread {
                try {
                    // Looper.prepare is called here because the location request is issued from
                    // this thread. Results are still delivered on the main looper.
                    Looper.prepare()
                    var counter: Long = 0
                    while (!Thread.currentThread().isInterrupted) {
                        requestNewLocationData()
                        Thread.sleep(1000)
                        // The check uses ==, so the button is shown at most once. The first check
                        // runs after one sleep, so timeToEnd = 3 shows the button after about 4
                        // seconds. A negative value never shows it.
                        if (counter == timeToEnd) {
                            showButton()
                        }
                        counter++
                    }
                } catch (e: InterruptedException) {
                }
            }
            thread?.start()
        }
    }

    private fun showButton() {
        if (setDefautLayout) {
            runOnUiThread(Runnable {
                activityPositionAntenaBinding.bntPositionAntena.visibility = View.VISIBLE
            })
        } else {
            runOnUiThread(Runnable {
                activityPositionBinding.bntPosition.visibility = View.VISIBLE
            })
        }
    }

    /**
     * Also called automatically from changeSignalProgress once accuracy reaches the best
     * threshold.
     */
    private fun saveLocation() {
        if (getRemoteConfig().getBoolean("verify_accuracy")) {
            trackUserProperty(getString(R.string.accuracy_analytics), accuracy.toString())
        }
        // The result reuses the launching intent. Latitude and longitude are null if no fix was
        // taken. Accuracy is then Float.MAX_VALUE as text.
        intent.putExtra("latitude", location?.lat?.toString())
        intent.putExtra("longitude", location?.long?.toString())
        intent.putExtra("accuracy", accuracy.toString())
        // Polling is stopped before finishing, so no further location requests are issued.
        thread?.interrupt()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Runs on the main thread because the location callback is delivered there. Example with
     * paramsAccuracy [5, 10, 20] on the antenna layout: 4 gives 3 bars and finishes, 8 gives 2
     * bars, 15 gives 1 bar, and 30 gives none.
     */
    private fun changeSignalProgress() {
        if (setDefautLayout) {
            when {
                // Reaching the best threshold saves and finishes immediately, with no tap needed.
                // The event is logged afterwards.
                accuracy <= paramsAccuracy[0] -> {
                    setSignalColor(3, R.color.barra_fixed)
                    setSignalMessage(3)
                    saveLocation()
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_3),
                        getString(R.string.position)
                    )
                }
                accuracy > paramsAccuracy[0] && accuracy <= paramsAccuracy[1] -> {
                    setSignalColor(2, R.color.barra_fixed)
                    setSignalMessage(2)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_2),
                        getString(R.string.position)
                    )
                }
                accuracy > paramsAccuracy[1] && accuracy <= paramsAccuracy[2] -> {
                    setSignalColor(1, R.color.barra_fixed)
                    setSignalMessage(1)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_1),
                        getString(R.string.position)
                    )
                }
                else -> {
                    setSignalColor(0, R.color.barra_fixed)
                    setSignalMessage(0)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_5),
                        getString(R.string.position)
                    )
                }
            }
        } else {
            when {
                // The 5-bar layout uses thresholds [0] to [4], each one an upper bound inclusive
                // of its value.
                accuracy <= paramsAccuracy[0] -> {
                    setSignalColor(5, R.color.barra_100)
                    setSignalMessage(5)
                    saveLocation()
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_5),
                        getString(R.string.position)
                    )
                }
                accuracy > paramsAccuracy[0] && accuracy <= paramsAccuracy[1] -> {
                    setSignalColor(4, R.color.barra_80)
                    setSignalMessage(4)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_4),
                        getString(R.string.position)
                    )
                }
                accuracy > paramsAccuracy[1] && accuracy <= paramsAccuracy[2] -> {
                    setSignalColor(3, R.color.barra_60)
                    setSignalMessage(3)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_3),
                        getString(R.string.position)
                    )
                }
                accuracy > paramsAccuracy[2] && accuracy <= paramsAccuracy[3] -> {
                    setSignalColor(2, R.color.barra_40)
                    setSignalMessage(2)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_2),
                        getString(R.string.position)
                    )
                }
                accuracy > paramsAccuracy[3] && accuracy <= paramsAccuracy[4] -> {
                    setSignalColor(1, R.color.barra_20)
                    setSignalMessage(1)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_1),
                        getString(R.string.position)
                    )
                }
                else -> {
                    setSignalColor(5, R.color.barra_00)
                    setSignalMessage(0)
                    trackEvent(
                        getString(R.string.change_signal_log),
                        getString(R.string.signal_5),
                        getString(R.string.position)
                    )
                }
            }
            // Best accuracy values of 10 or more reveal the confirm button before the timeout.
            if (accuracy >= 10) {
                activityPositionBinding.bntPosition.visibility = View.VISIBLE
            }
        }
    }

    private fun setBackButton() {
        positionInformationToolbarBinding.imgReturnDelList.setOnClickListener {
            trackEvent(
                getString(R.string.button_click),
                getString(R.string.button_back_to_signature),
                getString(R.string.value_one)
            )
            onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Stops polling so that no location callbacks follow the back navigation.
        thread?.interrupt()
        trackEvent(
            getString(R.string.button_click),
            getString(R.string.information_go_back_button),
            getString(R.string.value_one)
        )
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        thread?.interrupt()
        super.onDestroy()
    }

    private fun setToolbarPadding() {
        if (setDefautLayout) {
            activityPositionAntenaBinding.includeToolbar.root.setPadding(0, getStatusBarHeight(), 0, 0)
        } else {
            positionToolbarBinding.toolbarPositionRoot.setPadding(0, getStatusBarHeight(), 0, 0)
        }
    }

    private fun setButton() {
        if (setDefautLayout) {
            activityPositionAntenaBinding.bntPositionAntena.setOnClickListener {
                trackEvent(
                    getString(R.string.button_click),
                    getString(R.string.button_confirm_position),
                    getString(R.string.value_one)
                )
                saveLocation()
            }
        } else {
            activityPositionBinding.bntPosition.setOnClickListener {
                trackEvent(
                    getString(R.string.button_click),
                    getString(R.string.button_confirm_position),
                    getString(R.string.value_one)
                )
                saveLocation()
            }
        }
    }

    private fun setMoreInformationButton() {
        if (setDefautLayout && positionMessages.linkShowMore != null) {
            activityPositionAntenaBinding.acessLinkPositionAntena.visibility = View.VISIBLE
            activityPositionAntenaBinding.bntMoreInformationAntena.setOnClickListener {
                // This runs only when linkShowMore was non-null at setup time.
                openNewTabWindow(positionMessages.linkShowMore!!)
            }
        } else if (positionMessages.linkShowMore != null) {
            activityPositionBinding.acessLinkPosition.visibility = View.VISIBLE
            activityPositionBinding.bntMoreInformation.setOnClickListener {
                openNewTabWindow(positionMessages.linkShowMore!!)
            }
        }
    }

    private fun openNewTabWindow(url: String) {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        startActivity(openURL)
    }

    /**
     * Returns 0 when the platform dimension can't be found, which leaves the toolbar without top
     * padding.
     */
    private fun getStatusBarHeight(): Int {
        val resourceStatusBarName = getString(R.string.status_bar_height)
        val resourceType = getString(R.string.dimen)
        val resourcePackageName = getString(R.string.android)
        val resourceId = resources.getIdentifier(resourceStatusBarName, resourceType, resourcePackageName)
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    @SuppressLint("MissingPermission")
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val newAccuracy = locationResult.lastLocation?.accuracy ?: 0F
        // Only a strictly better accuracy replaces the stored fix, so the kept location is always
        // the best one seen. Equal or worse results are ignored.
        if (newAccuracy < accuracy){
            accuracy = newAccuracy
            location = Geolocation(locationResult.lastLocation?.longitude,
                locationResult.lastLocation?.latitude)
            changeSignalProgress()
        }
        }
    }

    /**
     * Called once per second by the polling thread. Each call asks for exactly one high-accuracy
     * fix as soon as possible, sent to the shared callback on the main looper.
     */
    private fun requestNewLocationData() {
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 0
        mLocationRequest.fastestInterval = 0
        mLocationRequest.numUpdates = 1
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mFusedLocationClient.requestLocationUpdates(
            mLocationRequest, mLocationCallback,
            Looper.getMainLooper()
        )
    }

}
