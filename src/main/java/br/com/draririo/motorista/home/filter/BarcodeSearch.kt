package br.com.draririo.motorista.home.filter

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import br.com.draririo.motorista.home.databinding.ActivityBarcodeScannerBinding
import br.com.draririo.permissions_lib.Permission
import br.com.draririo.permissions_lib.PermissionHandler
import br.com.draririo.permissions_lib.PermissionType
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraSettings

class BarcodeSearch(private val activity: Activity) {

    fun scan(barcodeCallback: BarcodeCallback) {
        // Before Android M, camera permission is granted at install time, so the scanner opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHandler(activity).request(
                Permission(PermissionType.CAMERA, true, false), object : PermissionHandler.PermissionsListener {
                    override fun permissionGranted(permissionGranted: Permission) {
                        doScan(barcodeCallback)
                    }

                    // On denial the dialog never opens and barcodeCallback is never called.
                    override fun permissionDenied(permissionDenied: Permission) {
                    }

                    override fun permissionLocked(permissionLocked: Permission) {
                    }
                }
            )
        } else {
            doScan(barcodeCallback)
        }
    }

    private fun doScan(barcodeCallback: BarcodeCallback) {
        // Returns before inflating anything, so without permission no dialog or camera is started.
        if (!PermissionHandler(activity).hasPermission(PermissionType.CAMERA)) {
            return
        }
        val binding = ActivityBarcodeScannerBinding.inflate(LayoutInflater.from(activity))
        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.show()

        /* config zxing */
        // @TODO check if it is working on devices with two cameras
        val cameraSettings = CameraSettings()
            .apply {
                requestedCameraId = 0
                focusMode = CameraSettings.FocusMode.CONTINUOUS
            }

        binding.barcodeScanner.apply {
            barcodeView.cameraSettings = cameraSettings
            setStatusText("")
            resume()
            // decodeSingle stops after the first decoded barcode. The caller's callback runs
            // before the camera pauses and the dialog closes.
            decodeSingle(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult) {
                    barcodeCallback.barcodeResult(result)
                    pause()
                    dialog.dismiss()
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                }
            })
        }

        binding.btnCloseBarcode.setOnClickListener {
            binding.barcodeScanner.pause()
            dialog.dismiss()
        }

        // Also covers dismissal by back press or outside touch, and waits until the camera is
        // released.
        dialog.setOnDismissListener { binding.barcodeScanner.pauseAndWait() }
    }
}
