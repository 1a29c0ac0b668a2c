package br.com.draririo.motorista.deliveryFlow.fragment.spp1

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.Animatable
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

/**
 * The first action handles docPhoto evidence or styles the signature pad. The second runs when the
 * signature is completed.
 */
class SignatureSpp1Fragment : SignatureFragment(
    object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.apply {
                // docPhoto evidence needs no drawn signature. Portrait is restored and the fence
                // decision runs at once, and the return skips the pad styling below.
                if (deliveryFlowViewModel.evidenceType == "docPhoto") {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    // Posted, so the block runs later on the UI thread, after this call returns.
                    view.post {
                        // The fence is checked only while the remote config flag is on. With it
                        // off, the flow goes to newPositionSpp1Fragment.
                        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (activity as DeliveryFlowActivity?)?.let {
                                // Inside the fence, the address is classified towards
                                // concludedSpp1Fragment. Outside it, the warning screen is shown.
                                if (verifyElectronicFence(
                                        it,
                                        deliveryFlowViewModel.location.value
                                    )
                                ) {
                                    // Because this block runs later, it acts only while
                                    // SignatureSpp1Fragment is still the current destination.
                                    if (findNavController().currentDestination?.label == "SignatureSpp1Fragment") {
                                        (activity as DeliveryFlowActivity?)?.classifiesAddress(
                                            R.id.concludedSpp1Fragment
                                        )
                                    }
                                } else {
                                    if (findNavController().currentDestination?.label == "SignatureSpp1Fragment") {
                                        findNavController().safeNavigate(
                                            R.id.warningSpp1Fragment
                                        )
                                    }
                                }
                            }
                        } else {
                            // This navigation is deferred by one more posted message.
                            view.post {
                                findNavController().safeNavigate(
                                    R.id.newPositionSpp1Fragment
                                )
                            }
                        }
                    }
                    return
                }

                // Signature path: the pad, buttons and title take the reverse-collection colours
                // and the GPS indicator animates.
                binding.apply {
                    deliveryFlowTitleSign.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.color.green_color_cards,
                            null
                        )
                    deliveryFlowVolumeTextSign.text =
                        resources.getString(R.string.reversecollection_volume)
                    btnSignatureErase.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_line_border,
                        null
                    )
                    btnSignatureErase.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.reverse_collection_blue,
                            null
                        )
                    )
                    btnSignatureComplete.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.reverse_collect_bg_blue_button,
                            null
                        )
                    gpsSignalSignatureInfo.visibility = View.VISIBLE
                    (binding.gpsSignalSignatureInfo.drawable as Animatable).start()
                }
            }
        }

        override fun sendAction() {}
    },
    object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.apply {
                // The signature image is handled first, so it is processed whichever branch
                // follows.
                signatureImageHandle("signature")
                // Same fence decision as the docPhoto path, but it runs right away instead of
                // being posted.
                if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (activity as DeliveryFlowActivity?)?.let {
                        if (verifyElectronicFence(
                                it,
                                deliveryFlowViewModel.location.value
                            )
                        ) {
                            // Navigates only while this screen is still the current destination.
                            if (findNavController().currentDestination?.label == "SignatureSpp1Fragment") {
                                (activity as DeliveryFlowActivity?)?.classifiesAddress(
                                    R.id.concludedSpp1Fragment
                                )
                            }
                        } else {
                            if (findNavController().currentDestination?.label == "SignatureSpp1Fragment") {
                                findNavController().safeNavigate(
                                    R.id.warningSpp1Fragment
                                )
                            }
                        }
                    }
                } else {
                    // Only the flag-off branch is posted.
                    view.post {
                        findNavController().safeNavigate(
                            R.id.newPositionSpp1Fragment
                        )
                    }
                }
            }
        }

        override fun sendAction() {}
    }
)
