package br.com.draririo.motorista.deliveryFlow.util

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SignatureFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

private const val ENABLE_SIGNATURE_DIALOG = "enable_signature_dialog"

/**
 * Wires up the signature screen. On confirm it saves the drawn image and passes the containing
 * directory and the file name to the listener.
 */
class SignatureView(private val signatureFragment: SignatureFragment, private val title: String? = null, private val listener: (String, String) -> Unit) {
    /**
     * Read once per instance. It chooses between a confirmation dialog and a press-and-hold
     * confirm.
     */
    private val isSignatureDialogEnabled = FirebaseRemoteConfigSingleton.remote.getBoolean(ENABLE_SIGNATURE_DIALOG)
    /**
     * Bound to the looper of the constructing thread, so the delayed confirm runs on that thread.
     */
    private val handler = Handler()
    private val saveDirectory = "motoristaTex"
    private var filename = "imagemTeste.png"
    private var binding: SignatureFragmentBinding = signatureFragment.binding

    init {
        getSignature()
    }

    private fun getSignature() {
        // The confirm button starts disabled until something has been drawn.
        enableOkButton(false)
        setCleanButton()
        setReturnButton()
        setVolume()
        setReceiverType()
        setName()

        checkDrawListener()
    }

    private fun checkDrawListener() {
        binding.signCanvas.setSetDrawingListener {
            if (binding.signCanvas.isPathClear()) {
                enableOkButton(false)
            } else enableOkButton(true)
        }
    }

