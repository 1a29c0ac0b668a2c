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
 * Main-box version of NewPositionFragment. Its process step does nothing, and its photo step
 * reports success and then opens the concluded cards screen.
 */
class NewPositionConcludeInMainBox : NewPositionFragment(
    init = CustomProcess(),
    finalize = CustomPhoto()
) {

    private class CustomPhoto : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.apply {
                // Passes null receiver info, unlike the cards flow, which sends the view model's
                // receiver info.
                sendSuccess(receiverInfo = null)

                findNavController().safeNavigate(
                    R.id.action_newPositionConcludeInMainBox_to_concludedCardsFragment2
                )
            }
        }

        override fun sendAction() {

        }

    }

    /**
     * Both overloads are empty, so this flow adds no custom process behaviour.
     */
    private class CustomProcess : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {

        }
        override fun sendAction() {
        }

    }
}
