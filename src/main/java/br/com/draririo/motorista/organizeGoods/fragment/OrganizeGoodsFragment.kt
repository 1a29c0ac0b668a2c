package br.com.draririo.motorista.organizeGoods.fragment

import android.content.Context
import android.os.Build
import android.os.Build.VERSION_CODES.M
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.OrganizeGoodsBarcodeScannerFragmentBinding
import br.com.draririo.motorista.organizeGoods.OrganizeGoodsActivity
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition.BACK
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition.FRONT
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition.MID
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.ChangeButtonPositionLayout
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandler
import br.com.draririo.permissions_lib.PermissionType
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraSettings

class OrganizeGoodsFragment : Fragment() {

    private var _binding: OrganizeGoodsBarcodeScannerFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can outlive the
     * view must not touch it.
     */
    private val binding get() = _binding!!
    private val fireUtil: FirebaseUtils by lazy { FirebaseUtils.getWithBase() }
    /**
     * The info panel is revealed on the first successful match and is never hidden again.
     */
    private var firstScan = true
    private var currentDelivery: Delivery? = null
    private var scanStarted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OrganizeGoodsBarcodeScannerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = CameraSettings()
        settings.requestedCameraId = 0
        settings.focusMode = CameraSettings.FocusMode.CONTINUOUS

        // Below API 23 camera permission is granted at install time, so scanning starts directly.
        // If the runtime request is denied or locked, the scanner is never started.
        if (Build.VERSION.SDK_INT >= M) {
            activity?.let { act ->
                val permissionHandler = PermissionHandler(act)
                permissionHandler.request(
                    Permission(permissionType = PermissionType.CAMERA, isEssential = true, showWhyMessage = false),
                    object : PermissionHandler.PermissionsListener {
                        override fun permissionGranted(permissionGranted: Permission) {
                            doScan(barcodeCallback, settings)
                        }

                        override fun permissionDenied(permissionDenied: Permission) {}

                        override fun permissionLocked(permissionLocked: Permission) {}
                    })
            }
        } else {
            doScan(barcodeCallback, settings)
        }

