package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.dialogs.showToastPreCaf
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.firebase.firebaseDriverPreCafBy
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.BarcodeScannerFragmentBinding
import br.com.draririo.motorista.home.databinding.CreateCafPlateInfoDialogBinding
import br.com.draririo.motorista.home.databinding.DialogReverseCollectWrongBarcodeBinding
import br.com.draririo.motorista.secondaryTransfer.SecTransferReadBarcode
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferViewModel
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandler
import br.com.draririo.permissions_lib.PermissionType
import com.google.firebase.Timestamp
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraSettings

@SuppressLint("InflateParams")
class BarcodeScannerFragment : Fragment() {

    private var _binding: BarcodeScannerFragmentBinding? = null
    internal val binding get() = _binding

    private val preCafViewModel: SecondaryTransferViewModel by createViewModelLazy(
        SecondaryTransferViewModel::class,
        FragmentViewModelStoreProvider(this),
        ViewModelExtrasProvider(null, this),
        ViewModelFactoryProvider(this)
    )
    private lateinit var paramBundle: Intent
    private lateinit var driverCPF: String
    private lateinit var driverPlate: String
    private val firebaseUtils: FirebaseUtils? = FirebaseUtils.getWithBase()
    private lateinit var newCafItems: ArrayList<NewCafItem>
    lateinit var newCafItemAdapter: NewCafItemAdapter
    private lateinit var scanBarcodeFor: String
    private var firstScan = true
    private var resumeScannerOnResume = false

    override fun onCreateView (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity?.intent != null) {
            paramBundle = activity!!.intent
            // A missing extra becomes the text "null", which matches neither mode, so neither
            // layout nor text watcher is set up.
            scanBarcodeFor = paramBundle.extras?.get("scanBarcodeFor").toString()
        }

