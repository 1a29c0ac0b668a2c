package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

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
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Reuses the receiver info screen with reverse collection styling. Back returns to the checklist,
 * and next leads to the notice screen.
 */
class ReceiverInfoReverseCollect : ReceiverInfoFragment(
    warning = R.id.action_receiverInfoReverseCollect_to_noticeReverseCollect,
    next = R.id.reverseCollectionChecklistFragment,
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as ReceiverInfoFragment?)?.apply {
                // The title background, colors and bold fonts set below distinguish this flow from
                // plain delivery.
                binding?.deliveryFlowTitle?.background =
                    ResourcesCompat.getDrawable(resources, R.color.reverse_collection_blue, null)

                binding?.incAwbItem?.root?.visibility = View.VISIBLE

                // hide buttons
                binding?.reverseCollectionButton?.visibility = View.VISIBLE
                // Reverse collection has its own confirm button, so the signature and document
                // photo buttons stay hidden.
                binding?.signAndDocumentPictureButtons?.visibility = View.GONE
                binding?.deliveryFlowLoading?.visibility = View.GONE
                binding?.gpsSignalReceiverInfo?.visibility = View.VISIBLE

                // customizes the title and color
                binding?.deliveryFlowTitleText?.text =
                    resources.getString(R.string.reverse_collection)
                binding?.dfCompleteName?.setTextColor(Color.parseColor("#25345B"))
                binding?.dfRecDocument?.setTextColor(Color.parseColor("#25345B"))
                (binding?.gpsSignalReceiverInfo?.drawable as Animatable).start()

                binding?.dfRecDocument?.setTypeface(null, Typeface.BOLD)
                binding?.dfCompleteName?.setTypeface(null, Typeface.BOLD)
            }
        }

        override fun sendAction() {}
    }, ACTION_CONFIRM_RECEIVER_INFO
) {
    companion object {
        /**
         * Only installs the click listener; the checks below run on each tap, not when the action
         * is sent.
         */
        private val ACTION_CONFIRM_RECEIVER_INFO = object : DeliveryFlowAction {
            override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
                val receiverInfoFragment = fragment as ReceiverInfoFragment?
                receiverInfoFragment?.binding?.reverseCollectionButtonConfirm?.setOnClickListener {
                    // A tap is ignored while the spinner is still on its default choice.
                    if (receiverInfoFragment.spinnerIsDefault()) return@setOnClickListener

                    // The tap stops here unless the name field passes etIsEmptyNull.
                    if (!receiverInfoFragment.etIsEmptyNull(receiverInfoFragment.binding?.dfCompleteName)) return@setOnClickListener

                    // The document must pass the same check and verifyCPF. Otherwise the tap does
                    // nothing here.
                    if (receiverInfoFragment.etIsEmptyNull(receiverInfoFragment.binding?.dfRecDocument) && receiverInfoFragment.verifyCPF()) {
                        (receiverInfoFragment.activity as BaseActivity?)?.trackEvent(
                            "button_reverse_collection_confirm_receiver_frag",
                            "origin_list"
                        )
                        // The receiver is stored before navigating, because the new position
                        // screen sends it with the success report.
                        receiverInfoFragment.deliveryFlowViewModel.setReceiverInfo(receiverInfoFragment.createReceiver())
                        // Navigates only while attached to an activity and when next is set.
                        receiverInfoFragment.activity?.also {
                            receiverInfoFragment.next
                                ?.let { receiverInfoFragment.findNavController().safeNavigate(it) }
                        }
                    }
                }
            }

            override fun sendAction() {}
        }
    }
}
