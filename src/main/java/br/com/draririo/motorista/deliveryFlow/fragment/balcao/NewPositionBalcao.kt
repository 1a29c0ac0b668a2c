package br.com.draririo.motorista.deliveryFlow.fragment.balcao

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * On the Balcao new-position screen, only the right action does anything.
 */
class NewPositionBalcao : NewPositionFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(
            view: View,
            resources: Resources,
            fragment: Fragment?
        ) {
            // Não faz nada no position.
        }

        override fun sendAction() {
             // Não faz nada.
        }

    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.let {
                // Reports success with the stored receiver info first, then moves to the concluded
                // screen. If the fragment is null, neither happens.
                it.sendSuccess(it.deliveryFlowViewModel.receiverInfo)
                it.findNavController().safeNavigate(
                    R.id.action_newPositionBalcao_to_concludedBalcao
                )
            }
        }

        override fun sendAction() {
           // Não faz nada
        }
    }
)