    private fun enableOkButton(enable: Boolean) {
        binding.btnSignatureComplete.isEnabled = enable
        binding.btnSignatureComplete.isClickable = enable
        binding.btnSignatureComplete.alpha = if (enable) 1.0f else 0.3f

        // Every enable or disable call reattaches the confirm handler. Both handlers check
        // isClickable, so this state controls whether confirming works.
        if (isSignatureDialogEnabled) {
            setOkButtonWithDialog()
        } else {
            setOkButton()
        }
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            signatureFragment.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = signatureFragment.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun setCleanButton() {
        binding.btnSignatureErase.setOnClickListener {
            signatureFragment.binding.signCanvas.clear()
            (signatureFragment.activity as? BaseActivity)?.trackEvent("button_clear_signature_frag", "origin_list")
        }
    }

    private fun setOkButtonWithDialog() {
        binding.btnSignatureComplete.setOnClickListener {
            if (binding.btnSignatureComplete.isClickable) {
                val builder: AlertDialog.Builder? = signatureFragment.let {
                    AlertDialog.Builder(it.requireActivity())
                }
                builder?.apply {
                    setTitle(signatureFragment.getString(R.string.dialog_title))
                    setMessage(signatureFragment.getString(R.string.dialog_text))
                    setPositiveButton(
                        signatureFragment.getString(R.string.dialog_confirmation_button)
                    ) { _, _ ->
                        binding.signCanvas.getImage()?.let { saveBitmapAsPNG(it) }?.let {
                            // The listener gets the directory with a trailing separator. For
                            // example, ".../app_motoristaTex/imagemTeste.png" becomes
                            // ".../app_motoristaTex/".
                            returnPath(it.removeSuffix(filename))
                        } ?: returnFailed()
                        (signatureFragment.activity as? BaseActivity)?.trackEvent("button_confirm_signature_frag", "origin_list")
                    }
                    setNegativeButton(signatureFragment.getString(R.string.dialog_negative_button)) { _, _ ->

                    }
                }

                val dialog: AlertDialog? = builder?.create()

                dialog?.show()
            }
        }
    }

    private fun setOkButton() {
        binding.btnSignatureComplete.setOnTouchListener(object : View.OnTouchListener {
            // Confirms the signature once the button has been held for TIME milliseconds
            private val confirmSignature = Runnable {
                binding.signCanvas.getImage()?.let { saveBitmapAsPNG(it) }?.let {
                    returnPath(it.removeSuffix(filename))
                } ?: returnFailed()
                (signatureFragment.activity as? BaseActivity)?.trackEvent("button_confirm_signature_frag", "origin_list")
            }

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Returning false while disabled leaves the touch unconsumed.
                if (!binding.btnSignatureComplete.isClickable) return false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> handler.postDelayed(confirmSignature, TIME)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(confirmSignature)
                }
                // Consuming every event keeps the button's normal click handling from running.
                return true
            }
        })
    }

    /**
     * Returns the absolute path, or null on any failure. The file name is fixed, so each save
     * overwrites the previous signature.
     */
    private fun saveBitmapAsPNG(bitmapImg: Bitmap): String? {
        val bytes = ByteArrayOutputStream()
        return try {
            bitmapImg.compress(Bitmap.CompressFormat.PNG, 20, bytes)
            val directory = signatureFragment.requireActivity().getDir(
                saveDirectory, Context.MODE_PRIVATE)
            val mypath = File(directory, filename)
            val fos = FileOutputStream(mypath)
            fos.write(bytes.toByteArray())
            fos.close()
            mypath.absolutePath
        } catch (exception: Throwable) {
            null
        }
    }

    private fun returnPath(stringToReturn: String) {
        listener.invoke(stringToReturn, filename)
    }

    private fun setReturnButton() {
        binding.deliveryFlowTitleIconBackSign.setOnClickListener {
            // Resets the orientation to portrait before going back.
            signatureFragment.requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            signatureFragment.requireActivity().onBackPressed()
            (signatureFragment.activity as? BaseActivity)?.trackEvent("button_back_signature_frag", "origin_list")
        }
    }

    private fun isTablet(c: Context): Boolean {
        return (c.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun setVolume() {
        // This value is used as a count. Above 1 the plural string shows the number; 0 and 1 both
        // get the singular text.
        val volume: Int = signatureFragment.deliveriesCount
        if (volume > 1) binding.deliveryFlowVolumeTextSign.text = signatureFragment.getString(
            R.string.qtdVolumes,
            volume
        ) else binding.deliveryFlowVolumeTextSign.text =
            signatureFragment.getString(R.string.qtdVolume)
    }

    private fun setReceiverType() {
        val receiverType = signatureFragment.deliveryFlowViewModel.receiverInfo?.receiverType
        receiverType?.let {
            binding.recebedorTextSign.text = signatureFragment.getString(R.string.recebedor) +
                    receiverType.name
        }
    }

    private fun setName() {
        val receiverInfo = signatureFragment.deliveryFlowViewModel.receiverInfo

        receiverInfo?.run {
            val recName = name
            // A non-empty masked value takes the place of the raw document number.
            val recDocument = if (signatureFragment.deliveryFlowViewModel.maskedField.isEmpty())
                document?.number
            else signatureFragment.deliveryFlowViewModel.maskedField
            val recDocumentType = document?.type?.type
            val chosenDelivery = signatureFragment.deliveryFlowViewModel.deliveriesCheckedId
            val firstProduct =
                getFirstProduct(signatureFragment.deliveryFlowViewModel.deliveryType, chosenDelivery)

            // The line is filled only when name, document type and document are present.
            // firstProduct is never null, only possibly empty.
            if (recName != null && recDocumentType != null && recDocument != null && firstProduct != null) {
                binding.recNameTextSign.text = signatureFragment.getString(
                    R.string.delivery_info,
                    recName,
                    recDocumentType,
                    recDocument,
                    firstProduct
                )
            }
        }
    }

    /**
     * Returns the product label only when exactly one delivery is checked and its cached entry has
     * a product. Otherwise it returns "", which leaves no product text in the line.
     */
    private fun getFirstProduct(deliveryType: String?, deliveriesCheckedId: ArrayList<String>?): String {
        if (deliveriesCheckedId?.size == 1) {
            val deliveries = DeliveryRepository.deliveriesCache[DeliveryType(deliveryType)]
            deliveries?.run {
                forEach { delivery ->
                    deliveriesCheckedId.forEach {
                        if (it == delivery.id && delivery.product != null) {
                            return signatureFragment.getString(R.string.product, delivery.product)
                        }
                    }
                }
            }
        }
        return ""
    }

    private fun returnFailed() {}

    companion object {
        /**
         * Read once, when the class is first used. A missing key gives 0, so the confirm fires
         * right after the press.
         */
        private val TIME =
            FirebaseRemoteConfigSingleton.remote.getLong("time_signature_button_config")
    }
}
