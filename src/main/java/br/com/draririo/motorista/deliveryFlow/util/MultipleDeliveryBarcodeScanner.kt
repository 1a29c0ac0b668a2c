package br.com.draririo.motorista.deliveryFlow.util

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.showToastPreCaf
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityMutipleDeliveryBarcodeScannerBinding
import br.com.draririo.motorista.secondaryTransfer.barcodeScanner.NewCafItem
import br.com.draririo.motorista.secondaryTransfer.barcodeScanner.NewCafItemAdapter
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandler
import br.com.draririo.permissions_lib.PermissionType
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraSettings

/**
 * Lets the driver collect, by camera or typed entry, the barcodes listed in the
 * "deliveryListBarcode" extra, and returns them with the "deliveryType" extra.
 */
class MultipleDeliveryBarcodeScanner:
    BaseActivity() {
    private lateinit var binding: ActivityMutipleDeliveryBarcodeScannerBinding
    private lateinit var newCafItems: ArrayList<NewCafItem>
    private lateinit var newCafItemAdapter: NewCafItemAdapter
    private lateinit var deliveryBarcode :ArrayList<String>
    private lateinit var deliveryType :String
    private var cameraStarted = false

    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            addScanned(result.toString())
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * newCafItems must exist before setupList, because the adapter is built around that list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMutipleDeliveryBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deliveryBarcode = intent.extras?.getStringArrayList("deliveryListBarcode") ?: arrayListOf()
        // If the extra is missing, toString() on null gives the text "null", not a null value.
        deliveryType = intent.extras?.getString("deliveryType").toString()

        newCafItems = arrayListOf()

        setupCamera()
        setupInputBarcode()
        setupManualButton()
        setupBackButton()
        setupList()
        setupRemoveList()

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

    private fun setupCamera(){
        val settings = CameraSettings();
        settings.requestedCameraId = 0
        settings.focusMode = CameraSettings.FocusMode.CONTINUOUS


        // Below API 23 camera access is granted at install, so scanning starts at once. If the
        // permission is denied or locked, the scanner is never started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHandler(this).request(
                Permission(PermissionType.CAMERA, true, false),
                object : PermissionHandler.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        doScan(barcodeCallback, settings)
                    }

                    override fun permissionDenied(permissionDenied: Permission) {
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                    }
                })
        }else {
            doScan(barcodeCallback, settings)
        }
    }

    private fun setupInputBarcode() {
        binding.simpDlvBarcodeInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (v?.text.toString().hideNull().isNotBlank()) {
                    addScanned(v?.text.toString())
                }
                return@setOnEditorActionListener true
            }

            false
        }
    }

    private fun setupManualButton() {
        binding.btnSimpleDeliveryScanBarcode.setOnClickListener {
            //analytics
            trackEvent("button_on_scan_delivery","origin_list")
            // An empty list returns scanned=false and no "barcodes" extra.
            if(newCafItems.isEmpty()){
                finishNotScanned()
            }else{
                finishScanned()
            }
        }
    }

    private fun setupBackButton() {
        binding.simpleDeliveryScanTitleIconBack.setOnClickListener {
            //analytics
            trackEvent("cancel_scan_simple_delivery","origin_list")

            setResult(Activity.RESULT_CANCELED, Intent())
            binding.barcodeDeliverySimple.pause()
            finish()
        }
    }

    private fun setupRemoveList(){
        binding.layoutRemoveItemList.setOnClickListener {
            handleRemoveList()
        }
    }

    private fun handleRemoveList(){

        // This builds a new list rather than removing in place, so setItems is needed to give the
        // adapter the new instance.
        newCafItems = newCafItems.filter { !it.selected }.toCollection(ArrayList())

        newCafItemAdapter.items = newCafItems
        newCafItemAdapter.notifyDataSetChanged()
        binding.layoutRemoveItemList.visibility = View.GONE
    }

    private fun setupList() {


        newCafItemAdapter = NewCafItemAdapter(resources,
            this,
            newCafItems,
            resources,
            object :
                NewCafItemAdapter.NewCafItemActionAdapter {
                override fun onClickItem(newCafItem: NewCafItem, view: View) {
                    // This removes every entry with the same itemCode, not only the tapped one.
                    newCafItems = newCafItems.filter { it.itemCode != newCafItem.itemCode }.toCollection(ArrayList())
                    newCafItemAdapter.items = newCafItems
                    newCafItemAdapter.notifyDataSetChanged()
                    binding.layoutRemoveItemList.visibility = View.GONE

                    // With nothing left to confirm, the confirm button is hidden until the next
                    // successful scan.
                    if (newCafItems.size <= 0) {
                        binding.btnSimpleDeliveryScanBarcode.visibility = View.INVISIBLE
                    }
                }
            })

        binding.listScanneds.adapter = newCafItemAdapter
    }

    private fun callSuccessSound(){
        // Sound errors are recorded, not thrown, so a failing sound never interrupts the scan
        // flow.
        try{
            callSuccessSound(this)
        }catch (e:Exception){
            crashlythics().recordException(e)
        }
    }

    private fun callErrorSound(){
        try{
            callErrorSound(this)
        }catch (e:Exception){
            crashlythics().recordException(e)
        }
    }

    private fun doScan(callback: BarcodeCallback, settings: CameraSettings) {
        with(binding.barcodeDeliverySimple) {
            barcodeView.cameraSettings = settings
            setStatusText("")
            cameraStarted = true
            resume()
            // Decoding is continuous, so the callback fires for every read until pause() is
            // called.
            decodeContinuous(callback)
        }
    }

    private fun finishNotScanned() {
        val dataIntent = Intent()
        dataIntent.putExtra("scanned", false)
        dataIntent.putExtra("deliveryType", deliveryType)
        setResult(Activity.RESULT_OK, dataIntent)
        finish()
    }

    private fun finishScanned() {
        val dataIntent = Intent()
        dataIntent.putExtra("scanned", true)
        // Codes are returned in the uppercase form stored by addOnScannedList.
        dataIntent.putStringArrayListExtra("barcodes",newCafItems.map { it.itemCode }.toCollection(java.util.ArrayList()))
        dataIntent.putExtra("deliveryType", deliveryType)
        setResult(Activity.RESULT_OK, dataIntent)
        binding.barcodeDeliverySimple.pause()
        finish()
    }

    /**
     * Matching is case-insensitive and by the whole code. "abc" counts as already scanned if "ABC" is
     * in the list.
     */
    private fun existsOnScanneds(code: String): Boolean {
        return newCafItems.any { newCafItem -> newCafItem.itemCode.equals(code, ignoreCase = true) }
    }

    /**
     * Uses the same whole-code rule against the expected codes. With an empty expected list, every
     * code is rejected.
     */
    private fun existsOnForScan(code: String): Boolean {
        return deliveryBarcode.any { deliveryBarcode -> deliveryBarcode.equals(code, ignoreCase = true) }
    }

    private fun errorOnIsScanned() {
        callErrorSound()
        val errorTitle = resources.getString(R.string.oops_wrong_all_bold)
        val errorMessage = resources.getString(R.string.oops_wrong_message)
        showToastPreCaf(this, errorTitle, errorMessage, ResourcesCompat.getColor(resources,
            R.color.new_pre_caf_error_color, null),
            R.drawable.ic_face_error_secondary_transfer)
        binding.barcodeDeliverySimple.resume()
    }

    private fun errorOnNotExistForScan() {
        callErrorSound()
        val errorTitle = resources.getString(R.string.oops_wrong_all_bold)
        val errorMessage = resources.getString(R.string.invalid_mutiple_delivery_code_message)
        showToastPreCaf(this, errorTitle, errorMessage, ResourcesCompat.getColor(resources,
            R.color.new_pre_caf_error_color, null),
            R.drawable.ic_face_error_secondary_transfer)
        binding.barcodeDeliverySimple.resume()
    }

    private fun addOnScannedList(code: String) {
        callSuccessSound()
        // Codes are stored in uppercase, and new items start unselected.
        newCafItems.add(NewCafItem(code.uppercase(), false))
        newCafItemAdapter.notifyDataSetChanged()

        binding.barcodeDeliverySimple.resume()
        binding.btnSimpleDeliveryScanBarcode.visibility = View.VISIBLE
    }

    private fun addScanned(code: String) {
        // Pausing first stops continuous decoding from re-entering while this code is handled.
        // Each of the three outcomes below resumes the scanner.
        binding.barcodeDeliverySimple.pause()

        if (existsOnScanneds(code)) {
            return errorOnIsScanned()
        }

        if(!existsOnForScan(code)){
            return errorOnNotExistForScan()
        }

        addOnScannedList(code)
    }
}
