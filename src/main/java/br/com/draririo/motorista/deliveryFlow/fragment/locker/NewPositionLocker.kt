package br.com.draririo.motorista.deliveryFlow.fragment.locker

import android.content.res.Resources
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * New-position step for lockers, reached when the fence is off. Going back does nothing.
 */
class NewPositionLocker : NewPositionFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction() {}

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {}
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.let {
                // Success is reported with a null argument before moving to the locker completion
                // screen.
                it.sendSuccess(null)
                it.findNavController().safeNavigate(R.id.action_newPositionLocker_to_concludedLocker)
            }
        }

        override fun sendAction() {}
    }
)
