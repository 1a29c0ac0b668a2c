package br.com.draririo.motorista.deliveryFlow.fragment.normal

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.safeNavigate

class SignatureNormal : SignatureFragment(
    getSignatureNormalTextAction(),
    getSignatureTextActionSignature(),
)

fun getSignatureTextActionSignature(
) = object : DeliveryFlowAction {
    override fun sendAction() {}
    /**
     * Saves the image as "signature" and then routes it. With the fence enabled, a location inside
     * the radius is classified toward concluded and one outside goes to the warning screen. With
     * the fence disabled, the flow goes to the new-position screen.
     */
    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        (fragment as SignatureFragment?)?.let {

            it.signatureImageHandle("signature")

            if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                val activity = it.activity as DeliveryFlowActivity?
                if (activity != null) {
                    // location.value is passed as-is and may be null.
                    if (activity.verifyElectronicFence(it.deliveryFlowViewModel.location.value)) {
                        // Navigation only happens while the current destination is still
                        // SignatureNormal, so a repeat call after leaving does nothing.
                        if (it.findNavController().currentDestination?.label == "SignatureNormal") {
                            (it.activity as DeliveryFlowActivity?)?.classifiesAddress(
                                R.id.action_signatureNormal_to_concludedNormal,
                            )
                        }
                    } else {
                        if (it.findNavController().currentDestination?.label == "SignatureNormal") it.findNavController().safeNavigate(R.id.action_signatureNormal_to_warningNormal)
                    }
                }
            } else {
                view.post {
                    it.findNavController().safeNavigate(R.id.action_signatureNormal_to_newPositionNormal)
                }
            }
        }
    }
}

fun getSignatureNormalTextAction() = object : DeliveryFlowAction {
    override fun sendAction() {

    }

    // For docPhoto evidence, portrait is restored and the same fence routing runs, but without the
    // destination-label check. Any other evidence type only shows the loading state.
    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        (fragment as SignatureFragment?)?.let {
            when (it.deliveryFlowViewModel.evidenceType) {
                "docPhoto" -> {
                    it.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    view.post {
                        if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (it.activity as DeliveryFlowActivity?)?.let { activity ->
                                if (activity.verifyElectronicFence(
                                        it.deliveryFlowViewModel.location.value,
                                    )
                                ) {
                                    (it.activity as DeliveryFlowActivity?)?.classifiesAddress(
                                        R.id.action_signatureNormal_to_concludedNormal,
                                    )
                                } else {
                                    it.findNavController().safeNavigate(R.id.action_signatureNormal_to_warningNormal)
                                }
                            }
                        } else {
                            it.findNavController().safeNavigate(R.id.action_signatureNormal_to_newPositionNormal)
                        }
                    }
                    // Returns early so the loading title and spinner below are not shown.
                    return
                }
            }
            it.binding?.deliveryFlowTitleSign?.background = ResourcesCompat.getDrawable(resources, R.color.journalToolbarBg, null)
            it.binding?.deliveryFlowLoadingSign?.isVisible = true
        }
    }
}
