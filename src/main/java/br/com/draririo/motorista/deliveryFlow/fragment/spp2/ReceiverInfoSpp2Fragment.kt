package br.com.draririo.motorista.deliveryFlow.fragment.spp2

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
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
 * The first argument is the spp2 notice destination, and next leads to the spp2 signature screen.
 */
class ReceiverInfoSpp2Fragment : ReceiverInfoFragment(
    R.id.noticeSpp2Fragment,
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.apply {
                binding?.apply {
                    deliveryFlowTitle.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.color.green_color_cards,
                            null,
                        )

                    // Restyles for this flow: AWB and reverse-collection controls are shown, while
                    // signature/document, conference and neighbour fields are hidden.
                    incAwbItem.root.visibility = View.VISIBLE
                    reverseCollectionButton.visibility = View.VISIBLE
                    signAndDocumentPictureButtons.visibility = View.GONE
                    deliveryFlowLoading.visibility = View.GONE
                    gpsSignalReceiverInfo.visibility = View.VISIBLE
                    dfSpinnerConference.visibility = View.GONE
                    dfConferenceQuantity.visibility = View.GONE
                    dfNeighborType.visibility = View.GONE
                    dfCompleteName.setTextColor(Color.parseColor("#25345B"))
                    dfRecDocument.setTextColor(Color.parseColor("#25345B"))
                }
                (binding?.gpsSignalReceiverInfo?.drawable as Animatable).start()
                binding?.apply {
                    dfRecDocument.setTypeface(null, Typeface.BOLD)
                    dfCompleteName.setTypeface(null, Typeface.BOLD)
                }
            }
        }

        override fun sendAction() {
        }
    },

    next = R.id.signatureSpp2Fragment,
    action = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.apply {
                // Set when the listener is wired, before any click, so it holds even if a later
                // check stops the click.
                deliveryFlowViewModel.operationType = "sucesso"
                binding?.reverseCollectionButtonConfirm?.blockingClickListener {
                    try {
                        // Any failed check ends the click without storing a receiver or
                        // navigating. Checks run in order: spinner, name, document, CPF.
                        if (spinnerIsDefault()) return@blockingClickListener
                        if (!etIsEmptyNull(binding?.dfCompleteName)) return@blockingClickListener
                        if (!etIsEmptyNull(binding?.dfRecDocument)) return@blockingClickListener
                        if (!verifyCPF()) return@blockingClickListener
                        (requireActivity() as BaseActivity).apply {
                            trackEvent("button_signature_receiver_frag", "origin_list")
                            hideSoftKeyboard()
                        }
                        // Stored on the shared view model before the screen is left.
                        deliveryFlowViewModel.receiverInfo = createReceiver()
                        // Landscape is requested before navigating to the signature screen. The
                        // navigation itself is posted so it runs after this click handler returns.
                        activity?.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                        view.post {
                            try {
                                next?.let {
                                    findNavController().safeNavigate(it)
                                }
                            } catch (e: Exception) {
                                // The posted block runs outside the outer try, so it needs its own
                                // catch. Errors are recorded, not rethrown.
                                crashlythics().recordException(e)
                            }
                        }
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }
                }
            }
        }

        override fun sendAction() {
        }
    },
)
