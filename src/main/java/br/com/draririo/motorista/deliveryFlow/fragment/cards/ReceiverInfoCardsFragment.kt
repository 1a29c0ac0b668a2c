package br.com.draririo.motorista.deliveryFlow.fragment.cards

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Passes the notice action, the signature destination and the card-specific process and photo
 * steps to ReceiverInfoFragment.
 */
class ReceiverInfoCardsFragment : ReceiverInfoFragment(
    R.id.action_receiverInfoCardsFragment_to_noticeCardsFragment,
    R.id.signatureCardsFragment,
    CustomProcess(),
    CustomPhoto()
) {

    /**
     * Left empty, so the base fillDestDoc logic does not run in this flow.
     */
    override fun fillDestDoc() {
    }

    /**
     * Sets up the signature and document photo buttons, with labels taken from remote config.
     */
    private class CustomPhoto : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.run {
                this.binding?.btnReceiverSignature?.apply {
                    setText(getTextFromRemoteConfig("signature_sig_btn_label"))
                    blockingClickListener {
                        try {
                            // Proceeds only with a non-default spinner choice, passing checks on
                            // both the name and document fields, and a valid CPF. Otherwise the
                            // click does nothing.
                            if (!spinnerIsDefault() && etIsEmptyNull(binding?.dfCompleteName) && etIsEmptyNull(binding?.dfRecDocument) && verifyCPF()
                            ) {
                                (requireActivity() as BaseActivity).trackEvent(
                                    "button_signature_receiver_frag",
                                    "origin_list"
                                )
                                (requireActivity() as BaseActivity).hideSoftKeyboard()
                                // Must be stored before leaving this screen, because the new
                                // position step later sends deliveryFlowViewModel.receiverInfo
                                // through sendSuccess.
                                deliveryFlowViewModel.receiverInfo = createReceiver()
                                // Landscape is requested before navigating to the signature step.
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                // Navigation is posted so it runs after this click handler
                                // returns. The posted block has its own catch because the outer
                                // try does not enclose it.
                                view.post {
                                    try {
                                        this@run.next?.let { next ->
                                            findNavController().safeNavigate(next)
                                        }
                                    } catch (e: Exception) {
                                        crashlythics().recordException(e)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            crashlythics().recordException(e)
                        }
                    }
                }


                this.binding?.btnReceiverDoc?.apply {

                    setText(
                        getTextFromRemoteConfig("signature_doc_btn_label")
                    )
                    blockingClickListener {
                        // Uses the same validation as the signature button, so both buttons only
                        // accept the same receiver data.
                        if (!spinnerIsDefault() && etIsEmptyNull(binding?.dfCompleteName) && etIsEmptyNull(
                                binding?.dfRecDocument
                            ) && verifyCPF()
                        ) {
                            (activity as BaseActivity?)?.apply {
                                trackEvent(
                                    "button_receiver_document_photo_receiver_frag",
                                    "origin_list"
                                )
                                hideSoftKeyboard()
                            }
                            deliveryFlowViewModel.receiverInfo = createReceiver()
                            // Opens the camera with next as its target. The call is deferred like
                            // the signature navigation, but orientation is left unchanged.
                            view.post {
                                this@run.next?.let { next ->
                                    (activity as DeliveryFlowActivity?)?.openCamera(next)
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun sendAction() {
        }
    }

    /**
     * Applies the cards styling: a green title, blue buttons, bold dark text, the loader hidden,
     * and the GPS indicator shown and animated.
     */
    private class CustomProcess : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.run {
                this.binding?.deliveryFlowTitle?.background =
                    ResourcesCompat.getDrawable(resources, R.color.green_color_cards, null)
                // The incAwbItem row is made visible in this flow.
                this.binding?.incAwbItem?.root?.visibility = View.VISIBLE

                this.binding?.btnReceiverSignature?.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_button,
                        null
                    )

                this.binding?.btnReceiverDoc?.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_button,
                        null
                    )
                this.binding?.deliveryFlowLoading?.visibility = View.GONE

                this.binding?.gpsSignalReceiverInfo?.visibility = View.VISIBLE

                this.binding?.dfCompleteName?.setTextColor(Color.parseColor("#25345B"))
                this.binding?.dfRecDocument?.setTextColor(Color.parseColor("#25345B"))
                (this.binding?.gpsSignalReceiverInfo?.drawable as Animatable).start()
                this.binding?.dfRecDocument?.setTypeface(null, Typeface.BOLD)
                this.binding?.dfCompleteName?.setTypeface(null, Typeface.BOLD)
            }
        }

        override fun sendAction() {
        }
    }
}
