package br.com.draririo.motorista.deliveryFlow.fragment.spp1

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionSpp1Fragment : NewPositionFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            // Not implemented
        }

        override fun sendAction() {
            // Not implemented
        }
    },
    finalize = object : DeliveryFlowAction {
        // No fence check in this flow. Success with the receiver info is always sent first, then
        // the concluded destination is opened by id rather than by an action.
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.also { newPositionFragment ->
                newPositionFragment.sendSuccess(
                    receiverInfo = newPositionFragment.deliveryFlowViewModel.receiverInfo
                )
                newPositionFragment.findNavController()
                    .safeNavigate(R.id.concludedSpp1Fragment)
            }
        }

        override fun sendAction() {
            // not is necessary to implement
        }
    }
)
