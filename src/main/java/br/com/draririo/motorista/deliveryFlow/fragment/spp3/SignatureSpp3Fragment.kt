package br.com.draririo.motorista.deliveryFlow.fragment.spp3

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
 * Both actions receive the hosting SignatureFragment as `fragment` and do nothing when it is null
 * or already detached from its activity.
 */
class SignatureSpp3Fragment : SignatureFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.let {
                // A "docPhoto" evidence type skips the signature restyling below and only routes
                // to the next screen.
                if (it.deliveryFlowViewModel.evidenceType == "docPhoto") {
                    // Portrait is requested before posting, so the routing below runs after the
                    // layout has been queued for that orientation.
                    it.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    view.post {
                        if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (it.activity as DeliveryFlowActivity?)?.let { deliveryFlowActivity ->
                                if (verifyElectronicFence(
                                        deliveryFlowActivity,
                                        it.deliveryFlowViewModel.location.value
                                    )
                                ) {
                                    // Acts only while still on this destination, so a late or
                                    // repeated call cannot navigate a second time.
                                    if (it.findNavController().currentDestination?.label == "SignatureSpp3Fragment") {
                                        (it.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedSpp3Fragment)
                                    }
                                } else {
                                    if (it.findNavController().currentDestination?.label == "SignatureSpp3Fragment") {
                                        it.findNavController().safeNavigate(R.id.warningSpp3Fragment)
                                    }
                                }
                            }
                        } else {
                            // This branch is already inside a posted runnable, so this post defers
                            // navigation one more frame.
                            view.post {
                                it.findNavController().safeNavigate(R.id.newPositionSpp3Fragment)
                            }
                        }
                    }
                    // Leaves the lambda without restyling the screen or starting the GPS
                    // indicator.
                    return
                }
                it.binding.deliveryFlowTitleSign.background = ResourcesCompat.getDrawable(
                    resources,
                    R.color.green_color_cards,
                    null
                )
                it.binding.deliveryFlowVolumeTextSign.text = resources.getString(R.string.reversecollection_volume)
                it.binding.btnSignatureErase.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.reverse_collect_bg_blue_line_border,
                    null
                )
                it.binding.btnSignatureErase.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.reverse_collection_blue,
                        null
                    )
                )
                it.binding.btnSignatureComplete.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.reverse_collect_bg_blue_button,
                    null
                )
                it.binding.gpsSignalSignatureInfo.visibility = View.VISIBLE
                // The ImageView's drawable must implement Animatable, or this cast throws.
                (it.binding.gpsSignalSignatureInfo.drawable as Animatable).start()
            }
        }

        override fun sendAction() {

        }
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.let {
                // Runs before any fence check or navigation, so it happens on every call,
                // including the warning and new-position routes.
                it.signatureImageHandle("signature")
                if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (it.activity as DeliveryFlowActivity?)?.let { deliveryFlowActivity ->
                        if (verifyElectronicFence(
                                deliveryFlowActivity,
                                it.deliveryFlowViewModel.location.value
                            )
                        ) {
                            // Same destination guard as in init; this path navigates
                            // immediately rather than posting.
                            if (it.findNavController().currentDestination?.label == "SignatureSpp3Fragment") {
                                (it.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedSpp3Fragment)
                            }
                        } else {
                            if (it.findNavController().currentDestination?.label == "SignatureSpp3Fragment") {
                                it.findNavController().safeNavigate(R.id.warningSpp3Fragment)
                            }
                        }
                    }
                } else {
                    // With the fence disabled, the location is never checked and the flow always
                    // moves to the new-position screen.
                    view.post {
                        it.findNavController().safeNavigate(R.id.newPositionSpp3Fragment)
                    }
                }

            }

        }

        override fun sendAction() {

        }
    }
)
