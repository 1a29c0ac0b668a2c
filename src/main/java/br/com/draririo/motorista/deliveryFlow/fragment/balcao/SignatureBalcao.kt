package br.com.draririo.motorista.deliveryFlow.fragment.balcao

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

class SignatureBalcao : SignatureFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.run {
                // With docPhoto evidence, the screen restores portrait and goes straight to the
                // fence check. Otherwise it only styles and shows the title bar.
                if (deliveryFlowViewModel.getEvidenceType() == "docPhoto") {
                    activity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // Posted, so the fence check and navigation run after this call returns.
                    view.post{
                        // Fence enabled: inside the fence classifies the address toward concluded,
                        // outside goes to the warning. Fence disabled: goes to the new-position
                        // screen.
                        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (activity as DeliveryFlowActivity?)?.let {
                                    // A null activity skips both fence branches and leaves the
                                    // screen in place.
                                    if (verifyElectronicFence(it, deliveryFlowViewModel.location.value)) {
                                        (activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedBalcao)
                                    } else findNavController().safeNavigate(R.id.action_signatureBalcao_to_warningBalcao)
                                }
                        } else findNavController().safeNavigate(R.id.action_signatureBalcao_to_newPositionBalcao)
                    }
                } else {
                    binding.deliveryFlowTitleSign.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.color.journalToolbarBg,
                            null
                        )
                    binding.deliveryFlowTitleSign.visibility = View.VISIBLE
                }
            }
        }

        override fun sendAction() {
             // Não faz nada.
        }
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.run {
                // The signature image is handled before any navigation decision.
                signatureImageHandle("signature")
                // Same fence routing as the docPhoto path, but run immediately rather than posted.
                if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (activity as DeliveryFlowActivity?)?.let {
                       if (verifyElectronicFence(it, deliveryFlowViewModel.location.value)) {
                            (activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedBalcao)
                        } else findNavController().safeNavigate(R.id.action_signatureBalcao_to_warningBalcao)
                    }
                } else findNavController().safeNavigate(R.id.action_signatureBalcao_to_newPositionBalcao)
            }
        }

        override fun sendAction() {
            // Não faz nada.
        }
    }
)
