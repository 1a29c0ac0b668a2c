package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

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
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Receiver step of the BalcaoPudo flow; warning is null and next leads to the BalcaoPudo signature
 * screen.
 */
class ReceiverInfoBalcaoPudo : ReceiverInfoFragment(
    warning = null,
    next = R.id.action_receiverInfoBalcaoPudo_to_signatureBalcaoPudo,

    init = object : DeliveryFlowAction {
        /**
         * A null fragment does nothing; a non-null one that is not a ReceiverInfoFragment throws
         * ClassCastException.
         */
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.let { fragment ->
                fragment.binding?.deliveryFlowTitle?.background = ResourcesCompat.getDrawable(
                    resources,
                    br.com.draririo.motorista.home.R.color.journalToolbarBg,
                    null
                )
                // Swaps the GPS signal indicator for the loading spinner.
                fragment.binding?.deliveryFlowLoading?.visibility = View.VISIBLE
                fragment.binding?.gpsSignalReceiverInfo?.visibility = View.GONE
            }
        }

        /**
         * The no-argument variant does nothing here.
         */
        override fun sendAction() {}
    },
    action = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.let { fragment ->
                fragment.binding?.btnReceiverSignature?.text =
                    fragment.getTextFromRemoteConfig("signature_sig_btn_label")
                fragment.binding?.btnReceiverSignature?.let { button ->
                    button.blockingClickListener {
                        // Both buttons use the same gate: a non-default spinner choice, name and
                        // document passing etIsEmptyNull, and a valid CPF. On failure the click
                        // does nothing.
                        if (!fragment.spinnerIsDefault() &&
                            fragment.etIsEmptyNull(fragment.binding?.dfCompleteName) &&
                            fragment.etIsEmptyNull(fragment.binding?.dfRecDocument) &&
                            fragment.verifyCPF()
                        ) {
                            (fragment.activity as BaseActivity?)?.let { baseActivity ->
                                baseActivity.trackEvent(
                                    "button_signature_receiver_frag",
                                    "origin_list"
                                )
                                baseActivity.hideSoftKeyboard()
                            }

                            // The receiver is saved to the shared view model before this screen is
                            // left.
                            fragment.deliveryFlowViewModel.setReceiverInfo(fragment.createReceiver())

                            // Signature capture runs in landscape; SignatureBalcaoPudo restores
                            // portrait on its docPhoto path.
                            fragment.activity?.let { activity ->
                                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }

                            fragment.next?.let { fragment.findNavController().safeNavigate(it) }
                        }
                    }
                }

                fragment.binding?.btnReceiverDoc?.text = fragment.getTextFromRemoteConfig("signature_doc_btn_label")
                fragment.binding?.btnReceiverDoc?.let { button ->
                    button.blockingClickListener {
                        if (!fragment.spinnerIsDefault() &&
                            fragment.etIsEmptyNull(fragment.binding?.dfCompleteName) &&
                            fragment.etIsEmptyNull(fragment.binding?.dfRecDocument) &&
                            fragment.verifyCPF()
                        ) {
                            (fragment.activity as BaseActivity?)?.hideSoftKeyboard()
                            fragment.deliveryFlowViewModel.setReceiverInfo(fragment.createReceiver())
                            // Posted so the camera opens only after the current click and the
                            // keyboard hide are handled.
                            view.post {
                                (fragment.activity as DeliveryFlowActivity?)?.openCamera(fragment.next)
                            }
                        }
                    }
                }
            }
        }

        // The no-argument variant does nothing here.
        override fun sendAction() {}
    },
)
