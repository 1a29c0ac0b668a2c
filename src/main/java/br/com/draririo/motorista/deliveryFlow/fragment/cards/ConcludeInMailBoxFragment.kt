package br.com.draririo.motorista.deliveryFlow.fragment.cards

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.deliveryFlow.util.verifyElectronicFence
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentConcludeInMailBoxBinding
import br.com.draririo.motorista.home.delivery.recyclerView.AwbStyle
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Screen for concluding a delivery left in a mailbox. Its button opens the camera, then routes by
 * the electronic fence result.
 */
class ConcludeInMailBoxFragment : Fragment(){

    private var _binding: FragmentConcludeInMailBoxBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    private val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConcludeInMailBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Operation and evidence type are set on every view creation, before any user action, so
        // later steps see a success with a document photo.
        deliveryFlowViewModel.setOperationType("sucesso")
        deliveryFlowViewModel.setEvidenceType("docPhoto")
        setDeliveryCard()
        setupRefusedType()
        observeLocationUpdates()
        setupButtonListener()

    }

    override fun onResume() {
        // GPS is rechecked each time the screen comes back to the foreground, not only on first
        // display.
        super.onResume()
        (activity as DeliveryFlowActivity?)?.verifyGPS()
    }

    private fun setupButtonListener() {
        binding.dfSuccessMailBoxButton.blockingClickListener {
            (activity as DeliveryFlowActivity?)?.openCamera(
                action = object :
                    DeliveryFlowAction {
                    override fun sendAction() {
                        // With the fence flag off, the location check is skipped and the flow
                        // always goes to the new-position screen.
                        if(remote.getBoolean(RemoteConfigKeys.electricFenceEnable)) {
                            // Without an activity the fence can't be checked, so nothing happens
                            (activity as DeliveryFlowActivity?)?.let { deliveryFlowActivity ->
                                if (deliveryFlowActivity.verifyElectronicFence(
                                        deliveryFlowViewModel.location.value
                                    )
                                ) {
                                    (activity as DeliveryFlowActivity?)?.classifiesAddress(R.id.concludedCardsFragment2)
                                } else {
                                    // The location lies outside the fence, so a warning is shown
                                    // instead of concluding.
                                    findNavController().safeNavigate(R.id.action_concludeInMailBoxFragment_to_warningConcludeInMainBoxFragment)
                                }
                            }
                        } else {
                            findNavController().safeNavigate(R.id.action_concludeInMailBoxFragment_to_newPositionConcludeInMainBox)
                        }
                    }

                    // This flow only uses the no-argument callback. This overload does nothing.
                    override fun sendAction(
                        view: View,
                        resources: Resources,
                        destinationFragment: Fragment?
                    ) {
                    }
                })
        }
    }

    private fun observeLocationUpdates() {
        // A null accuracy is passed on as Float.MAX_VALUE, the largest possible value, rather than
        // null.
        deliveryFlowViewModel.accuracy.observe(viewLifecycleOwner) { acc ->
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(
                binding.dfConcludeMailBoxGPSText,
                acc ?: Float.MAX_VALUE
            )
        }
    }

    private fun setupRefusedType() {
        // If refusedType is null, the TextView receives null and shows empty text.
        binding.dfRetryReasonSuccessMailBox.text = deliveryFlowViewModel.refusedType?.name
    }

    private fun setDeliveryCard(style: AwbStyle.AwbStyleAttributes = AwbStyle.cardsStyle) {
        binding.incSuccessMailBoxAwbItem.deliveryTypeIcon.setImageResource(style.leftIconResourceId)
        binding.incSuccessMailBoxAwbItem.cardViewItem.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                style.backgroundResourceId
            )
        )
        binding.incSuccessMailBoxAwbItem.specialMessage.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                style.specialMessageBackgroundId
            )
        )

        // The ticket icon is resolved against the AWB style's theme, so theme attributes in the
        // drawable follow the card style.
        val wrapper: Context = ContextThemeWrapper(context, style.awbThemeId)
        val drawableTicket: Drawable? =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_ticket_i,
                wrapper.theme
            )

        binding.incSuccessMailBoxAwbItem.ticketButton.setCompoundDrawablesWithIntrinsicBounds(
            drawableTicket, null, null, null
        )
        binding.incSuccessMailBoxAwbItem.mapsButton.setImageResource(R.drawable.ic_map_collection)
        binding.incSuccessMailBoxAwbItem.mapsButton.visibility = View.VISIBLE
        // The card is shown already expanded, so the expand button gets no icon.
        binding.incSuccessMailBoxAwbItem.expandButton.setImageDrawable(null)
        // Every checked delivery writes into the same card views. The last one in map iteration
        // order is what remains visible. With an empty map, the fields keep their layout defaults.
        deliveryFlowViewModel.deliveriesCheckedHashMap.values.forEach { delivery ->
            binding.incSuccessMailBoxAwbItem.receiverName.text = delivery.client?.toString()
            binding.incSuccessMailBoxAwbItem.receiverAddress.text = delivery.address.toString()
            binding.incSuccessMailBoxAwbItem.receiverCep.text =
                context?.getString(
                    R.string.delivery_item_postal_code,
                    delivery.address?.postalCode
                )
            binding.incSuccessMailBoxAwbItem.receiverAwb.text =
                context?.getString(
                    R.string.delivery_item_awb_number,
                    delivery.barcode
                )
            binding.incSuccessMailBoxAwbItem.receiverVolume.text =
                context?.getString(
                    R.string.delivery_item_delivery_volumes,
                    delivery.volumeInfo?.volume
                )
            binding.incSuccessMailBoxAwbItem.receiverSender.text = delivery.companyName
            binding.incSuccessMailBoxAwbItem.receiverDeliveryCount.text =
                context?.getString(
                    R.string.delivery_item_delivery_count,
                    (delivery.address?.deliveryCount ?: 0).toString()
                )
            binding.incSuccessMailBoxAwbItem.orderNumber.text = delivery.order.toString()

            if(delivery.product != null) {
                binding.incSuccessMailBoxAwbItem.receiverProduct.text = delivery.product
            } else {
                // Once hidden, this view is never made visible again, even if a later delivery in
                // the loop has a product.
                binding.incSuccessMailBoxAwbItem.receiverProduct.visibility = View.GONE
            }

            if(delivery.volumeInfo?.weight != null) {
                binding.incSuccessMailBoxAwbItem.receiverWeight.text =
                    context?.getString(R.string.delivery_item_delivery_weight,
                        delivery.volumeInfo?.weight)
            } else {
                binding.incSuccessMailBoxAwbItem.receiverWeight.visibility = View.GONE
            }

            binding.incSuccessMailBoxAwbItem.ticketButton.visibility = View.GONE
            binding.incSuccessMailBoxAwbItem.imgChatBalloon.visibility = View.GONE
            binding.incSuccessMailBoxAwbItem.alertDidntRead.visibility = View.GONE

            // No line limit, so the full name and address always show in the expanded card.
            binding.incSuccessMailBoxAwbItem.receiverName.maxLines = Integer.MAX_VALUE
            binding.incSuccessMailBoxAwbItem.receiverAddress.maxLines = Integer.MAX_VALUE
            binding.incSuccessMailBoxAwbItem.expandableArea.visibility = View.VISIBLE
            binding.incSuccessMailBoxAwbItem.expandableAreaWithTicket.visibility = View.VISIBLE

            binding.incSuccessMailBoxAwbItem.ticketButton.visibility = View.GONE
            binding.incSuccessMailBoxAwbItem.imgChatBalloon.visibility = View.GONE
            binding.incSuccessMailBoxAwbItem.alertDidntRead.visibility = View.GONE
        }
    }
}