        binding.awbCodeInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Typed codes need at least 8 characters, while scanned codes need only 7.
                    // DONE is consumed either way, so a short entry leaves the keyboard open.
                    if (binding.awbCodeInput.text.length > 7) {
                        setAwbText(binding.awbCodeInput.text.toString())
                        hideSoftKeyboard()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.positionSelector.selectorFront.setOnClickListener { selectorPositionAction(FRONT) }
        binding.positionSelector.selectorMid.setOnClickListener { selectorPositionAction(MID) }
        binding.positionSelector.selectorBack.setOnClickListener { selectorPositionAction(BACK) }

        binding.finalizeOrganizeGoods.setOnClickListener { activity?.finish() }
    }

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Reads shorter than 7 characters are ignored.
            if (result.text.length >= 7) {
                setAwbText(result.text)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    override fun onResume() {
        super.onResume()
        if (scanStarted) {
            _binding?.organizeGoodsBarcodeScannerScndTransfer?.resume()
        }
    }

    override fun onPause() {
        _binding?.organizeGoodsBarcodeScannerScndTransfer?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pauses the camera while the binding is still set; after the next line any binding access
        // throws.
        binding.organizeGoodsBarcodeScannerScndTransfer.pause()
        _binding = null
    }

    private fun selectorPositionAction(dirAlocation: AllocationPosition) {
        // Does nothing until a delivery has been matched.
        currentDelivery?.id?.let { awbId ->
            changeButtonLayout(dirAlocation)
            changeAwbPosition(dirAlocation, awbId)
        }
    }

    private fun changeAwbPosition(dirAlocation: AllocationPosition, awbId: String) {
        val result = fireUtil.updateDeliveryPosition(awbId, dirAlocation.position)
        // Bound to the view lifecycle so the observer is dropped when the view is destroyed.
        result.observe(viewLifecycleOwner) { updateResult ->
            if (updateResult is Result.Error) {
                // Restore the selector to the delivery's stored position
                currentDelivery?.allocation?.let { position ->
                    changeButtonLayout(AllocationPosition.getEnumByPosition(position))
                }
                val dialog = DefaultInfoDialog.newInstance(
                    tittle = getString(R.string.alert_title),
                    iconId = R.drawable.ic_alert_triangle,
                    content = getString(R.string.alert_message_update_error),
                    idColorTittle = ResourcesCompat.getColor(resources, R.color.alert_tittle_color, null),
                    descriptionButtonId = getString(R.string.ok),
                    cancelable = null
                )
                activity?.apply {
                    dialog.show(object : DefaultInfoDialogAction {
                        override fun onClickButton(view: View) {}
                    }, supportFragmentManager, "DefaultInfoDialog")
                }
            }
        }
    }

    private fun setAwbText(text: String) {
        // A code equal to the currently shown delivery's barcode is ignored, so a code left in
        // frame during continuous decoding is handled once. Comparison is exact and
        // case-sensitive. A null current barcode never matches.
        if (!currentDelivery?.barcode.equals(text, ignoreCase = false)) {
            // Pausing stops further results while this one is handled. A match resumes scanning
            // below; a miss leaves it paused until the error dialog's button is pressed.
            binding.organizeGoodsBarcodeScannerScndTransfer.pause()
            // Takes the first cached delivery whose barcode matches exactly.
            DeliveryRepository.deliveriesUnifiedCache.firstOrNull { it.barcode == text }?.let { cachedDelivery ->
                callSuccessSound()
                if (firstScan) {
                        binding.awbInfo.root.visibility = VISIBLE
                        firstScan = false
                    }
                    binding.awbInfo.awbNumber.text =
                        getString(R.string.position_awb_info, cachedDelivery.barcode)
                    binding.awbInfo.awbPosition.text = cachedDelivery.order.toString()
                    currentDelivery = cachedDelivery
                    // A missing allocation, or one getEnumByPosition rejects with an exception,
                    // clears the selector.
                    cachedDelivery.allocation?.let {
                        try {
                            changeButtonLayout(AllocationPosition.getEnumByPosition(it))
                        } catch (e: Exception) {
                            changeButtonLayout(null)
                        }
                    } ?: changeButtonLayout(null)
                    binding.organizeGoodsBarcodeScannerScndTransfer.resume()
                } ?: run {
                    try {
                        callErrorSound()
                        showErrorDialog()
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }
                }
            }
    }

    private fun showErrorDialog() {
        try {
            val dialog = DefaultInfoDialog.newInstance(
                tittle = getString(R.string.alert_title),
                iconId = R.drawable.ic_alert_triangle,
                content = getString(R.string.alert_message),
                idColorTittle = ResourcesCompat.getColor(resources, R.color.alert_tittle_color, null),
                descriptionButtonId = getString(R.string.alert_button),
                cancelable = false
            )
            activity?.apply {
                dialog.show(object : DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {
                        // After a lookup miss, this is the only place that resumes scanning.
                        binding.organizeGoodsBarcodeScannerScndTransfer.resume()
                    }
                }, supportFragmentManager, "DefaultInfoDialog")
            }
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
    }

    /**
     * All three are disabled first, so at most one ends up selected. A null position leaves none
     * selected.
     */
    private fun changeButtonLayout(dirArlocation: AllocationPosition?) {
        with(binding.positionSelector) {
            context?.let { it1 ->
                ChangeButtonPositionLayout().disableButton(it1, selectorFrontText)
                ChangeButtonPositionLayout().disableButton(it1, selectorMidText)
                ChangeButtonPositionLayout().disableButton(it1, selectorBackText)
                when (dirArlocation) {
                    FRONT -> ChangeButtonPositionLayout().selectButton(it1, selectorFrontText)
                    MID -> ChangeButtonPositionLayout().selectButton(it1, selectorMidText)
                    BACK -> ChangeButtonPositionLayout().selectButton(it1, selectorBackText)
                    else -> {}
                }
            }
        }
    }

    private fun doScan(callback: BarcodeCallback, settings: CameraSettings) {
        // Settings are applied before resume so the camera opens with continuous focus.
        binding.organizeGoodsBarcodeScannerScndTransfer.barcodeView?.cameraSettings = settings
        binding.organizeGoodsBarcodeScannerScndTransfer.setStatusText("")
        binding.organizeGoodsBarcodeScannerScndTransfer.resume()
        scanStarted = true

        // Fires for every decoded frame until the view is paused.
        binding.organizeGoodsBarcodeScannerScndTransfer.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                callback.barcodeResult(result)
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })
    }

    private fun callSuccessSound() {
        try {
            (activity as OrganizeGoodsActivity?)?.callSuccessSound(requireContext())
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
    }

    private fun callErrorSound() {
        try {
            (activity as OrganizeGoodsActivity?)?.callErrorSound(requireContext())
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
    }

    /**
     * toggleSoftInput flips the keyboard state, so it hides the keyboard only when it is showing,
     * as it is after an IME DONE action.
     */
    fun hideSoftKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(0, 0)
    }
}
