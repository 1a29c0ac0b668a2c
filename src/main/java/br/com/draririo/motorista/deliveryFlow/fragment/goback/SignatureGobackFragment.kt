package br.com.draririo.motorista.deliveryFlow.fragment.goback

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
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Go-back signature step. SignatureFragment supplies the screen, and the two actions below decide
 * where it goes next.
 */
class SignatureGobackFragment : SignatureFragment(
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.let {
                // Only the "docPhoto" evidence type routes straight away, in portrait. Any other
                // type restyles this screen for signing instead.
                if (it.deliveryFlowViewModel.evidenceType == "docPhoto") {
                    it.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // Routing is queued on the view, so it runs after the orientation request
                    // above has been issued.
                    view.post {
                        // With the fence off, every route skips the fence check and goes to the
                        // new-position screen.
                        if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            (it.activity as DeliveryFlowActivity?)?.let { activity ->
                                if (activity.verifyElectronicFence(it.deliveryFlowViewModel.location.value as Geolocation)){
                                    // Acts only while this screen is still the current
                                    // destination, so a late or repeated call after the flow has
                                    // moved on does nothing.
                                    if (it.findNavController().currentDestination?.label == "SignatureGobackFragment") {
                                        (it.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedGobackFragment)
                                    }
                                } else {
                                    if (it.findNavController().currentDestination?.label == "SignatureGobackFragment") {
                                        // Outside the fence, the driver is shown the distance
                                        // warning instead of the concluded screen.
                                        it.findNavController().safeNavigate(R.id.action_signatureGobackFragment_to_warningGobackFragment)
                                    }
                                }
                            }
                        } else {
                            view.post {
                                it.findNavController().safeNavigate(R.id.action_signatureGobackFragment_to_newPositionGobackFragment)
                            }
                        }
                    }
                } else {
                    // Signing layout: green title, reverse-collection volume text and blue
                    // buttons.
                    it.binding.deliveryFlowTitleSign
                        .background = ResourcesCompat.getDrawable(resources, R.color.green_color_cards, null)
                    it.binding.deliveryFlowVolumeTextSign
                        .text = resources.getString(R.string.reversecollection_volume)
                    it.binding.btnSignatureErase
                        .background = ResourcesCompat.getDrawable(resources, R.drawable.reverse_collect_bg_blue_line_border, null)
                    it.binding.btnSignatureErase
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.reverse_collection_blue, null))
                    it.binding.btnSignatureComplete
                        .background = ResourcesCompat.getDrawable(resources, R.drawable.reverse_collect_bg_blue_button, null)

                    //gps signal problem
                    it.binding.gpsSignalSignatureInfo.visibility = View.VISIBLE
                    // The icon's drawable must be Animatable, or the cast fails.
                    it.binding.gpsSignalSignatureInfo.drawable.let { drawable ->
                        (drawable as Animatable).start()
                    }
                }
            }
        }

        /**
         * The no-argument variant does nothing for this screen.
         */
        override fun sendAction() {}
    },
    finalize = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.let {
                // The signature image is handled first, so it is processed whichever route
                // follows.
                it.signatureImageHandle("signature")
                if (it.remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (it.activity as DeliveryFlowActivity?)?.let { activity ->
                        if (activity.verifyElectronicFence(it.deliveryFlowViewModel.location.value as Geolocation)){
                            // Same current-destination guard as above, so a repeated confirm
                            // cannot navigate twice.
                            if (it.findNavController().currentDestination?.label == "SignatureGobackFragment") {
                                (it.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedGobackFragment)
                            }
                        } else {
                            if (it.findNavController().currentDestination?.label == "SignatureGobackFragment") {
                                it.findNavController().safeNavigate(R.id.action_signatureGobackFragment_to_warningGobackFragment)
                            }
                        }
                    }
                } else {
                    // Queued on the view, like the docPhoto path.
                    view.post {
                        it.findNavController().safeNavigate(R.id.action_signatureGobackFragment_to_newPositionGobackFragment)
                    }
                }
            }
        }

        override fun sendAction() {}
    }
)
