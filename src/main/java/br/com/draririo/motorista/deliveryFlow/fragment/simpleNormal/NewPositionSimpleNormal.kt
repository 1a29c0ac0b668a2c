package br.com.draririo.motorista.deliveryFlow.fragment.simpleNormal

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.NewPositionFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.safeNavigate

class NewPositionSimpleNormal : NewPositionFragment(
    init = object : DeliveryFlowAction {
        /**
         * The notice is shown only when the fence flag is on and neither
         * electricFenceIgnoreChecked nor electricFenceNotice is set. Otherwise this action does
         * nothing.
         */
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.also { newPositionFragment ->
                if (newPositionFragment.remoteConfig.getBoolean(RemoteConfigKeys.electricFenceEnable) &&
                    newPositionFragment.deliveryFlowViewModel.electricFenceIgnoreChecked.not() &&
                    newPositionFragment.deliveryFlowViewModel.electricFenceNotice.not()
                ) {
                    // Posted so navigation runs after the current view event completes.
                    view.post {
                        newPositionFragment.findNavController().safeNavigate(
                            R.id.action_newPositionSimpleNormal_to_noticeSimplesNormal
                        )
                    }
                }
            }
        }

        override fun sendAction() {
            // not is necessary to implement
        }
    },
    finalize = object : DeliveryFlowAction {
        // When the fence check applies, this action does not call sendSuccess itself. Only the
        // fence-disabled branch reports success here.
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as NewPositionFragment?)?.also { newPositionFragment ->
                if (newPositionFragment.remoteConfig.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    // Without the hosting activity nothing is done
                    (newPositionFragment.activity as DeliveryFlowActivity?)?.let {
                        // Inside the fence, the activity classifies the address towards the
                        // concluded screen. Outside it, the distance warning screen is opened. A
                        // null location is passed on as is.
                        if (verifyElectronicFence(
                                it,
                                newPositionFragment.deliveryFlowViewModel.location.value
                            )
                        ) {
                            (newPositionFragment.activity as DeliveryFlowActivity?)?.classifiesAddress(
                                R.id.concludedSimpleNormal
                            )
                        } else {
                            newPositionFragment.findNavController().safeNavigate(
                                R.id.action_newPositionSimpleNormal_to_warningSimpleNormal
                            )
                        }
                    }

                } else {
                    // Success, with the receiver info, is sent before leaving this screen.
                    newPositionFragment.sendSuccess(
                        receiverInfo = newPositionFragment.deliveryFlowViewModel.receiverInfo
                    )
                    newPositionFragment.findNavController()
                        .safeNavigate(R.id.action_newPositionSimpleNormal_to_concludedSimpleNormal)
                }
            }
        }

        override fun sendAction() {
            // not is necessary to implement
        }
    }
)
