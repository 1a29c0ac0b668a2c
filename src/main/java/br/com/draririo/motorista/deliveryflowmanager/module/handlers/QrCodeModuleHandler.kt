package br.com.draririo.motorista.deliveryflowmanager.module.handlers

import android.content.Intent
import android.os.Bundle

import br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity
import br.com.draririo.motorista.proofOfDelivery.QrCodeDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryModuleFlow

class QrCodeModuleHandler(private val activity: DeliveryFlowManagerActivity) {

    fun openActivity(moduleFlow: DeliveryModuleFlow, deliveryIds: ArrayList<String>?, deliveryType: String?) {
        //desc: Início da geração do QRCode
        var bundle = Bundle()
        // Ids are sent comma-joined, so ["a","b"] becomes "a,b", along with a summary counting
        // them. With null ids the bundle carries neither key.
        deliveryIds?.filterNotNull()?.also {
            bundle.putString("data", it.joinToString(","))
            bundle.putString("summary", "Voce esta fazendo ${it.size} entregas")
        }

        val i = Intent(activity, QrCodeDelivery::class.java).apply {
            putExtra("bundle", bundle)
        }
        // The result comes back under request code 4242.
        activity.startActivityForResult(
            i, 4242)
    }
}
