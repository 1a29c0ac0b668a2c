package br.com.draririo.motorista.deliveryFlow.fragment.spp1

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
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Hands the shared receiver-info screen its two SPP1 destination ids and two actions. The first
 * action styles the screen and the second arms the confirm button.
 */
class ReceiverInfoSpp1Fragment : ReceiverInfoFragment(
    R.id.noticeSpp1Fragment,
    R.id.signatureSpp1Fragment,
    object : DeliveryFlowAction {
        /**
         * A null fragment, or one cast to a null ReceiverInfoFragment, skips all styling.
         */
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.apply {
                binding?.deliveryFlowTitle?.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.green_color_cards,
                        null
                    )
                binding?.incAwbItem?.root?.visibility = View.VISIBLE
                binding?.reverseCollectionButton?.visibility = View.VISIBLE
                binding?.signAndDocumentPictureButtons?.visibility = View.GONE
                binding?.deliveryFlowLoading?.visibility = View.GONE
                binding?.gpsSignalReceiverInfo?.visibility = View.VISIBLE
                binding?.dfSpinnerConference?.visibility = View.GONE
                binding?.dfConferenceQuantity?.visibility = View.GONE
                binding?.dfNeighborType?.visibility = View.VISIBLE

                binding?.dfCompleteName?.setTextColor(Color.parseColor("#25345B"))
                binding?.dfRecDocument?.setTextColor(Color.parseColor("#25345B"))
                (binding?.gpsSignalReceiverInfo?.drawable as Animatable).start()

                binding?.dfRecDocument?.setTypeface(null, Typeface.BOLD)
                binding?.dfCompleteName?.setTypeface(null, Typeface.BOLD)
            }
        }

        /**
         * The no-argument variant does nothing in this flow.
         */
        override fun sendAction() {}
    },
    object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.apply {
                // Set as soon as the action runs, before any click on the confirm button.
                deliveryFlowViewModel.operationType = "sucesso"
                binding?.reverseCollectionButtonConfirm?.blockingClickListener {

                    // Any exception raised while validating or saving is recorded to Crashlytics
                    // rather than crashing the screen.
                    try {
                        // While the spinner still holds its default entry, the click does nothing.
                        if (spinnerIsDefault()) {
                            return@blockingClickListener
                        }

                        if (etIsEmptyNull(binding?.dfCompleteName)) {
                            // The document field, the CPF check and the neighbor spinner must all
                            // pass before the receiver is saved.
                            if (etIsEmptyNull(binding?.dfRecDocument) && verifyCPF() && spinnerNeighborIsValid()) {
                                (requireActivity() as BaseActivity).apply {
                                    trackEvent(
                                        "button_signature_receiver_frag",
                                        "origin_list"
                                    )
                                    hideSoftKeyboard()
                                }
                                // The receiver is stored on the view model before leaving, so the
                                // next screen can read it.
                                deliveryFlowViewModel.receiverInfo = createReceiver()
                                // Landscape is requested before navigating. SignatureSpp1Fragment
                                // switches back to portrait on its docPhoto path.
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                // Navigation is posted, so it runs after this click handler
                                // returns. The outer try has exited by then, so its failures are
                                // caught here.
                                view.post {
                                    try {
                                        // When next is null, nothing navigates.
                                        next?.let { id ->
                                            findNavController().safeNavigate(id)
                                        }
                                    } catch (e: Exception) {
                                        crashlythics().recordException(e)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }
                }
            }
        }

        // The no-argument variant does nothing in this flow.
        override fun sendAction() {}
    }
)
