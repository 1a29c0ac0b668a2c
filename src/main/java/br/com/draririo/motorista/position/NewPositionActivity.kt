package br.com.draririo.motorista.position

import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.position.databinding.ActivityPositionAntenaBinding
import br.com.draririo.motorista.position.databinding.ActivityPositionBinding
import br.com.draririo.motorista.position.databinding.PositionInformationToolbarBinding
import br.com.draririo.motorista.position.positionUi.PositionAntenna
import br.com.draririo.motorista.position.positionUi.PositionMap
import br.com.draririo.motorista.position.positionUi.PositionUi
import br.com.draririo.motorista.storage_from_firebase.PositionMessagesRepository
import br.com.draririo.motorista.storage_from_firebase.PositionParamRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar

private const val INTENT_LATITUDE = "latitude"
private const val INTENT_LONGITUDE = "longitude"
private const val INTENT_ACCURACY = "accuracy"
private const val REMOTE_CONFIG_VERIFY_ACCURACY = "verify_accuracy"
private const val TIME_TO_END_POSITION = "time_to_end_position"
private const val REMOTE_CONFIG_LAYOUT = "position_layout"

class NewPositionActivity : BaseActivity() {

    private var location: Geolocation? = null
    /**
     * Starts at the largest float so that, until a fix with accuracy arrives, the recorded
     * accuracy is the worst possible value.
     */
    private var accuracy = Float.MAX_VALUE
    private val bars = arrayListOf<ImageView>()
    private val positionMessages = PositionMessagesRepository.positionMessagesCache
    /**
     * Only the repository list is reversed; the fallback is used in the order written, from best
     * signal to no signal.
     */
    private val messages: List<String> = positionMessages.messages?.reversed() ?: listOf("Excepcional", "Ótima", "Excelente", "Boa", "Ruim", "Sem sinal")
    private val paramsAccuracy: List<Int> = PositionParamRepository.positionParamCache.paramters as List<Int>
    /**
     * Read in seconds and converted to milliseconds before the button delay, so 10 gives 10000 ms.
     */
    private val timeToEnd = remoteConfig.getLong(TIME_TO_END_POSITION)
    private val setDefautLayout = remoteConfig.getBoolean(REMOTE_CONFIG_LAYOUT)

    lateinit var activityPositionAntenaBinding: ActivityPositionAntenaBinding
    lateinit var activityPositionBinding: ActivityPositionBinding
    lateinit var positionInformationToolbarBinding: PositionInformationToolbarBinding
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    lateinit var ui: PositionUi

