package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle

import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.deliveryflowmanager.R
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType

class PudoDetailsModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    private var bundle: Bundle? = null
    private var devPath: String? = null
    private var deliveryIds: List<String>? = null

    /**
     * deliveryType and deliveryIds are stored in fields before getDeliveryInformations runs,
     * because that method reads them from there instead of taking parameters.
     */
    fun openPudoDetails(moduleFlow: DeliveryModuleFlow, deliveryIds: List<String>?,deliveryType:String?) {
        bundle = Bundle()
        this.devPath = deliveryType
        this.deliveryIds = deliveryIds
        getDeliveryInformations(moduleFlow)

        activity.openModuleForResult(ModuleHelper.PUDO_DETAILS, bundle) {
        }
    }

    fun getDeliveryInformations(moduleFlow: DeliveryModuleFlow) {
        // With the home-module flag on, deliveries come from the unified cache. Otherwise only
        // those cached under this delivery type are searched.
        val deliveries = if (FirebaseRemoteConfigSingleton.getRemote().getBoolean(RemoteConfigKeys.useHomeModule)) {
            DeliveryRepository.getDeliveriesUnifiedCache()
        } else {
            DeliveryRepository.getDeliveriesCache()[DeliveryType(devPath)]
        }
        // Only the first delivery whose id is in deliveryIds feeds the bundle.
        val delivery = deliveries?.firstOrNull { deliveryIds?.contains(it.id) == true }

        bundle?.putString("title", moduleFlow.title)

        bundle?.putString("dataPudo", delivery?.deliveryFlowType?.title?.let {
            delivery?.deliveryFlowType?.title
        }
        )

        // A missing or empty pudoInformation falls back to the module's description.
        bundle?.putString(activity.getString(R.string.information_next_action_module_flow),
            if (delivery?.pudoInformation.isNullOrEmpty())
                moduleFlow.description
            else
                delivery?.pudoInformation)
    }
}
