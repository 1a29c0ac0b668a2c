package br.com.draririo.motorista.deliveryFlow.fragment.locker

import android.content.res.Resources
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.PudoDetailsFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Locker PUDO details. `init` may open the fence notice, and `finalize` links the confirm
 * button to the camera and then to routing.
 */
class PudoDetailsLocker : PudoDetailsFragment(
    text = R.string.information_next_action_pudo_details_locker,
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as PudoDetailsFragment?)?.let {
                // The notice opens only when all of these hold: the fence is on, the driver has
                // not chosen to ignore it, and the notice has not been shown yet.
                if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    if (!it.deliveryFlowViewModel.electricFenceIgnoreChecked) {
                        if (!it.deliveryFlowViewModel.electricFenceNotice) {
                            view.post {
                                it.findNavController().navigate(R.id.action_pudoDetailsLocker_to_noticeLocker)
                            }
                        }
                    }
                }
            }
        }

        override fun sendAction() {}
    },
    finalize = object : DeliveryFlowAction {
        // Each run sets a new click listener, which replaces the previous one.
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as PudoDetailsFragment?)?.let { pudoDetails ->
                pudoDetails.binding.dfBntConfColeta.setOnClickListener {
                    (pudoDetails.activity as DeliveryFlowActivity?)?.let { activity ->
                        activity.openCamera(
                            null,
                            null,
                            object : DeliveryFlowAction {
                                // Runs after the camera step. Inside the fence the address is
                                // classified toward the concluded screen, and outside it the
                                // warning opens.
                                override fun sendAction() {
                                    if (pudoDetails.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                                        (pudoDetails.activity as DeliveryFlowActivity?)?.let { activity ->
                                            if (activity.verifyElectronicFence(pudoDetails.deliveryFlowViewModel.location.value as Geolocation)){
                                                (pudoDetails.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.action_pudoDetailsLocker_to_concludedLocker)
                                            } else {
                                                pudoDetails.findNavController().safeNavigate(R.id.action_pudoDetailsLocker_to_warningLocker)
                                            }
                                        }
                                    } else {
                                        // With the fence off, the driver goes to new-position
                                        // capture with no fence check.
                                        pudoDetails.findNavController().safeNavigate(R.id.action_pudoDetailsLocker_to_newPositionLocker)
                                    }
                                }

                                override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {}
                            }
                        )
                    }
                }
            }
        }

        override fun sendAction() {}
    }
)
