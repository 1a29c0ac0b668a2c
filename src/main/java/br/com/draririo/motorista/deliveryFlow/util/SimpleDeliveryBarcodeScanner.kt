package br.com.draririo.motorista.deliveryFlow.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.showInfoMessage
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivitySimpleDeliveryBarcodeScannerBinding
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandler
import br.com.draririo.permissions_lib.PermissionType
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraSettings

class SimpleDeliveryBarcodeScanner : BaseActivity() {
  private lateinit var deliveryBarcode: String
  private lateinit var deliveryType: String
  private lateinit var binding: ActivitySimpleDeliveryBarcodeScannerBinding
  private var cameraStarted = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivitySimpleDeliveryBarcodeScannerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // A missing extra becomes the text "null" here, not null, so later matching always has a
    // string to search.
    this.deliveryBarcode = intent.extras?.getString("deliveryBarcode").toString()
    this.deliveryType = intent.extras?.getString("deliveryType").toString()

    val settings = CameraSettings().apply {
      requestedCameraId = 0
      focusMode = CameraSettings.FocusMode.CONTINUOUS
    }

    // Below Android 6.0 the camera permission is granted at install, so scanning starts without a
    // request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      PermissionHandler(this).request(
        Permission(PermissionType.CAMERA, true, false),
        object : PermissionHandler.PermissionsListener {
          override fun permissionGranted(permissionGranted: Permission) {
            doScan(barcodeCallback, settings)
          }

          // When permission is denied, the camera stays off, but typed codes can still be checked
          // with the button.
          override fun permissionDenied(permissionDenied: Permission) {
            // Nothing to do here
          }

          override fun permissionLocked(permissionLocked: Permission) {
            // Nothing to do here
          }
        }
      )
    } else {
      doScan(barcodeCallback, settings)
    }

    binding.simpDlvBarcodeInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // DONE is always consumed. A blank field never triggers the button, so DONE alone never
        // ends the scan as not scanned.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          if (v?.text.toString().isNotBlank()) {
            binding.btnSimpleDeliveryScanBarcode.performClick()
          }
          return true
        }
        return false
      }
    })

    binding.btnSimpleDeliveryScanBarcode.setOnClickListener {
      trackEvent("button_simple_scan_delivery", "origin_list")
      // A blank field makes the button a skip: the screen returns RESULT_OK with scanned=false.
      if (binding.simpDlvBarcodeInput.text.isNullOrBlank().not()){
        // The whole typed code must match, ignoring case, as a scanned one must. For example,
        // typing "xa123" matches the expected "XA123", but "a12" does not.
        if (this.deliveryBarcode.equals(binding.simpDlvBarcodeInput.text.toString(), ignoreCase = true)){
          callSuccessSound()
          finishScanned()
        } else {
          errorDialog(binding.simpDlvBarcodeInput.text.toString())
          binding.simpDlvBarcodeInput.setText("")
        }
      } else {
        finishNotScanned()
      }
    }

    binding.simpleDeliveryScanTitleIconBack.setOnClickListener {
      trackEvent("cancel_scan_simple_delivery", "origin_list")
      // Back returns RESULT_CANCELED, which the caller can tell apart from a RESULT_OK skip.
      setResult(RESULT_CANCELED, Intent())
      binding.barcodeDeliverySimple.pause()
      this.finish()
    }
  }

  override fun onResume() {
    super.onResume()
    if (cameraStarted) {
      binding.barcodeDeliverySimple.resume()
    }
  }

  override fun onPause() {
    super.onPause()
    binding.barcodeDeliverySimple.pause()
  }

  private fun doScan(callback: BarcodeCallback, settings: CameraSettings) {

    cameraStarted = true
    binding.barcodeDeliverySimple.barcodeView.cameraSettings = settings
    binding.barcodeDeliverySimple.setStatusText("")
    binding.barcodeDeliverySimple.resume()

    binding.barcodeDeliverySimple.decodeContinuous(object : BarcodeCallback {
      override fun barcodeResult(result: BarcodeResult) {
        callback.barcodeResult(result)
      }

      override fun possibleResultPoints(resultPoints: MutableList<out ResultPoint>) {
      }
    })
  }

  private val barcodeCallback = object : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult) {
      // Decoding is continuous, so the camera is paused first to stop repeated callbacks while the
      // result is handled. errorDialog resumes it when the dialog is dismissed.
      binding.barcodeDeliverySimple.pause()
      if (deliveryBarcode.toString().equals(result.toString(), ignoreCase = true)) {
        callSuccessSound()
        finishScanned()
      } else {
        callErrorSound()
        errorDialog(result.toString())
      }
    }

    override fun possibleResultPoints(resultPoints: MutableList<out ResultPoint>) {
      // Dont need to work here
    }
  }

  private fun finishNotScanned() {
    val returnIntent = Intent()
    returnIntent.putExtra("scanned", false)
    returnIntent.putExtra("deliveryType", deliveryType)
    setResult(RESULT_OK, returnIntent)
    this.finish()
  }

  private fun finishScanned() {
    val returnIntent = Intent()
    returnIntent.putExtra("scanned", true)
    returnIntent.putExtra("deliveryType", deliveryType)
    setResult(RESULT_OK, returnIntent)
    binding.barcodeDeliverySimple.pause()
    this.finish()
  }

  private fun callSuccessSound() {
    // A failing sound is only recorded, so it never stops the screen from finishing.
    try {
      this.callSuccessSound(this)
    } catch (e: Exception) {
      crashlythics().recordException(e)
    }
  }

  private fun callErrorSound() {
    try {
      this.callErrorSound(this)
    } catch (e: Exception) {
      crashlythics().recordException(e)
    }
  }

  private fun errorDialog(value: String) {
    showInfoMessage(
      resources.getString(R.string.invalid_code),
      resources.getString(R.string.invalid_simple_delivery_code_message, value)
    ) {
      binding.barcodeDeliverySimple.resume()
    }
  }
}
