package br.com.draririo.motorista.deliveryFlow.fragment.goback

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionGobackFragment(
) : NewPositionFragment(
    init = object : DeliveryFlowAction {
        /**
         * The right side is a no-op; only the left side acts on this screen.
         */
        override fun sendAction() {}

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        }
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.run {
                // Report success with the receiver info before leaving, so the report is sent
                // before the concluded screen opens.
                sendSuccess(deliveryFlowViewModel.receiverInfo)

                findNavController().safeNavigate(
                    R.id.action_newPositionGobackFragment_to_concludedGobackFragment
                )
            }
        }

        override fun sendAction() {}
    },
)
