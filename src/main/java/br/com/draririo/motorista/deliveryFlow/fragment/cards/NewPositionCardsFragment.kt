package br.com.draririo.motorista.deliveryFlow.fragment.cards

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Card-flow version of NewPositionFragment. Its process step does nothing, and its photo step
 * reports success and then opens the concluded cards screen.
 */
class NewPositionCardsFragment : NewPositionFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction() {}
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {}
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            // If the fragment is null, both the success report and the navigation are skipped.
            (fragment as NewPositionFragment?)?.apply {
                // Sends the receiver info already held in deliveryFlowViewModel, which the
                // receiver info screen stores there.
                sendSuccess(deliveryFlowViewModel.receiverInfo)
                findNavController().safeNavigate(R.id.action_newPositionCardsFragment_to_concludedCardsFragment)
            }
        }

        override fun sendAction() {}
    }
)
