package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.deliveryflowmanager.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow

class ConfirmationModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    companion object {
        val BUNDLE_CONFIRMATION_TITLE = "confirmation_text"
        val BUNDLE_CONFIRMATION_COLOR = "confirmation_colorHex"
    }
    /**
     * The default applies only when the argument is omitted. An explicit null is put into the
     * bundle as is.
     */
    fun openConfirmation(
        moduleFlow: DeliveryModuleFlow,
        colorHex: String? = String.format("#%08X", ContextCompat.getColor(activity, R.color.default_confirmation_color)),
    ) {
        val title = moduleFlow.title ?: activity.getString(R.string.default_confirmation_title)
        val bundle = Bundle()
        bundle.putString(BUNDLE_CONFIRMATION_TITLE, title)
        bundle.putString(BUNDLE_CONFIRMATION_COLOR, colorHex)

        // The result is ignored because this module only shows a confirmation.
        activity.openModuleForResult(ModuleHelper.CONFIRMATION,bundle) {  }
    }
}
