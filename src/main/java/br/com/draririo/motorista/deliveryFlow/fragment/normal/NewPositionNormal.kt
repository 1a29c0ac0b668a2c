package br.com.draririo.motorista.deliveryFlow.fragment.normal

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionNormal : NewPositionFragment(getNewPositionDeliveryFlowAction(), getDeliveryFlowAction())

/**
 * Reports the receiver stored in the view model, then navigates to the concluded screen.
 */
fun getDeliveryFlowAction() = object : DeliveryFlowAction {
    override fun sendAction() {

    }

    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        // The cast accepts null, but any fragment that is not a NewPositionFragment throws.
        val newPositionFragment = (fragment as NewPositionFragment?)
        newPositionFragment?.sendSuccess(newPositionFragment.deliveryFlowViewModel.receiverInfo)
        newPositionFragment?.let {
            it.findNavController().safeNavigate(R.id.action_newPositionNormal_to_concludedNormal)
        }
    }
}
/**
 * Both overrides are empty, so this action never changes anything.
 */
fun getNewPositionDeliveryFlowAction() = object : DeliveryFlowAction {
    override fun sendAction() {}
    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
    }
}
