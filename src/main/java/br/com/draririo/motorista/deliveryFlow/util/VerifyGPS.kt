package br.com.draririo.motorista.deliveryFlow.util

import android.widget.Toast
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.home.R

/**
 * When the location check fails, GPS is requested via gpsCheck. If the callback reports isOpen, a
 * toast is shown and the activity finishes.
 */
fun DeliveryFlowActivity.verifyGPS() {
    val deviceCheck = DeviceCheck(this)
    if (!deviceCheck.locationVerify()) {
        deviceCheck.gpsCheck(
            verifyCancel = false,
            canceled = { isOpen ->
                if (isOpen) {
                    Toast.makeText(
                        this,
                        getString(R.string.enable_gps),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    finish()
                }
            })
    }
}

@JvmName("verifyGPSOf")
fun verifyGPS(activity: DeliveryFlowActivity) = activity.verifyGPS()
