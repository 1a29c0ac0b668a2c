package br.com.draririo.motorista.deliveryFlow.fragment.cards

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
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

class SignatureCardsFragment : SignatureFragment(
    object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.run {
                // Only the "docPhoto" evidence type takes the fence-and-navigate path here; every
                // other type restyles this screen for reverse collection and stays on it.
                if (deliveryFlowViewModel.evidenceType == "docPhoto") {

                    // Lock portrait before the posted navigation runs, so the next screen opens in
                    // that orientation.
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    // Posting defers the fence check and navigation until after the current UI
                    // pass.
                    view.post {
                        // With the remote-config fence flag off, the fence is never checked and
                        // the flow goes straight to the new-position screen.
                        if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            activity?.let {
                                val isEletricFenceSync = verifyElectronicFence(
                                    activity = it as DeliveryFlowActivity,
                                    geoLocation = deliveryFlowViewModel.location.value
                                )

                                if (isEletricFenceSync) {
                                    // Navigate only while this destination is still current, so a
                                    // callback that runs after the user has moved on cannot
                                    // trigger a second navigation.
                                    if (findNavController().currentDestination?.label == "SignatureCardsFragment") {
                                        (activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedCardsFragment)
                                    }
                                } else {
                                    if (findNavController().currentDestination?.label == "SignatureCardsFragment") {
                                        findNavController().safeNavigate(
                                            R.id.action_signatureCardsFragment_to_warningCardsFragment
                                        )
                                    }
                                }
                            }
                        } else {
                            view.post {
                                findNavController().safeNavigate(
                                    R.id.action_signatureCardsFragment_to_newPositionCardsFragment
                                )
                            }
                        }
                    }
                } else {
                    // Every resource used below has to exist, or these lookups throw.
                    binding.deliveryFlowTitleSign.background = ResourcesCompat.getDrawable(resources, R.color.green_color_cards, null)
                    binding.deliveryFlowVolumeTextSign.text = resources.getString(R.string.reversecollection_volume)

                    binding.btnSignatureErase.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_line_border,
                        null
                    )
                    binding.btnSignatureErase.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.reverse_collection_blue,
                            null
                        )
                    )
                    binding.btnSignatureComplete.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.reverse_collect_bg_blue_button,
                        null
                    )
                    binding.gpsSignalSignatureInfo.visibility = View.VISIBLE
                    // The cast throws unless the indicator's drawable is an Animatable.
                    val drawable: Drawable = binding.gpsSignalSignatureInfo.drawable
                    (drawable as Animatable).start()
                }
            }
        }

        override fun sendAction() {}
    },
    object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.run {
                // Save the signature image before any navigation, so the capture happens whatever
                // branch follows.
                signatureImageHandle("signature")

                // The same fence rules as in the first action apply, but here they run at once
                // rather than posted; only the flag-off branch is posted.
                if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                    (activity as DeliveryFlowActivity?)?.let { activity ->
                        val isEletricFenceSync = verifyElectronicFence(
                            activity = activity,
                            geoLocation = deliveryFlowViewModel.location.value
                        )

                        if (isEletricFenceSync) {
                            // Same guard as above: skip navigation if this destination is no
                            // longer current.
                            if (findNavController().currentDestination?.label == "SignatureCardsFragment") {
                                (this.activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedCardsFragment)
                            }
                        } else {
                            if (findNavController().currentDestination?.label == "SignatureCardsFragment") {
                                findNavController().safeNavigate(
                                    R.id.action_signatureCardsFragment_to_warningCardsFragment
                                )
                            }
                        }
                    }
                } else {
                    view.post {
                        findNavController().safeNavigate(
                            R.id.action_signatureCardsFragment_to_newPositionCardsFragment
                        )
                    }
                }
            }
        }

        override fun sendAction() {}
    }
)