        _binding = BarcodeScannerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        if (resumeScannerOnResume) {
            resumeScannerOnResume = false
            binding?.barcodeScannerScndTransfer?.resume()
        }
    }

    override fun onPause() {
        resumeScannerOnResume = binding?.barcodeScannerScndTransfer?.barcodeView?.isPreviewActive == true
        binding?.barcodeScannerScndTransfer?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through binding?., so callbacks that arrive after the view is
        // destroyed do nothing.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newCafItems = ArrayList()

        // driverCPF and driverPlate are set only when this fetch completes. The confirm dialog and
        // the upload maps read both, so they rely on this listener having run.
        firebaseDriver().addOnCompleteListener {
            // A failed fetch falls back to the cached driver.
            val driver = if (it.isSuccessful) it.result.toObject(Driver::class.java) else DriverRepository.driverCache
            driverCPF = driver?.cpf.toString()
            driverPlate = driver?.plate.toString()
        }

        //check flags for this fragments
        if (scanBarcodeFor == SecTransferReadBarcode.FOR_CREATE_CAF.toString()) {
            // A driver without the createCaf flag (false or null) is sent back with RESULT_OK
            // before any camera or listener setup runs.
            if (DriverRepository.driverCache.createCaf == false || DriverRepository.driverCache.createCaf == null) {
                activity?.apply {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                return
            }

            binding?.scanCafText?.text = getString(R.string.scan_awb)

            createNewCafLayout()

        } else if (scanBarcodeFor == SecTransferReadBarcode.FOR_RECEIVE_CAF.toString()) {
            // Same gate for receiving, using the cafOwner flag.
            if (DriverRepository.driverCache.cafOwner == false || DriverRepository.driverCache.cafOwner == null) {
                activity?.apply {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                return
            }

            returnBarcodeLayout(paramBundle.extras?.get("PreDeliveryQuantity").toString())
        }

        val settings = CameraSettings()
        settings.apply {
            // Camera 0 with continuous focus so codes held at varying distances stay sharp.
            requestedCameraId = 0
            focusMode = CameraSettings.FocusMode.CONTINUOUS
        }

        // Below API 23, camera permission is granted at install, so scanning starts directly. If
        // the permission is denied or locked, scanning never starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.let { activity ->
                PermissionHandler(activity).request(Permission(PermissionType.CAMERA, true, false), object :
                        PermissionHandler.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        doScan(barcodeCallback, settings)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {}

                    override fun permissionLocked(permissionLocked: Permission) {}
                })
            }
        } else
            doScan(barcodeCallback, settings)

        if (scanBarcodeFor == SecTransferReadBarcode.FOR_CREATE_CAF.toString()) {
            binding?.cafCodeInput?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Seven characters is the same minimum length the camera path requires before
                    // a code is accepted.
                    if (s != null && s.length >= 7) {
                        binding?.confirmManualBarcode?.visibility = View.VISIBLE
                        binding?.scanCafText?.visibility = View.GONE
                        binding?.textView25?.visibility = View.GONE
                        // The click listener is replaced on every edit. s is the live Editable, so
                        // the text is read at click time.
                        binding?.confirmManualBarcode?.setOnClickListener(CreateCafClickListener(this@BarcodeScannerFragment, s))
                    }
                    else {
                        binding?.confirmManualBarcode?.visibility = View.GONE
                        // In create mode the scan hints come back only until the first code has
                        // been added. After that they stay hidden even when the input is cleared.
                        if (firstScan) {
                            binding?.scanCafText?.visibility = View.VISIBLE
                            binding?.textView25?.visibility = View.VISIBLE
                        }
                        binding?.confirmManualBarcode?.setOnClickListener(NoOpClickListener)
                    }
                    if (s != null && s.isNotEmpty()) {
                        binding?.cafCodeInputImage?.setImageDrawable(ResourcesCompat.getDrawable(
                            resources, R.drawable.ic_clear_sncd_transfer_barcode, null))
                        binding?.cafCodeInputImage?.setOnClickListener(ClearCafInputClickListener(this@BarcodeScannerFragment))
                    } else {
                        binding?.cafCodeInputImage?.setImageDrawable(ResourcesCompat.getDrawable(
                            resources, R.drawable.ic_keyboard, null))
                        binding?.cafCodeInputImage?.setOnClickListener(NoOpClickListenerSecond)
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        } else if (scanBarcodeFor == SecTransferReadBarcode.FOR_RECEIVE_CAF.toString()) {
            binding?.cafCodeInput?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length >= 7) {
                        binding?.confirmManualBarcode?.visibility = View.VISIBLE
                        binding?.scanCafText?.visibility = View.GONE
                        binding?.textView25?.visibility = View.GONE
                        binding?.confirmManualBarcode?.setOnClickListener(ReturnBarcodeClickListener(this@BarcodeScannerFragment, s))
                    }
                    else {
                        binding?.confirmManualBarcode?.visibility = View.GONE
                        binding?.scanCafText?.visibility = View.VISIBLE
                        binding?.textView25?.visibility = View.VISIBLE
                        binding?.confirmManualBarcode?.setOnClickListener(NoOpClickListenerThird)
                    }
                    if (s != null && s.isNotEmpty()) {
                        binding?.cafCodeInputImage?.setImageDrawable(ResourcesCompat.getDrawable(
                            resources, R.drawable.ic_clear_sncd_transfer_barcode, null))
                        binding?.cafCodeInputImage?.setOnClickListener(ClearCafInputClickListenerSecond(this@BarcodeScannerFragment))
                    }
                    else {
                        binding?.cafCodeInputImage?.setImageDrawable(ResourcesCompat.getDrawable(
                            resources, R.drawable.ic_keyboard, null))
                        binding?.cafCodeInputImage?.setOnClickListener(NoOpClickListenerFourth)
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding?.removeNewCafItem?.setOnClickListener {
            // A new list is built rather than editing in place, so setItems must hand the adapter
            // the new reference. createNewCaf later adds to this same list and relies on the
            // adapter sharing it.
            newCafItems = ArrayList(newCafItems.filter { !it.selected })
            newCafItemAdapter.items = newCafItems
            newCafItemAdapter.notifyDataSetChanged()
            binding?.includeScanner?.textView30?.text = newCafItems.size.toString()
            binding?.layoutRemoveItemNewCaf?.visibility = View.GONE
        }

        binding?.cancelScanBarcode?.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())

            binding?.barcodeScannerScndTransfer?.pause()
            activity?.finish()
        }

        binding?.confirmNewCafCreation?.setOnClickListener {
            // With no codes read, the confirm button does nothing.
            if (newCafItems.isNotEmpty()) {

                val awbList: ArrayList<String> = ArrayList()
                newCafItems.forEach { item ->
                    awbList.add(item.itemCode)
                }

                val view = LayoutInflater.from(context).inflate(R.layout.create_caf_plate_info_dialog, null)
                val builder = AlertDialog.Builder(requireContext(), R.style.DialogRegisterStyle)
                val dialog = builder.create()
                dialog.setCancelable(true)
                dialog.setView(view)
                dialog.show()

                builder.setView(view)
                val bindingCustomLayout = CreateCafPlateInfoDialogBinding.bind(view)

                bindingCustomLayout.closeConfirmPlate.setOnClickListener {
                    dialog.dismiss()
                }

                bindingCustomLayout.editPlateCreateCafText.setText(driverPlate.hideNull())
                // The create button is enabled only while the plate text matches validatePlate,
                // and it is re-checked on every edit.
                bindingCustomLayout.createCafButton.isEnabled = validatePlate(driverPlate.hideNull())
                bindingCustomLayout.createCafText.text = if (driverPlate.isNotEmpty()) getString(R.string.confirm_plate_text)
                                                else getString(R.string.insert_plate_text)

                bindingCustomLayout.editPlateCreateCafText.addTextChangedListener(PlateTextWatcher(bindingCustomLayout, this))

                bindingCustomLayout.createCafButton.setOnClickListener {
                    dialog.dismiss()

                    // An empty newCafId creates a new pre-CAF. Otherwise the refused one with that
                    // id is updated, its errorMessage is cleared and it is marked as edited.
                    if (paramBundle.extras?.get("newCafId").toString().isEmpty()) {
                        preCafViewModel.uploadFieldPreCaf(
                            mapOf(
                                Pair("awbs", awbList),
                                Pair("sended", false),
                                Pair("sendedAt", Timestamp.now()),
                                Pair("cpf", driverCPF),
                                Pair("plate", bindingCustomLayout.editPlateCreateCafText.text.toString())
                            )
                        )
                    } else {
                        preCafViewModel.updateFieldRefusedPreCaf(
                            mapOf(
                                Pair("awbs", awbList),
                                Pair("sended", false),
                                Pair("sendedAt", Timestamp.now()),
                                Pair("cpf", driverCPF),
                                Pair("plate", bindingCustomLayout.editPlateCreateCafText.text.toString()),
                                Pair("errorMessage", null),
                                Pair("edited", true),
                            ),
                            paramBundle.extras?.get("newCafId").toString()
                        )
                    }

                    // The plate typed in the dialog, not the cached one, is what gets uploaded and
                    // stored for the driver.
                    DriverRepository.updatePlate(bindingCustomLayout.editPlateCreateCafText.text.toString())

                    binding?.barcodeScannerScndTransfer?.pause()

                    val bundle = Bundle()
                    // The next screen receives the number of AWBs sent.
                    bundle.putInt(QUANTITY, awbList.size)

                    findNavController().navigate(
                        R.id.action_barcodeScannerFragment_to_newCafCreatedFragment,
                        bundle)
                }
            }
        }

        //List of all read Cafs
        if (context != null) {
            newCafItemAdapter =
                NewCafItemAdapter(
                    resources,
                    requireContext(),
                    newCafItems,
                    resources,
                    object : NewCafItemAdapter.NewCafItemActionAdapter {
                        override fun onClickItem(
                            newCafItem: NewCafItem,
                            view: View
                        ) {
                            //toggle item selection
                            newCafItem.selected = !newCafItem.selected
                            if (newCafItem.selected) {
                                view.alpha = 0.6f
                            } else {
                                view.alpha = 1.0f
                            }

                            // show the remove option if any item is selected
                            binding?.apply {
                                // The remove bar stays visible while at least one item is
                                // selected.
                                layoutRemoveItemNewCaf?.visibility = if (newCafItems.none { it.selected }) View.GONE else View.VISIBLE
                            }
                        }
                    })

            binding?.listNewCafs?.adapter = newCafItemAdapter

            // When editing an existing pre-CAF, its stored AWBs are fed through createNewCaf, so
            // duplicates in the document are dropped from the list.
            if (paramBundle.extras?.get("newCafId").toString().isNotEmpty()) {
                preCafViewModel.getNewCafCodes(paramBundle.extras?.get("newCafId").toString())
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            if (document.get("awbs") != null) {
                                val awbsArray = document.get("awbs") as ArrayList<*>

                                awbsArray.forEach { code ->
                                    createNewCaf(code.toString())
                                }
                                binding?.includeScanner?.textView30?.text = newCafItems.size.toString()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Three uppercase letters, a digit, a digit or uppercase letter, then two digits, seven
     * characters in all. "ABC1D23" and "ABC1234" match, while "abc1d23" and "ABC-1234" do not.
     */
    internal fun validatePlate(s: String): Boolean {
        val plateFirstPattern = "[A-Z]{3}"
        val plateSecondPattern = "[0-9][0-9A-Z][0-9]{2}"
        val platePattern = plateFirstPattern + plateSecondPattern

        return s.matches(platePattern.toRegex())
    }

    private fun createNewCafLayout() {
        //top of screen
        binding?.cancelScanBarcode?.visibility = View.GONE
        binding?.layoutListCafsAndButton?.visibility = View.VISIBLE
        binding?.includeScanner?.textView30?.visibility = View.VISIBLE
        binding?.includeScanner?.textView29?.setText(getString(R.string.create_caf))
        // The counter starts at the list size when editing an existing pre-CAF and at 0 otherwise.
        binding?.includeScanner?.textView30?.text = if (paramBundle.extras?.get("newCafId").toString().isNotEmpty()) newCafItems.size.toString() else "0"
    }

    private fun returnBarcodeLayout(qtd: String) {
        //top of screen

        binding?.cancelScanBarcode?.visibility = View.VISIBLE
        binding?.layoutListCafsAndButton?.visibility = View.GONE
        binding?.layoutRemoveItemNewCaf?.visibility = View.GONE
        binding?.includeScanner?.textView29?.setText(getString(R.string.new_deliveries))
        binding?.includeScanner?.textView30?.setText(qtd)
    }

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult (result: BarcodeResult) {
            //Read result
            if (scanBarcodeFor == SecTransferReadBarcode.FOR_CREATE_CAF.toString()) {
                if (result.text.length >= 7) {
                    // Once a code has been added, the scan hints are hidden on each further read.
                    if (!firstScan) {
                        binding?.scanCafText?.visibility = View.GONE
                        binding?.textView25?.visibility = View.GONE
                    }
                    createNewCaf(result.text)
                }
            } else if (scanBarcodeFor == SecTransferReadBarcode.FOR_RECEIVE_CAF.toString()) {
                if (result.text.length >= 7) returnBarcode(result.text)
            }
        }

        override fun possibleResultPoints (resultPoints: List<ResultPoint>) {}
    }

    fun returnBarcode(barcode: String) {
        try {
            // The scanner is paused before the check so continuous decoding cannot fire again
            // while the Firebase lookup and upload are in flight.
            binding?.barcodeScannerScndTransfer?.pause()
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
        // Only the code passed in the "preCafID" extra is accepted. Any other code opens the
        // wrong-code dialog, which keeps the scanner paused until the user dismisses it.
        if (barcode == paramBundle.extras?.get("preCafID")) {
            firebaseDriverPreCafBy(barcode).addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        DriverRepository.driverCache.cpf?.let { cpf ->
                            preCafViewModel.uploadReadedPreCaf(cpf, barcode).observe(viewLifecycleOwner) { result ->
                                if (result is Result.Success) {
                                    // Posting to the view skips the update and navigation when the
                                    // view is already gone.
                                    view?.post {
                                        // Stamps confirmedAt on the pre-CAF document, keyed by the
                                        // scanned code, under the driver's route.
                                        firebaseUtils?.updateDocument(
                                            "Routes/${cpf}/preCafs/",
                                            barcode,
                                            "confirmedAt",
                                            Timestamp.now().toDate(), ReturnBarcodeEmptyAction)

                                        // toString() on a missing extra yields the text "null",
                                        // which is mapped to a quantity of 0 here. Any other value
                                        // is parsed as an integer.
                                        val quantity = if (paramBundle.extras?.get("PreDeliveryQuantity").toString() == "null") 0 else Integer.parseInt(paramBundle.extras?.get("PreDeliveryQuantity").toString())
                                        val bundle = Bundle()
                                        bundle.putInt(QUANTITY, quantity)
                                        bundle.putString("barcode", barcode)

                                        findNavController().navigate(R.id.action_barcodeScannerFragment_to_newDeliveriesAddedConcludedFragment, bundle)
                                    }
                                } else if (result is Result.Error) {
                                    wrongPreCafBarcode(R.string.secondary_transfer_wrong_precaf_code)
                                }
                            }
                        }

                    } else {
                        Log.e("erro", task.exception?.message.toString())
                        wrongPreCafBarcode(R.string.secondary_transfer_wrong_precaf_code)
                    }
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }
        } else {
            wrongPreCafBarcode(R.string.secondary_transfer_wrong_precaf_code_clicked)
        }
    }

    fun createNewCaf(code: String) {
        // Codes are unique in the list. A repeated code, whether scanned, typed or loaded, is not
        // added and only shows a toast.
        if (newCafItems.filter { it.itemCode == code }.isEmpty()) {
            newCafItems.add(NewCafItem(code, false))
            newCafItemAdapter.notifyDataSetChanged()
            binding?.includeScanner?.textView30?.text = newCafItems.size.toString()
            // firstScan only ever goes from true to false, on the first code actually added.
            if (firstScan) {
                firstScan = false
            }
        } else {
            showToastPreCaf(
                requireContext(),
                resources.getString(R.string.oops_wrong_all_bold),
                resources.getString(R.string.oops_wrong_message),
                ResourcesCompat.getColor(resources, R.color.new_pre_caf_error_color, null),
                R.drawable.ic_face_error_secondary_transfer
            )
        }
    }

    private fun showWrongSize() {

        binding?.barcodeScannerScndTransfer?.pause()

        val dialogContext = getContext() ?: return
        val view = LayoutInflater.from(dialogContext)
                .inflate(R.layout.dialog_reverse_collect_wrong_barcode, null)
        val builder = AlertDialog.Builder(dialogContext, R.style.DialogRegisterStyle)
        val dialog = builder.create()
        dialog.apply {
            // The dialog cannot be cancelled, so its button is the only way to dismiss it and
            // resume the scanner.
            setCancelable(false)
            setView(view)
            show()
        }
        builder.setView(view)
        DialogReverseCollectWrongBarcodeBinding.bind(view).apply {
            dlgRegisterUnsuccessText.text = getString(R.string.secondary_transfer_barcode_size)

            barcodeWrongSize.setOnClickListener {
                dialog.dismiss()
                binding?.barcodeScannerScndTransfer?.resume()
            }
        }
    }

    private fun wrongPreCafBarcode(errorText: Int) {
        binding?.barcodeScannerScndTransfer?.pause()

        val dialogContext = getContext() ?: return
        val view = LayoutInflater.from(dialogContext)
                .inflate(R.layout.dialog_reverse_collect_wrong_barcode, null)
        val builder = AlertDialog.Builder(dialogContext, R.style.DialogRegisterStyle)
        val dialog = builder.create()
        dialog.apply {
            // The dialog cannot be cancelled, so its button is the only way to dismiss it and
            // resume the scanner.
            setCancelable(false)
            setView(view)
            show()
        }
        builder.setView(view)
        DialogReverseCollectWrongBarcodeBinding.bind(view).apply {
            dlgRegisterUnsuccessText.text = getString(errorText)

            barcodeWrongSize.setOnClickListener {
                dialog.dismiss()
                binding?.barcodeScannerScndTransfer?.resume()
            }
        }
    }

    // Launch the camera and start decoding barcodes
    private fun doScan(barcodeCallback: BarcodeCallback, settings: CameraSettings) {
        // The settings must be applied before resume() opens the camera.
        binding?.barcodeScannerScndTransfer?.barcodeView?.cameraSettings = settings

        //remove text showed in camera window.
        binding?.barcodeScannerScndTransfer?.setStatusText("")

        binding?.barcodeScannerScndTransfer?.resume()

        //decode based in who opens barcode fragment
        if (scanBarcodeFor == SecTransferReadBarcode.FOR_CREATE_CAF.toString()) {

            createNewCafLayout()

            // Only create mode wraps the shared callback with initTimer. In receive mode,
            // returnBarcode pauses the scanner itself.
            binding?.barcodeScannerScndTransfer?.decodeContinuous(object : BarcodeCallback{
                override fun barcodeResult(result: BarcodeResult) {
                    initTimer()
                    barcodeCallback.barcodeResult(result)
                }

                override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) { }
            })

        } else if (scanBarcodeFor == SecTransferReadBarcode.FOR_RECEIVE_CAF.toString()) {
            binding?.barcodeScannerScndTransfer?.decodeContinuous(BarcodeResultForwarder(barcodeCallback))
        }
    }

    /**
     * Called on every read in create mode. The scanner stays paused and hidden for timeDelay (2000
     * ms), so a code held in front of the camera is not read again at once. onTick re-applies the
     * pause about every 1000 ms, and onFinish shows and resumes the scanner.
     */
    private fun initTimer() {
        object : CountDownTimer(timeDelay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.barcodeScannerScndTransfer?.pause()
                binding?.barcodeScannerScndTransfer?.visibility = View.GONE
            }

            override fun onFinish() {
                binding?.barcodeScannerScndTransfer?.resume()
                binding?.barcodeScannerScndTransfer?.visibility = View.VISIBLE
            }
        }.start()
    }

    companion object {
        private const val QUANTITY = "quantity"
        /**
         * Milliseconds the scanner stays paused after each read in create mode.
         */
        private const val timeDelay: Long = 2000
    }
}
