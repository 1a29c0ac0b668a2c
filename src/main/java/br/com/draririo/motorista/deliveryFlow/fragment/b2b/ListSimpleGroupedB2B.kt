package br.com.draririo.motorista.deliveryFlow.fragment.b2b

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

internal class ListSimpleGroupedB2B : GroupedListFragment(
    R.id.action_listSimpleGroupedB2B_to_noticeSimpleGroupedB2B,
    object : DeliveryFlowAction {
        /**
         * Does nothing when fragment is null. A non-null fragment of another type throws on the
         * cast.
         */
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as GroupedListFragment?)?.let { grouped ->
                view.post {
                    when {
                        // With the fence flag off, the location check is skipped and the flow goes
                        // straight to the new-position screen.
                        grouped.remoteConfig.getBoolean(RemoteConfigKeys.electricFenceEnable) -> {
                            (grouped.activity as DeliveryFlowActivity?)?.run {
                                // Inside the fence, the address is classified towards the
                                // concluded screen. Otherwise the warning screen is shown.
                                if (verifyElectronicFence(
                                        this@run,
                                        grouped.deliveryFlowViewModel.location.value
                                    )
                                ) {
                                    (grouped.activity as DeliveryFlowActivity?)?.classifiesAddress(
                                        R.id.concludedSimpleGroupedB2B
                                    )
                                } else {
                                    grouped.findNavController()
                                        .safeNavigate(
                                            R.id.action_listSimpleGroupedB2B_to_warningSimpleGroupedB2B
                                        )
                                }
                            }
                        }
                        else -> grouped.findNavController()
                            .safeNavigate(
                                R.id.action_listSimpleGroupedB2B_to_newPositionSimpleGroupedB2B
                            )
                    }
                }
            }
        }

        /**
         * The no-argument variant does nothing for this step.
         */
        override fun sendAction() {}
    }
)