    override fun onStart() {
        super.onStart()
        // With airplane mode on, a snackbar replaces the GPS check.
        if(remoteConfig.getBoolean(RemoteConfigKeys.verifyAirplaneMode)) {
            if(!verifyAirplaneMode()) {
                verifyGPS()
            }
        } else {
            verifyGPS()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPositionAntenaBinding = ActivityPositionAntenaBinding.inflate(
            layoutInflater
        )
        activityPositionBinding = ActivityPositionBinding.inflate(
            layoutInflater
        )
        positionInformationToolbarBinding = PositionInformationToolbarBinding.inflate(
            layoutInflater,
            if(setDefautLayout) activityPositionAntenaBinding.includeToolbar.root else activityPositionBinding.root.findViewById(R.id.toolbar_position_root),
            true
        )

        if(setDefautLayout){
            ui = PositionAntenna(this)
            setContentView(activityPositionAntenaBinding.root)
        } else {
            ui = PositionMap(this)
            setContentView(activityPositionBinding.root)
        }

        ui.setContinueVisibility(View.INVISIBLE)

        setToolbarPadding()
        setTitle()
        setBackButton()
        ui.setButton {
            saveLocation()
        }
        ui.setMoreInformationButton(positionMessages.linkShowMore)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // With airplane mode on, location updates never start.
        if(remoteConfig.getBoolean(RemoteConfigKeys.verifyAirplaneMode)) {
            if(!verifyAirplaneMode()) {
                verifyAccuracy()
            }
        } else {
            verifyAccuracy()
        }
    }

    private fun verifyAirplaneMode(): Boolean {
        // A missing setting reads as 0, meaning airplane mode is off.
        if(Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1){
            val snackbar = Snackbar.make(findViewById(android.R.id.content), resources.getString(R.string.airplane_mode_on), Snackbar.LENGTH_INDEFINITE)
            // Closing through this action finishes without setting a result.
            snackbar.setAction("Ok") {
                snackbar.dismiss()
                finish()
            }
            snackbar.show()
            return true
        } else {
            return false
        }
    }

    private fun verifyGPS() {
        val gps = DeviceCheck(this)
        if(!gps.locationVerify()) {
            gps.gpsCheck(true) { hasVerifyed ->
                if(hasVerifyed) finish() }
        }
    }

    private fun setTitle() {
        positionInformationToolbarBinding.toolbarTitle.text = getString(R.string.info_name_toolbar)
    }

    private fun verifyAccuracy(){
        requestNewLocationData()

        // After timeToEnd seconds, the button is shown even if no fix has met the first accuracy
        // threshold.
        Handler().postDelayed({
            runOnUiThread {
                ui.showButton()
            } }, timeToEnd * 1000)
    }

    private fun saveLocation() {
        if(remoteConfig.getBoolean(REMOTE_CONFIG_VERIFY_ACCURACY)){
            trackUserProperty(getString(R.string.accuracy_analytics), this.accuracy.toString())
        }

        // Updates stop before finishing, so the callback no longer fires into a closing activity.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        // The launching intent is reused as the result, carrying the extras back.
        // With no fix received, latitude and longitude are null and accuracy is the string of
        // Float.MAX_VALUE.
        intent.putExtra(INTENT_LATITUDE, location?.lat?.toString())
        intent.putExtra(INTENT_LONGITUDE, location?.long?.toString())
        intent.putExtra(INTENT_ACCURACY, this.accuracy.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val fixAccuracy = locationResult.lastLocation?.accuracy ?: null
            val latitude = locationResult.lastLocation?.latitude ?: null
            val longitude = locationResult.lastLocation?.longitude ?: null
            location = Geolocation(longitude, latitude)
            // A fix without accuracy is stored as 0, which is at or below any non-negative first
            // threshold.
            accuracy = fixAccuracy ?: 0f

            runOnUiThread {
                changeSignalProgress(fixAccuracy ?: 0f)
            }
        }
    }

    private fun changeSignalProgress(accuracy: Float) {
        // paramsAccuracy must not be empty. Its first entry is the auto-save limit: with a limit
        // of 10, a reading of 8.5 metres saves and finishes at once.
        if (accuracy <= paramsAccuracy.first().toFloat()) {
            saveLocation()
        }

        ui.changeSignalProgress(accuracy, paramsAccuracy, messages)
    }

    private fun setButton() {
    }

    private fun setBackButton() {
        positionInformationToolbarBinding.imgReturnDelList.setOnClickListener(View.OnClickListener {
            trackEvent(
                getString(R.string.button_click),
                getString(R.string.button_back_to_signature),
                getString(R.string.value_one)
            )
            onBackPressed()
        })
    }

    override fun onBackPressed() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        super.onBackPressed()
    }

    private fun setToolbarPadding() {
        ui.setToolbarPadding(getStatusBarHeight())
    }

    /**
     * Returns 0 when the status bar height resource cannot be found.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = getResources().getIdentifier(getString(R.string.status_bar_height), getString(R.string.dimen), getString(R.string.android))
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun requestNewLocationData() {
        // Asks for high-accuracy updates every 600 ms, accepting them as often as every 500 ms.
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 600
        mLocationRequest.fastestInterval = 500

        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }
}
