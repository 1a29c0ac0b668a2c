package br.com.draririo.motorista.deliveryFlow.fragment.spp2

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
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
 * Both actions share the same routing. When the electric fence is enabled, the fence check picks
 * concluded or warning. When it is disabled, the flow goes to new position.
 */
class SignatureSpp2Fragment : SignatureFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction() {
        }

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.apply {
                // With docPhoto evidence no signature is taken. Portrait is restored, routing runs
                // at once, and the return skips the signature styling below.
                if (deliveryFlowViewModel.evidenceType == "docPhoto") {
                    activity?.requestedOrientation =
                        SCREEN_ORIENTATION_PORTRAIT
                    // Posted so routing runs after the orientation request rather than inside this
                    // call.
                    view.post {
                        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (activity as DeliveryFlowActivity?)?.apply {
                                // If the check passes, the address is classified with the
                                // concluded screen as target. If it fails, the warning screen is
                                // shown.
                                if (verifyElectronicFence(
                                        this,
                                        deliveryFlowViewModel.location.value,
                                    )
                                ) {
                                    // The label check stops navigation if the current destination
                                    // has already changed away from this screen.
                                    if (findNavController().currentDestination?.label ==
                                        "SignatureSpp2Fragment"
                                    ) {
                                        (activity as DeliveryFlowActivity?)?.classifiesAddress(
                                            R.id.concludedSpp2Fragment,
                                        )
                                    }
                                } else {
                                    if (findNavController().currentDestination?.label ==
                                        "SignatureSpp2Fragment"
                                    ) {
                                        findNavController().safeNavigate(
                                            R.id.warningSpp2Fragment,
                                        )
                                    }
                                }
                            }
                        } else {
                            // Fence disabled: the flow goes to new position without any fence
                            // check.
                            view.post {
                                findNavController().safeNavigate(
                                    R.id.newPositionSpp2Fragment,
                                )
                            }
                        }
                    }
                    return
                }

                // Signature mode: the title, volume text and both buttons are restyled for this
                // flow, and the GPS indicator is shown and animated.
                binding.deliveryFlowTitleSign.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.green_color_cards,
                        null,
                    )
                binding.deliveryFlowVolumeTextSign.text =
                    resources.getString(
                        R.string.reversecollection_volume,
                    )
                binding.btnSignatureErase.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_line_border,
                        null,
                    )
                binding.btnSignatureErase.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.reverse_collection_blue,
                        null,
                    ),
                )
                binding.btnSignatureComplete.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_button,
                        null,
                    )
                binding.gpsSignalSignatureInfo.visibility = View.VISIBLE
                (binding.gpsSignalSignatureInfo.drawable as Animatable).start()
            }
        }
    },

    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.apply {
                // The signature image is handled first, so routing only follows once it has been
                // processed.
                signatureImageHandle(
                    "signature",
                )

                if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (activity as DeliveryFlowActivity?)?.apply {
                        if (verifyElectronicFence(
                                this,
                                deliveryFlowViewModel.location.value,
                            )
                        ) {
                            if (findNavController().currentDestination?.label ==
                                "SignatureSpp2Fragment"
                            ) {
                                (activity as DeliveryFlowActivity?)?.classifiesAddress(
                                    R.id.concludedSpp2Fragment,
                                )
                            }
                        } else {
                            if (findNavController().currentDestination?.label ==
                                "SignatureSpp2Fragment"
                            ) {
                                findNavController().safeNavigate(
                                    R.id.warningSpp2Fragment,
                                )
                            }
                        }
                    }
                } else {
                    // Posted, as in the resume path, so navigation runs after the current click
                    // handling.
                    view.post {
                        findNavController().safeNavigate(
                            R.id.newPositionSpp2Fragment,
                        )
                    }
                }
            }
        }

        override fun sendAction() {
        }
    },

)
