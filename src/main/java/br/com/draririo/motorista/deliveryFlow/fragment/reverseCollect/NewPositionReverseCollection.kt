package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionReverseCollection : NewPositionFragment(ACTION_RELOCATION, ACTION_CONFIRM_RELOCATION) {
    companion object {
        /**
         * The relocation step needs no extra work here, so both overloads do nothing.
         */
        private val ACTION_RELOCATION: DeliveryFlowAction = object : DeliveryFlowAction {
            override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            }

            override fun sendAction() {}
        }

        private val ACTION_CONFIRM_RELOCATION: DeliveryFlowAction = object : DeliveryFlowAction {
            override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
                (fragment as NewPositionFragment?)?.apply {
                    // This flow reports success, not failure. It sends the receiver saved by
                    // ReceiverInfoReverseCollect on confirmation, then goes to the concluded
                    // screen. A null fragment skips both steps.
                    sendSuccess(deliveryFlowViewModel.receiverInfo)
                    findNavController().safeNavigate(R.id.action_newPositionReverseCollection_to_concludedReverseCollect)
                }
            }

            override fun sendAction() {}
        }
    }
}
