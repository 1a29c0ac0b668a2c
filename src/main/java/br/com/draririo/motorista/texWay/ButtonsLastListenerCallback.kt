package br.com.draririo.motorista.texWay

import android.location.Address
import br.com.draririo.motorista.texWay.model.RoutedFlowStates

internal class ButtonsLastListenerCallback(
    private val activity: TexWayActivity,
) : Function1<Address?, Unit> {

    /**
     * Takes the picked end address, possibly null, stores its text and switches the routed flow to
     * EDITING.
     */
    override fun invoke(it: Address?) {
        val address = activity.getStringAddress(it)
        activity.viewModel.setButtonToWhite(activity, activity.bindingTexWayEditRoutedFragmentBinding.editButtonStartlocation)
        // postValue can be called off the main thread; observers see the value later on it.
        activity.viewModel.endLocationText.postValue(address)
        activity.viewModel.routedFlowState.postValue(RoutedFlowStates.EDITING)
    }

}
