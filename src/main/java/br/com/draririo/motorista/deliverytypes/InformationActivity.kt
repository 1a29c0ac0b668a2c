package br.com.draririo.motorista.deliverytypes

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliverytypes.databinding.ActivityInformationBinding
import br.com.draririo.motorista.deliverytypes.databinding.ContentInformationsBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryInformationsToolbarBinding
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryInfosButtonSharedBinding
import br.com.draririo.motorista.deliverytypes.databinding.PercentageBinding
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeviceInfo
import io.reactivex.disposables.Disposable

class InformationActivity : BaseActivity() {

    private lateinit var  binding: ActivityInformationBinding
    private lateinit var contentInformationsBinding: ContentInformationsBinding
    private lateinit var deliveryInformationsToolbarBinding: DeliveryInformationsToolbarBinding
    private lateinit var deliveryInfosButtonSharedBinding: DeliveryInfosButtonSharedBinding
    private lateinit var percentageBinding: PercentageBinding
    private var driverDisposable: Disposable? = null
    private var deliveryDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        percentageBinding = binding.percentage
        contentInformationsBinding = binding.contentTextsInfos
        deliveryInfosButtonSharedBinding = binding.buttonsShareds
        deliveryInformationsToolbarBinding = binding.toolbarRoot



        val deviceCheck = DeviceCheck(this)
        // The GPS check result is not used here
        deviceCheck.gpsCheck {
        }

        btnShareInfos()
        populateInfo()
        setBackButton()
        setToolbarPadding()
        setPercentage()

        // Refreshes the plate line on each emission from the driver stream.
        driverDisposable = DriverRepository.driverObservable.subscribe {
            setDriverPlate(it.plate.toString())
        }

        // Any delivery change recomputes the percentage.
        deliveryDisposable = DeliveryRepository.deliveryObservable.subscribe {
            setPercentage()
        }

        percentageBinding.infoBtn.setOnClickListener {
            val intent = Intent(this, ForceUploadRemainImagesActivity::class.java)
            this.startActivity(intent)
        }

