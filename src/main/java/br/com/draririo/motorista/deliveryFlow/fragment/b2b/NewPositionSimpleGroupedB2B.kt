package br.com.draririo.motorista.deliveryFlow.fragment.b2b

import android.content.res.Resources
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * The first action is a no-op. The second runs the success path.
 */
internal class NewPositionSimpleGroupedB2B : NewPositionFragment(
    object : DeliveryFlowAction {
        override fun sendAction() {}

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {}
    },
    object : DeliveryFlowAction {
        // Success is reported with no payload before moving to the concluded screen. A null
        // fragment does nothing.
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.let { newPosition ->
                newPosition.sendSuccess(null)
                newPosition.findNavController()
                    .safeNavigate(
                        R.id.action_newPositionSimpleGroupedB2B_to_concludedSimpleGroupedB2B
                    )
            }
        }

        override fun sendAction() {}
    }
)
