package br.com.draririo.motorista.deliveryFlow.util

import android.app.Activity
import android.content.Context

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun sendDeliveriesSuccess(
    context: Context? = null,
    activity: Activity? = null,
    remote: FirebaseRemoteConfig,
    deliveryFlowViewModel: DeliveryFlowViewModel,
    receiver: Receiver?
) {
    // The remote flag picks the success handler. An unset key reads as false, so the older
    // DeliveriesSuccess runs. The new one is not given the context.
    if (remote.getBoolean(RemoteConfigKeys.useNewDeliveiesSuccess)) {
        NewDeliveriesSuccess(activity, remote, deliveryFlowViewModel, receiver)
    } else
        DeliveriesSuccess(context, activity, remote, deliveryFlowViewModel, receiver)

}
