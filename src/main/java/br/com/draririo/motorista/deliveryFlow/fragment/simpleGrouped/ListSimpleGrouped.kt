package br.com.draririo.motorista.deliveryFlow.fragment.simpleGrouped

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.safeNavigate

/**
 * A successful list step continues to the notice screen. The positive action decides where a
 * confirmation leads.
 */
class ListSimpleGrouped : GroupedListFragment(
    warning = R.id.action_listSimpleGrouped_to_noticeSimpleGrouped,
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as GroupedListFragment?)?.let { fragment ->
                view.post {
                    // With the fence flag off, the location is not checked and the driver goes to
                    // the new position screen instead.
                    if (fragment.remoteConfig.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                        // Without the hosting activity nothing is done
                        (fragment.activity as DeliveryFlowActivity?)?.let {
                            // Inside the fence, the activity classifies the address towards the
                            // concluded screen. Outside it, the distance warning is shown. The
                            // location value may be null and is passed on unchanged.
                            if (verifyElectronicFence(
                                    it,
                                    fragment.deliveryFlowViewModel.location.value
                                )
                            ) {
                                (fragment.activity as DeliveryFlowActivity?)?.classifiesAddress(
                                    R.id.concludedSimpleGrouped
                                )
                            } else {
                                fragment.findNavController().safeNavigate(
                                    R.id.action_listSimpleGrouped_to_warningSimpleGrouped
                                )
                            }
                        }
                    } else {
                        fragment.findNavController().safeNavigate(
                            R.id.action_listSimpleGrouped_to_newPositionSimpleGrouped
                        )
                    }
                }
            }
        }

        override fun sendAction() {
            // not is necessary to implement
        }
    }
)
