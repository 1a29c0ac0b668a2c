package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.os.Bundle

import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.deliveryflowmanager.R
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person

import com.google.gson.Gson

/**
 * Holds the last receiver and clicked button returned by the module, so reopening it can pre-fill
 * the earlier receiver.
 */
class ReceiverInfoModuleHandler(private val activity: DeliveryFlowManagerActivity) {
    @get:JvmName("receiverInfo")
    var receiverInfo: Receiver? = null
    @get:JvmName("clickedButton")
    var  clickedButton: String? = null
    companion object {
        val BUNDLE_RECEIVER_TITLE = "receiverinfo_title"
        val BUNDLE_RECEIVER_CACHED_RECEIVER = "previousReceiver"
        val BUNDLE_RECEIVER_CLIENT = "receiverinfo_client"
        val BUNDLE_RECEIVER_DOCUMENT_RETURN = "retDocumentReceiver"
        val CLICKED_BUTTON = "clickedBtn"
        val DELIVERY_IDS = "deliveryIds"
    }

    fun openReceiverInfo(moduleFlow: DeliveryModuleFlow, deliveryIds: ArrayList<String>?, deliveryType: String?) {
        // A client is sent only when every selected delivery shares one client name. With mixed
        // clients, none is sent.
        val client = getClientInformation(deliveryIds, deliveryType)
        val activityTitle = moduleFlow.title ?: activity.getString(R.string.default_receiverinfo_title)
        val bundle = Bundle().apply {
            putString(BUNDLE_RECEIVER_TITLE, activityTitle)
            client?.also {
                putString(BUNDLE_RECEIVER_CLIENT, Gson().toJson(it))
            }
            // Sent as the cached receiver from an earlier run, so the module can show it again.
            receiverInfo?.also {
                putString(BUNDLE_RECEIVER_CACHED_RECEIVER, Gson().toJson(it))
            }
        }
        activity.openModuleForResult(ModuleHelper.RECEIVER_INFO, bundle) {
            it.extras?.apply {
                // Both fields are replaced only when the result has extras.
                receiverInfo = Gson().fromJson(getString(BUNDLE_RECEIVER_DOCUMENT_RETURN), Receiver::class.java)
                clickedButton = getString(CLICKED_BUTTON)
            }
        }
    }

    private fun getClientInformation(deliveryIds: ArrayList<String>?, deliveryType: String?): Person? {
        val deliveries = if (FirebaseRemoteConfigSingleton.getRemote().getBoolean(RemoteConfigKeys.useHomeModule)){
            DeliveryRepository.getDeliveriesUnifiedCache()
        } else{
            DeliveryRepository.getDeliveriesCache()[DeliveryType(deliveryType)]
        }
        // The cache choice follows the home-module flag, as in the pudo handler.
        deliveries?.also { list ->
            list.filter { deliveryIds?.contains(it.id) == true }.also {
                if (it.isNotEmpty() && it.fromSameClient()) {
                    return it[0].client
                }
            }
        }
        return null
    }

    /**
     * True only when the first client name is non-null and every delivery's client name equals it.
     * A null first name gives false even if all names are null. Callers check isNotEmpty first,
     * since this[0] needs at least one element.
     */
    private fun List<Delivery>.fromSameClient(): Boolean {

        val firstClientName = this[0].client?.name
        var isSameClient = true

        this.forEach {
            if (it.client?.name != firstClientName) {
                isSameClient = false
            }
        }

        return firstClientName?.let { isSameClient } ?: false
    }

    fun getReceiverInfo() = receiverInfo
    fun getClickedButton() = clickedButton
}