        // Runs after the listener is set, so a hidden button still keeps its handler.
        setInfoBtnVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        driverDisposable?.dispose()
        deliveryDisposable?.dispose()
    }

    val BTN_FORCE_SYNC_CONF = "btn_force_sync_config"
    val SYNC_PERCENTAGE_ANALYTIC = "sync_percentage_analytic"

    fun setInfoBtnVisibility(){
        // The button stays hidden unless remote config turns this flag on.
        val visible = FirebaseRemoteConfigSingleton.remote.getBoolean(BTN_FORCE_SYNC_CONF)
        if (visible) percentageBinding.infoBtn.visibility = View.VISIBLE
        else percentageBinding.infoBtn.visibility = View.GONE
    }

    fun setPercentage() {

        // Also called from the delivery subscription, so reads and view updates are posted to the
        // UI thread.
        this.runOnUiThread {
            val percentage = DeliveryRepository.getPercentageValue()
            // Sent as the Double's text, e.g. "42.5", each time the percentage is refreshed.
            trackUserProperty(SYNC_PERCENTAGE_ANALYTIC, percentage.toString())
            setPercentageText(percentage)
            // toInt truncates, so 99.7 fills the bar to 99, never rounding up to 100.
            percentageBinding.percentageProgressBar.progress = percentage.toInt()
        }
    }

    fun setPercentageText(percentage: Double) {
        // Truncated like the bar: 42.9 shows as "42% ", trailing space included.
        percentageBinding.percentageText.text = "${percentage.toInt()}% "
    }

    fun copy_text_infos(v: View) {


        val deliveryTypesBoard = contentInformationsBinding.deliveryTypesBoard
        val infosAndroidSDK = contentInformationsBinding.infosAndroidSdk
        val infosModel = contentInformationsBinding.infosModel
        val infosVersion = contentInformationsBinding.infosVersion
        val infosGPS = contentInformationsBinding.infosGPS
        val infosInternet = contentInformationsBinding.infosInternet



        // Same six lines in the same order as the share text; keep the two in step.
        val txt: CharSequence = (
                deliveryTypesBoard.text.toString() +
                        "\n" + infosAndroidSDK.text.toString() +
                        "\n" + infosModel.text.toString() +
                        "\n" + infosVersion.text.toString() +
                        "\n" + infosGPS.text.toString() +
                        "\n" + infosInternet.text.toString())
        copyPasteBtn(txt)
    }

    fun copyPasteBtn(txt: CharSequence) {
        // Gets a handle to the clipboard service.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager


        // Plain-text clip holding the joined info lines.
        val clip = ClipData.newPlainText("Texto ok", txt.toString())
        clipboard.setPrimaryClip(clip)
        //ToDo colocar na lingua certa
        Toast.makeText(this, "Texto copiado", Toast.LENGTH_SHORT).show()
    }


    fun btnShareInfos() {
        deliveryInfosButtonSharedBinding.shareTextInfos.setOnClickListener {
            trackEvent("ButtonClick", "ShareDeviceInfoButton", "1")
            val sendIntent: Intent = Intent().apply {
                val deliveryTypesBoard = contentInformationsBinding.deliveryTypesBoard
                val infosAndroidSDK = contentInformationsBinding.infosAndroidSdk
                val infosModel = contentInformationsBinding.infosModel
                val infosVersion = contentInformationsBinding.infosVersion
                val infosGPS = contentInformationsBinding.infosGPS
                val infosInternet = contentInformationsBinding.infosInternet

               // Same order as the copied text. A plate not yet emitted leaves the first line as
               // the layout's initial text.
               val txt = (
                        deliveryTypesBoard.text.toString() +
                                "\n" + infosAndroidSDK.text.toString() +
                                "\n" + infosModel.text.toString() +
                                "\n" + infosVersion.text.toString() +
                                "\n" + infosGPS.text.toString() +
                                "\n" + infosInternet.text.toString())
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, txt)
                type = "text/plain"
            }

            // The chooser lets the user pick the target app each time.
            val shareIntent = Intent.createChooser(sendIntent, "Compartilhar com: ")
            startActivity(shareIntent)
        }
    }

    fun populateInfo() {

        val deviceCheck = DeviceCheck(this)
        val info = DeviceInfo(deviceCheck.appVersionICS,
                deviceCheck.appVersionCode,
                deviceCheck.androidAPI.toString(),
                deviceCheck.model,
                deviceCheck.brand,
                deviceCheck.gpsActive,
                deviceCheck.connectivity)

        val infoAndroidSdk: TextView = findViewById<TextView>(R.id.infos_android_sdk)!!
        infoAndroidSdk.text = getString(R.string.content_sdk, info.androidAPI)

        val infoModel: TextView = findViewById<TextView>(R.id.infos_model)!!
        infoModel.text = getString(R.string.content_model, info.device)

        val infoVersion: TextView = findViewById<TextView>(R.id.infos_version)!!
        infoVersion.text = getString(R.string.content_version, info.appVersion)

        val infoGps: TextView = findViewById<TextView>(R.id.infos_GPS)!!
        infoGps.text = getString(R.string.content_GPS, info.gpsActive)
        // The text is already set, so copy and share include it whatever the visibility. Blank or
        // "null" values only hide the line.
        if (!info.gpsActive.isNullOrEmpty() && info.gpsActive != "null") {
            infoGps.visibility = View.VISIBLE
        } else {
            infoGps.visibility = View.GONE
        }

        val infoInternet: TextView = findViewById<TextView>(R.id.infos_internet)!!

        deviceCheck.netCheck { connectivity ->
            runOnUiThread {

                // Hidden when the value is the no-connection message, empty, or the text "null".
                // The message comes from the app module's strings, not this module's.
                if (getString(br.com.draririo.motorista.R.string.no_internet_connection) != connectivity && connectivity.isNotEmpty() && connectivity != "null") {
                    infoInternet.visibility = View.VISIBLE
                } else {
                    infoInternet.visibility = View.GONE
                }
                // The text is set even when hidden, so copy and share still include it.
                infoInternet.text = connectivity
            }
        }
    }

    private fun setDriverPlate(plate: String) {
        contentInformationsBinding.deliveryTypesBoard.text = getString(R.string.delivery_types_plate, plate)
    }

    private fun setBackButton() {
        deliveryInformationsToolbarBinding.informationToolbarRowId.imgReturnDelList.setOnClickListener {
            trackEvent("ButtonClick", "InformationGoBackButton", "1")
            // Hands the launching intent back as result data with a canceled code.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    private fun setToolbarPadding() {
        // Top padding pushes the toolbar row below the status bar.
        deliveryInformationsToolbarBinding.informationToolbarRowId.root.
            setPadding(
                0,
                getStatusBarHeight(),
                0,
                0)
            }


    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the dimension is absent, giving no top padding.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}
