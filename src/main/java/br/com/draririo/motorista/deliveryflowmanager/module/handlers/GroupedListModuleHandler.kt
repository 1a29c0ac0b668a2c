package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle

import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity

class GroupedListModuleHandler(private val activity: DeliveryFlowManagerActivity) {

    /**
     * Opens the grouped-delivery module with the type and id under the keys below. The callback is
     * empty, so no result is read back.
     */
    fun openGroupedList(deliveryType: String?, deliveryId: String){
        val bundle = Bundle()
            bundle.putString(BUNDLE_GROUPED_DELIVERYTYPE, deliveryType)
            bundle.putString(BUNDLE_GROUPED_DELIVERYID, deliveryId)


        activity.openModuleForResult(ModuleHelper.GROUPED_DELIVERY, bundle){
        }
    }

    companion object {
        val BUNDLE_GROUPED_DELIVERYTYPE = "grouped_deliverytype_str"
        val BUNDLE_GROUPED_DELIVERYID = "grouped_deliveryid_str"

    }
}
