package br.com.draririo.motorista.deliveryFlow.fragment.balcao

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.home.R

/**
 * Balcao receiver info screen, with the Balcao signature screen id as its destination argument.
 */
class ReceiverInfoBalcao : ReceiverInfoFragment(
    null,
    R.id.signatureBalcao,
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.run {
                // Runs only while binding exists. It tints the title, shows the loading view and
                // hides the GPS signal view.
                binding?.let{ binding ->
                    binding.deliveryFlowTitle.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.color.journalToolbarBg,
                            null
                        )
                    binding.deliveryFlowLoading.visibility = View.VISIBLE
                    binding.gpsSignalReceiverInfo.visibility = View.GONE
                }
            }
        }

        override fun sendAction() {
             // Não faz nada.
        }
    },
    action = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.run {
                binding?.btnReceiverSignature?.text = getTextFromRemoteConfig(
                    "signature_sig_btn_label")
                binding?.btnReceiverSignature?.setOnClickListener {
                    // Both buttons require a non-default spinner, name and document passing
                    // etIsEmptyNull, and a passing CPF check. Otherwise the click does nothing.
                    if(!spinnerIsDefault() && etIsEmptyNull(binding?.dfCompleteName)&&
                        etIsEmptyNull(binding?.dfRecDocument) && verifyCPF()){
                        (activity as BaseActivity?)?.let {
                            it.trackEvent(
                                "button_signature_receiver_frag",
                                "origin_list"
                            )
                            it.hideSoftKeyboard()
                        }
                        // Receiver info is saved to the view model before the orientation switch
                        // and navigation.
                        deliveryFlowViewModel.receiverInfo = createReceiver()
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        // If next is null, landscape is still requested but no navigation happens.
                        next?.let { findNavController().navigate(it) }
                    }
                }
                binding?.btnReceiverDoc?.text = getTextFromRemoteConfig(
                    "signature_doc_btn_label")
                binding?.btnReceiverDoc?.setOnClickListener {
                    if (!spinnerIsDefault() && etIsEmptyNull(binding?.dfCompleteName)
                        && etIsEmptyNull(binding?.dfRecDocument) && verifyCPF()){
                        (activity as BaseActivity?)?.hideSoftKeyboard()
                        deliveryFlowViewModel.receiverInfo = createReceiver()
                        // The document path opens the camera instead of the signature screen and
                        // leaves the orientation unchanged. Posting runs it after this click
                        // handler returns.
                        view.post{ (activity as DeliveryFlowActivity?)?.openCamera(next) }
                    }
                }
            }
        }

        override fun sendAction() {
             // Não faz nada.
        }
    }
)
