package br.com.draririo.motorista.deliveryFlow.fragment.spp3

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * The current-screen action does nothing; only the next action records the receiver and navigates.
 */
class NewPositionSpp3Fragment : NewPositionFragment(init = object : DeliveryFlowAction {
    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
    }

    override fun sendAction() {

    }
}, finalize = object : DeliveryFlowAction{
    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        (fragment as NewPositionFragment?)?.let{
            it.sendSuccess(it.deliveryFlowViewModel.receiverInfo)
            it.findNavController().safeNavigate(R.id.concludedSpp3Fragment)
        }
    }

    override fun sendAction() {

    }
})
