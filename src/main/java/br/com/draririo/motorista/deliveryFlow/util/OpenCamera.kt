package br.com.draririo.motorista.deliveryFlow.util

import android.os.Bundle

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Opens the camera module. On a result it stores the returned file path and name as "docPhoto"
 * evidence on the view model, then runs the optional action and navigation.
 */
fun DeliveryFlowActivity.openCamera(
    next: Int? = null,
    settings: String? = null,
    action: DeliveryFlowAction? = null
) {
    var bundle = Bundle()
    bundle.putString("settings", settings ?: "delivery")
    trackEvent("button_photo_receiver_frag", "origin_list")
    openModuleForResult(ModuleHelper.CAMERAX, bundle) {
        try {
            it.extras?.let { bundle ->
                deliveryFlowViewModel.imageDirectoryPath = bundle.getString("filePath")
                deliveryFlowViewModel.signatureFileExtension = "jpeg"
                deliveryFlowViewModel.imageName = bundle.getString("fileName")
                deliveryFlowViewModel.evidenceType = "docPhoto"
            }

            action?.sendAction()

            next?.let {
                // Leaves the back stack unchanged when the target is already the current
                // destination.
                if (navController.currentDestination?.id != it)
                    navController.safeNavigate(it)
            }

        } catch (e: Exception) {
            // Exceptions in the result callback are recorded, not propagated.
            crashlythics()
                .recordException(Exception("Ocorreu um erro após a retirar uma foto como evidencia da entrega: ${e.message}"))
        }
    }
}
