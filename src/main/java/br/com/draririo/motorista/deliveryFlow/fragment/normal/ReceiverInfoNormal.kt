package br.com.draririo.motorista.deliveryFlow.fragment.normal

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

class ReceiverInfoNormal : ReceiverInfoFragment(R.id.action_receiverInfoNormal_to_noticeNormal, R.id.signatureNormal, getNewPositionNormalReceiverInfoPositionAction(), getReceiverInfoNormalDeliveryFlowAction())

fun getNewPositionNormalReceiverInfoPositionAction() = object : DeliveryFlowAction {
    override fun sendAction() {
    }

    /**
     * Shows the loading state: the title gets the toolbar colour, the spinner appears and the GPS
     * signal indicator is hidden.
     */
    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        (fragment as ReceiverInfoFragment?)?.let {
            it.binding?.deliveryFlowTitle?.background= ResourcesCompat.getDrawable(resources, R.color.journalToolbarBg, null)
            it.binding?.deliveryFlowLoading?.isVisible = true
            it.binding?.gpsSignalReceiverInfo?.isVisible = false
        }
    }
}

/**
 * Both buttons check the same inputs before leaving this screen. The signature button goes to the
 * landscape signature screen, and the document button opens the camera.
 */
fun getReceiverInfoNormalDeliveryFlowAction() = object : DeliveryFlowAction {
    override fun sendAction() {
    }

    override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
        (fragment as ReceiverInfoFragment?)?.let {
            it.binding?.btnReceiverSignature?.text = it.getTextFromRemoteConfig("signature_sig_btn_label")
            it.binding?.btnReceiverSignature?.blockingClickListener {
                try {
                    // A default spinner selection makes the click do nothing.
                    if (it.spinnerIsDefault().not()) {
                        it.also {
                            // The click continues only when etIsEmptyNull returns true for both
                            // name and document and verifyCPF passes.
                            if (it.etIsEmptyNull(it.binding?.dfCompleteName).not()) return@blockingClickListener
                            if (it.etIsEmptyNull(it.binding?.dfRecDocument).not()) return@blockingClickListener
                            if (it.verifyCPF().not()) return@blockingClickListener
                            it.requireActivity().let {
                                (it as BaseActivity).trackEvent("button_signature_receiver_frag", "origin_list")
                                it.hideSoftKeyboard()
                            }
                            // This must be stored before navigating, because later screens read
                            // receiverInfo from the view model.
                            it.deliveryFlowViewModel.receiverInfo = it.createReceiver()

                            // The signature screen runs in landscape, and the docPhoto path in
                            // SignatureNormal sets portrait again.
                            it.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            // Navigation is posted so it runs after this click handler returns. A
                            // null next or activity makes it a no-op.
                            view.post {
                                try {
                                    val navigateTo = it.next
                                    if (navigateTo != null) {
                                        val navController = (it.activity as DeliveryFlowActivity?)?.navController
                                        if (navController != null) navController.safeNavigate(
                                            navigateTo
                                        ) else return@post
                                    }
                                } catch (e: Exception) {
                                    // Failures are only logged, so the button stays on this
                                    // screen.
                                    crashlythics().recordException(e)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }
            it.binding?.btnReceiverDoc?.text = it.getTextFromRemoteConfig("signature_doc_btn_label")
            // Unlike the signature button, this one has no try/catch, sends no tracking event and
            // keeps the current orientation.
            it.binding?.btnReceiverDoc?.blockingClickListener {
                if (it.spinnerIsDefault()) return@blockingClickListener

                if (it.etIsEmptyNull(it.binding?.dfCompleteName).not()) return@blockingClickListener
                if (it.etIsEmptyNull(it.binding?.dfRecDocument).not()) return@blockingClickListener
                if (it.verifyCPF().not()) return@blockingClickListener
                (it.activity as BaseActivity?)?.hideSoftKeyboard()
                it.deliveryFlowViewModel.receiverInfo = it.createReceiver()
                view.post {
                    val navigateTo = it.next
                    if (navigateTo != null) {
                        // The activity opens the camera for the next destination.
                        val deliveryFlowActivity = (it.activity as DeliveryFlowActivity?)

                        if (deliveryFlowActivity != null) deliveryFlowActivity.openCamera(navigateTo) else return@post
                    }
                }
            }
        }
    }
}
