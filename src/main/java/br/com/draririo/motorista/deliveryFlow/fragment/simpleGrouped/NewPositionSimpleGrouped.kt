package br.com.draririo.motorista.deliveryFlow.fragment.simpleGrouped

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionSimpleGrouped : NewPositionFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            // not is necessary to implement
        }

        override fun sendAction() {
            // not is necessary to implement
        }
    },
    finalize = object : DeliveryFlowAction {
        // Success is reported with null receiver info, unlike the normal flow. It is always sent
        // before navigating to the concluded screen.
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.also { newPositionFragment ->
                newPositionFragment.sendSuccess(null)
                newPositionFragment.findNavController().safeNavigate(
                    R.id.action_newPositionSimpleGrouped_to_concludedSimpleGrouped
                )
            }
        }

        override fun sendAction() {
            // not is necessary to implement
        }
    }
)
