package br.com.draririo.motorista.signer

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import androidx.activity.viewModels
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SignatureActivityBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import android.os.Bundle
import android.view.View
import android.view.WindowManager

class SignatureActivity : BaseElectricFenceActivity() {

    lateinit var binding: SignatureActivityBinding
    private val viewModel: ConfrontationFlowViewModel by viewModels()
    private var filePath: String? = null
    private var fileName: String? = null

    private val accuracyParams: ArrayList<Int>
        get() = viewModel.accuracyParams

    private val positionMessages: List<String>
        get() = viewModel.positionMessages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignatureActivityBinding.inflate(layoutInflater)

        trackEvent(eventName = "Navigation", name = "Signature", value = "1")

        initSignatureView()
        setStatusBarColor()
        setupGpsAnimation()
    }

    override fun handleChangeSignalGps() {
        viewModel.accuracy.observe(
            this
        ) { accuracy ->
            accuracy?.let {
                // A null result from changeSignalProgress leaves the current text unchanged; only
                // a null accuracy resets it to the initial signal-quality message.
                changeSignalProgress(
                    it,
                    accuracyParams,
                    positionMessages
                )?.let { accuracyMessages ->
                    changeSignalProgressView(
                        binding.gpsTextSign,
                        accuracyMessages
                    )
                }
            } ?: binding.gpsTextSign.setText(getString(R.string.init_gps_signal_quality))
        }
    }

    override fun setupLiveDataGpsValue(
        point: Geolocation,
        accuracy: Float
    ) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // values are posted before it runs, observers see only the latest one.
        viewModel.location.postValue(point)
        viewModel.accuracy.postValue(accuracy)
    }

    /**
     * The cast throws if this drawable is not Animatable.
     */
    private fun setStatusBarColor() {
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun setupGpsAnimation() {
        (binding.gpsSignalSignatureInfo.drawable as Animatable).start()
    }

    private fun initSignatureView() {
        SignatureView(
            activity = this,
            onCreatedView = { path, name ->
                filePath = path
                fileName = name
                returnFileInfo()
            }
        )
    }

    private fun returnFileInfo() {
        val result = Intent()

        result.putExtra("retImagePathFromSignature", filePath)
        result.putExtra("retImageNameFromSignature", fileName)
        result.putExtra(
            "signature_file_extension",
            "png"
        )
        // The result must be set before finish() so the caller receives RESULT_OK with these
        // extras; the extension is always "png".
        setResult(RESULT_OK, result)

        finish()
    }
}
