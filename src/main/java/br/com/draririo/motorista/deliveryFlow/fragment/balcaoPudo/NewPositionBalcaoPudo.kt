package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionBalcaoPudo : NewPositionFragment(
    object : DeliveryFlowAction{
        override fun sendAction() {
        }

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        }
    },
        object : DeliveryFlowAction{
            override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
                // A null fragment does nothing; a non-null fragment of another type throws
                // ClassCastException.
                val newPositionFragment = fragment as NewPositionFragment?
                if (newPositionFragment != null) {
                    // Success is reported with the view model's receiver info before navigating to
                    // the concluded screen.
                    newPositionFragment.sendSuccess(newPositionFragment.deliveryFlowViewModel.receiverInfo)
                    newPositionFragment.findNavController().safeNavigate(R.id.action_newPositionBalcaoPudo_to_concludedBalcaoPudo)
                }
            }

            override fun sendAction() {
            }
        }
)
