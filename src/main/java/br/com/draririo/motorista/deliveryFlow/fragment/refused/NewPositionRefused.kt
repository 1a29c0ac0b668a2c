package br.com.draririo.motorista.deliveryFlow.fragment.refused

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionRefused : NewPositionFragment(RELOCATION, CONFIRM_RELOCATION) {
    companion object {
        /**
         * The relocation step needs no extra work in this flow, so both overloads do nothing.
         */
        private val RELOCATION = object : DeliveryFlowAction {
            override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            }

            override fun sendAction() {}
        }

        private val CONFIRM_RELOCATION = object : DeliveryFlowAction {
            override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
                (fragment as NewPositionFragment?)?.apply {
                    // Reports the failure before leaving for the concluded screen. A null fragment
                    // skips both steps, and any other fragment type throws on the cast.
                    sendFailure()
                    findNavController().safeNavigate(R.id.action_newPositionRefused_to_concludedRefused)
                }
            }

            override fun sendAction() {}
        }
    }
}
