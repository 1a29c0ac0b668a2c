package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.deliveryFlow.hub.SignatureFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Reuses SignatureFragment with a reverse-collection blue style on load. On confirm it saves the
 * signature and then picks the next screen.
 */
class SignatureReverseCollection :
    SignatureFragment(object : DeliveryFlowAction { // LOAD OPTIONS
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.apply {
                binding.deliveryFlowTitleSign.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.reverse_collection_blue,
                        null
                    )

                binding.deliveryFlowGPSTextSign.text =
                    resources.getString(R.string.reversecollection_volume)

                binding.btnSignatureErase.background =
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.reverse_collect_bg_blue_line_border, null
                    )
                binding.btnSignatureErase.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.reverse_collection_blue, null
                    )
                )
                binding.btnSignatureComplete.background =
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.reverse_collect_bg_blue_button, null
                    )
                binding.gpsSignalSignatureInfo.visibility = View.VISIBLE
                (binding.gpsSignalSignatureInfo.drawable as Animatable).start()
            }
        }

        /**
         * The no-argument overload has no effect for this screen.
         */
        override fun sendAction() {}
    }, object : DeliveryFlowAction { // CONFIRM ACTION
        override fun sendAction() {}

        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as SignatureFragment?)?.apply {
                // Saved before navigation is queued, so the next screen can use the image.
                signatureImageHandle("signature")
                view.post {

                    // Non-reverse-collect types, or tags set to be ignored, skip the put-tag step
                    // and go straight to barcode reading.
                    if (deliveryFlowViewModel.type != Delivery.Types.COLETA_REVERSA ||
                        deliveryFlowViewModel.reverseCollectTagIgnoreChecked
                    ) {
                        findNavController().safeNavigate(R.id.action_signatureReverseCollection_to_reverseCollectBarcodeFragment)
                    } else {
                        findNavController().safeNavigate(R.id.action_signatureReverseCollection_to_putTagReverseCollectFragment)
                    }
                }
            }
        }
    }
    )
