package br.com.draririo.motorista.deliveryFlow.fragment.spp2

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Resume does nothing in this flow. The next button reports success, then moves to the spp2
 * concluded screen.
 */
class NewPositionSpp2Fragment : NewPositionFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction() {
        }

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        }
    },

    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.apply {
                // Uses the receiver info that the receiver-info screen stored on the shared view
                // model.
                sendSuccess(deliveryFlowViewModel.receiverInfo)
                findNavController().safeNavigate(
                    R.id.concludedSpp2Fragment,
                )
            }
        }

        override fun sendAction() {
        }
    },
)
