package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.safeNavigate

class SignatureBalcaoPudo : SignatureFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.let { fragment ->
                if (fragment.deliveryFlowViewModel.evidenceType == "docPhoto") {
                    // The receiver screen switched to landscape for the signature, so portrait is
                    // restored before moving on.
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // Navigation is posted to run after this callback, once the orientation
                    // request has been made.
                    view.post {
                        // A remote flag gates the fence check. Off goes to the new-position
                        // screen. On, a location inside the fence concludes, and one outside shows
                        // the warning.
                        if (fragment.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (fragment.activity as DeliveryFlowActivity?)?.let { activity ->
                                if (activity.verifyElectronicFence(
                                        fragment.deliveryFlowViewModel.location.value
                                    )
                                ) {
                                    (fragment.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedBalcaoPudo)
                                } else {
                                    fragment.findNavController()
                                        .safeNavigate(R.id.action_signatureBalcaoPudo_to_warningBalcaoPudo)
                                }
                            }
                        } else {
                            fragment.findNavController().safeNavigate(R.id.action_signatureBalcaoPudo_to_newPositionBalcaoPudo)
                        }
                    }
                } else {
                    // Other evidence types only show loading. Here binding is accessed without a
                    // null check.
                    fragment.binding.deliveryFlowTitleSign.background = ResourcesCompat.getDrawable(
                        resources,
                        br.com.draririo.motorista.home.R.color.journalToolbarBg,
                        null
                    )
                    fragment.binding.deliveryFlowLoadingSign.visibility = View.VISIBLE
                }
            }
        }

        /**
         * The no-argument variant does nothing here.
         */
        override fun sendAction() {}
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.let { fragment ->
                fragment.signatureImageHandle("signature")
                // Same routing as the docPhoto branch of init, but it runs at once instead
                // of being posted.
                if (fragment.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (fragment.activity as DeliveryFlowActivity?)?.let { activity ->
                        if (activity.verifyElectronicFence(
                                fragment.deliveryFlowViewModel.location.value
                            )
                        ) {
                            (fragment.activity as DeliveryFlowActivity?)
                                ?.classifiesAddress(R.id.concludedBalcaoPudo)
                        } else {
                            fragment.findNavController()
                                .safeNavigate(R.id.action_signatureBalcaoPudo_to_warningBalcaoPudo)
                        }
                    }
                } else {
                    fragment.findNavController()
                        .safeNavigate(R.id.action_signatureBalcaoPudo_to_newPositionBalcaoPudo)
                }
            }
        }

        override fun sendAction() {}
    },
)
