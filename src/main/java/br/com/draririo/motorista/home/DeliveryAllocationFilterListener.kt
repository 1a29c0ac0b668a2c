package br.com.draririo.motorista.home

import android.view.View

import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys

internal class DeliveryAllocationFilterListener(private val model: DeliveryViewModel, private val activity: MainActivity): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // With the flag off, the filter's visibility is never changed.
        if (model.remoteConfig.getBoolean(RemoteConfigKeys.enableDeliveryAllocation)) {
            if (value) {
                activity.binding.home.filter.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden filter takes no layout space.
                activity.binding.home.filter.visibility = View.GONE
            }
        }
    }
}
