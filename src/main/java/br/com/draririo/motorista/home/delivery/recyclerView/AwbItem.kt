package br.com.draririo.motorista.home.delivery.recyclerView

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AwbListItemBinding
import br.com.draririo.motorista.home.delivery.DeliveredNotificationManager
import br.com.draririo.motorista.organizeGoods.data.enum_.AllocationPosition
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo.SQLiteDatabaseHandler
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import com.google.gson.Gson

/**
 * Binds one delivery to a list row; every listener is optional and a missing one turns its tap
 * into a no-op.
 */
class AwbItem(
    val context: Context,
    val awb: Delivery,
    val onCardClickListener: AwbItem.OnClickListener? = null,
    val onRightIconClickListener: AwbItem.OnClickListener? = null,
    val onPositionIconClickListener: AwbItem.OnClickListener? = null,
    val onTicketClickListener: AwbItem.OnClickListener? = null
) {
    private lateinit var binding: AwbListItemBinding
    /**
     * Computed once when the item is built, from the delivery it wraps.
     */
    val style = AwbStyle.from(awb)
    private val fbRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    fun interface OnClickListener {
        fun onClick(awb: AwbItem, view: View)
    }
    private var databaseHandler = SQLiteDatabaseHandler(context)

    private val firebaseUtils = FirebaseUtils.getWithBase()
    private val DELIVERIES_LIST_NAME = "deliveries"

    val toggleSelected = View.OnClickListener { }


    fun bindToViewHolder(view: View) {
        binding = AwbListItemBinding.bind(view)

        binding.receiverName.text = awb.client?.toString()
        binding.receiverAddress.text = awb.address.toString()
        binding.receiverCep.text =
            view.context.getString(R.string.delivery_item_postal_code, awb.address?.postalCode)
        // B2B deliveries are identified by their CAF number; every other type by its barcode.
        binding.receiverAwb.text =
            when(awb.type){
                Delivery.Types.B2B -> {
                    view.context.getString(R.string.delivery_item_caf_number, awb.caf)
                }
                else -> {
                    view.context.getString(R.string.delivery_item_awb_number, awb.barcode)
                }
            }
        binding.receiverVolume.text =
            view.context.getString(R.string.delivery_item_delivery_volumes, awb.volumeInfo?.volume)

        binding.receiverSender.text = awb.companyName


        // A missing delivery count is shown as 0.
        val deliveryCount = awb.address?.deliveryCount ?: 0
        binding.receiverDeliveryCount.text =
            view.context.getString(R.string.delivery_item_delivery_count, "$deliveryCount")

        // Order 0 counts as no order; INVISIBLE keeps the row's space.
        if (awb.order != 0 && awb.order != null) {
            binding.orderNumber.visibility = View.VISIBLE
            binding.orderText.visibility = View.VISIBLE
            binding.orderNumber.text = awb.order.toString()
        } else {
            binding.orderNumber.visibility = View.INVISIBLE
            binding.orderText.visibility = View.INVISIBLE
        }

        if (awb.product != null) {
            binding.receiverProduct.text = awb.product
        } else {
            binding.receiverProduct.visibility = View.GONE
        }

        if (awb.volumeInfo?.weight != null) {
            binding.receiverWeight.text =
                view.context.getString(R.string.delivery_item_delivery_weight, awb.volumeInfo?.weight)
        } else {
            binding.receiverWeight.visibility = View.GONE
        }

        // Position icons need both the remote flag and a position listener; without a listener
        // they stay hidden.
        if (fbRemoteConfig.getBoolean(RemoteConfigKeys.enableDeliveryAllocation) && onPositionIconClickListener != null) {
            binding.vehicleAllocationIconImage.visibility = View.VISIBLE
            binding.packageLocation.visibility = View.VISIBLE

            // Matching is on the lowercased allocation text, so any value outside front, mid and
            // back, including a missing one, gets the empty-car icon.
            when (awb.allocation.toString().lowercase()) {
                AllocationPosition.FRONT.position -> binding.vehicleAllocationIconImage.setImageResource(
                    R.drawable.ic_location_front
                )
                AllocationPosition.MID.position -> binding.vehicleAllocationIconImage.setImageResource(
                    R.drawable.ic_location_mid
                )
                AllocationPosition.BACK.position -> binding.vehicleAllocationIconImage.setImageResource(
                    R.drawable.ic_location_back
                )
                else -> binding.vehicleAllocationIconImage.setImageResource(
                    R.drawable.ic_car_empty
                )
            }
        } else {
            binding.vehicleAllocationIconImage.visibility = View.GONE
            binding.packageLocation.visibility = View.GONE
        }

        // Only CARDS deliveries that are not concluded get the postal icon; a missing
        // authorization shows the error icon, the same as false.
        if (fbRemoteConfig.getBoolean(RemoteConfigKeys.enableIconPostalAuthorization) &&
            awb.type == Delivery.Types.CARDS &&
            awb.status != Delivery.Status.CONCLUIDA
        ) {
            when {
                awb.postalAuthorization == true -> binding.imgPostalAuthorization.setImageResource(
                    R.drawable.ic_mailbox_check
                )
                awb.postalAuthorization == null ||
                awb.postalAuthorization == false -> binding.imgPostalAuthorization.setImageResource(
                    R.drawable.ic_mailbox_error
                )
            }
            binding.imgPostalAuthorization.visibility = View.VISIBLE
        } else {
            binding.imgPostalAuthorization.visibility = View.GONE
        }

        val specialMessage = binding.specialMessage
        specialMessage.visibility = View.VISIBLE

        // Order decides the text: the first matching branch wins, so blocked statuses override
        // every type, a simplified type with a real alert gets the two-line text before the plain
        // simplified one, and a bare alert name shows only when no type message applies.
        when {
            awb.status == Delivery.Status.BLOQUEADA || awb.status == Delivery.Status.BLOQUEADA_BAIXADA -> {
                specialMessage.text = specialMessage.context.getString(
                    R.string.blocked_special_message
                )
            }
            listOf(Delivery.Types.BAIXA_SIMPLIFICADA, Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA).contains(awb.type) && !listOf(
                null,
                Delivery.Types.NORMAL
            ).contains(awb.alertType?.name) -> {
                specialMessage.text = specialMessage.context.getString(
                    R.string.delivery_alert_two_lines,
                    awb.alertType?.name,
                    specialMessage.context.getString(R.string.delivery_type_simplified)
                )
                increaseSpecialMessageMarginBottom(view)
            }
            listOf(Delivery.Types.BAIXA_SIMPLIFICADA, Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA).contains(awb.type) -> {
                specialMessage.text = specialMessage.context.getString(R.string.delivery_type_simplified)
            }
            awb.type == Delivery.Types.CARDS -> {
                specialMessage.text = specialMessage.context.getString(R.string.cards_special_message)
            }
            awb.type == Delivery.Types.COLETA_LOCKER -> {
                specialMessage.text = specialMessage.context.getString(R.string.lock_special_message, "coleta")
            }
            awb.type == Delivery.Types.ENTREGA_LOCKER -> {
                specialMessage.text = specialMessage.context.getString(R.string.lock_special_message, "entrega")
            }
            awb.type == Delivery.Types.COLETA_REVERSA -> {
                specialMessage.text = specialMessage.context.getString(R.string.reverse_special_message)
            }
            awb.type == Delivery.Types.ENTREGA_BALCAO || awb.type == Delivery.Types.ENTREGA_BALCAO_REDEPROPRIA -> {
                specialMessage.text = specialMessage.context.getString(R.string.delivery_counter_special_messaage, "entrega")
            }
            awb.type == Delivery.Types.B2B && awb.status != Delivery.Status.CONCLUIDA_PARCIAL -> {
                specialMessage.text = specialMessage.context.getString(R.string.b2b_special_message)
            }
            awb.type == Delivery.Types.B2B && awb.status == Delivery.Status.CONCLUIDA_PARCIAL -> {
                specialMessage.text = specialMessage.context.getString(R.string.b2b_partial_special_message)
            }
            awb.type == Delivery.Types.GO_BACK -> {
                specialMessage.text = specialMessage.context.getString(R.string.goback_special_message)
            }
            awb.type == Delivery.Types.RMA -> {
                specialMessage.text = specialMessage.context.getString(R.string.rma_special_message)
            }

            awb.type == Delivery.Types.SPP3 -> {
                specialMessage.text = specialMessage.context.getString(R.string.spp3_special_message)
            }
            awb.type == Delivery.Types.SPP1 -> {
                specialMessage.text = specialMessage.context.getString(R.string.spp1_special_message)
            }
            listOf(Delivery.Types.GERAL_NATURA, Delivery.Types.SPP2).contains(awb.type) -> {
                specialMessage.text = specialMessage.context.getString(
                    R.string.spp2_general_special_message
                )
            }
            !listOf(null, Delivery.Types.NORMAL).contains(awb.alertType?.name) -> {
                specialMessage.text = awb.alertType?.name
            }
            else -> {
                // INVISIBLE rather than GONE keeps the card height the same with or without a
                // message.
                specialMessage.visibility = View.INVISIBLE
            }
        }

        // The ticket controls need the driver's setting, the remote flag and a delivery that is
        // not concluded.
        if (DriverRepository.driverCache.enableTicketNotification == true && fbRemoteConfig.getBoolean(RemoteConfigKeys.ticketNotification)
            && awb.status != Delivery.Status.CONCLUIDA){
            if(awb.notificationQuantity != null && awb.notificationQuantity!! > 0) {
                // Counts above 9 are capped in the badge: 12 shows "+9", 5 shows "5".
                val quantity = if (awb.notificationQuantity!! > 9) "+9" else awb.notificationQuantity.toString()
                binding.alertDidntRead.text = quantity
                binding.alertDidntRead.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the badge's space so the layout does not shift when a count
                // appears.
                binding.alertDidntRead.visibility = View.INVISIBLE
                binding.alertDidntRead.text = view.resources.getString(R.string.ticket_notification_count)
            }
            binding.ticketButton.visibility = View.VISIBLE
            binding.imgChatBalloon.visibility = View.VISIBLE
            binding.ticketButton.text = view.resources.getString(R.string.ticket)
            binding.receiverAddress.maxLines = 6
            binding.expandableAreaWithTicket.visibility = View.GONE
            // The ticket area starts hidden and is shown only for addresses of 85 characters or
            // fewer; a 90-character address keeps it hidden until the card is expanded.
            if(binding.receiverAddress.text.length <= 85){
                binding.expandableAreaWithTicket.visibility = View.VISIBLE
            }
        }
        else{
            binding.ticketButton.visibility = View.GONE
            binding.imgChatBalloon.visibility = View.GONE
            binding.alertDidntRead.visibility = View.GONE
        }

        val rotateDown = AnimationUtils.loadAnimation(view.context, R.anim.rotate_down)
        val rotateUp = AnimationUtils.loadAnimation(view.context, R.anim.rotate_up)

        // Collapsing limits the name to 1 line and the address to 4; expanding lifts both limits.
        binding.expandButton.setOnClickListener { imageView ->
            if (binding.expandableArea.visibility == View.VISIBLE) {
                binding.receiverName.maxLines = 1
                binding.receiverAddress.maxLines = 4
                binding.expandableArea.visibility = View.GONE
                binding.expandableAreaWithTicket.visibility = View.GONE
                // Same 85-character rule as the initial bind, reapplied after collapsing.
                if(binding.receiverAddress.text.length <= 85){
                    binding.expandableAreaWithTicket.visibility = View.VISIBLE
                }
                imageView.startAnimation(rotateUp)
            } else {
                // Republishes a concluded delivery, together with its end info when available
                if (fbRemoteConfig.getBoolean(RemoteConfigKeys.republishAwb) &&
                    awb.status == "concluida") {
                    // The part of the id before the first "-" names the Cafs document; for
                    // "123-45" the path is "Cafs/123/deliveries" and the document id is "123-45".
                    val id = awb.id?.split("-")
                    firebaseUtils?.updateDocument(
                        "Cafs/" + id?.get(0) + "/" + DELIVERIES_LIST_NAME, awb.id.toString(), "published", false
                    ) {
                    }
                    // End info carried by the delivery wins; the local SQLite copy is only read
                    // when the delivery has none and endInfoDevice is on.
                    if (awb.deliveryEndInfo != null) {
                        firebaseUtils?.updateDocument(
                            "Cafs/" + id?.get(0) + "/" + DELIVERIES_LIST_NAME, awb.id.toString(), "deliveryEndInfo", awb.deliveryEndInfo!!
                        ) {
                        }
                    }
                    else{
                        if (fbRemoteConfig.getBoolean(RemoteConfigKeys.endInfoDevice)){
                            val deliveryEndInfoString = databaseHandler.getDeliveryEndInfoById(awb.id.toString())
                            if (deliveryEndInfoString != null) {
                                firebaseUtils?.updateDocument(
                                        "Cafs/" + id?.get(0) + "/" + DELIVERIES_LIST_NAME, awb.id.toString(), "deliveryEndInfo", Gson().fromJson(deliveryEndInfoString, DeliveryEndInfo::class.java)
                                ) {
                                }
                            }
                        }
                    }
                }
                binding.receiverName.maxLines = Int.MAX_VALUE
                binding.receiverAddress.maxLines = Int.MAX_VALUE
                binding.expandableArea.visibility = View.VISIBLE
                binding.expandableAreaWithTicket.visibility = View.VISIBLE
                imageView.startAnimation(rotateDown)
            }
        }

        binding.cardViewItem.setCardBackgroundColor(
            ContextCompat.getColor(view.context, style.backgroundResourceId)
        )

        binding.specialMessage.setBackgroundColor(
            ContextCompat.getColor(view.context, style.specialMessageBackgroundId)
        )

        // Runs after the backgrounds so a selected item keeps its checked icon and faded card when
        // the view is bound again.
        setSelectedStyle(this)

        if (style.rightIconResourceId != null) {
            binding.mapsButton.setImageResource(style.rightIconResourceId!!)
        }
        else {
            binding.mapsButton.visibility = View.INVISIBLE
        }

        // The status icons are filled in only when the style enables sync status.
        if(style.enableSyncStatus) {
            binding.deliveryStatus.visibility = View.VISIBLE
            DeliveredNotificationManager.setStatus(binding, getState(awb))
        }
        else
            binding.deliveryStatus.visibility = View.GONE

        binding.clItem.setOnClickListener {
            if (canSelectCurrentAwb()){
                // The category is stored before the listener check, so a tap records it even when
                // no card listener is set.
                MainActivity.previousCategorySelected = awb.category

                if(onCardClickListener == null) return@setOnClickListener

                awb.selected = !awb.selected
                setSelectedStyle(this)

                onCardClickListener.onClick(this, view)

                return@setOnClickListener
            }
        }

        binding.mapsButton.setOnClickListener {
            onRightIconClickListener?.onClick(this, view)
        }
        binding.packageLocation.setOnClickListener {
            onPositionIconClickListener?.onClick(this, view)
        }

        binding.vehicleAllocationIconImage.setOnClickListener {
            onPositionIconClickListener?.onClick(this, view)
        }

        binding.ticketButton.setOnClickListener {
            onTicketClickListener?.onClick(this, view)
        }

        binding.imgChatBalloon.setOnClickListener {
            onTicketClickListener?.onClick(this, view)
        }

    }

    /**
     * Selected items show ic_selected at half opacity; others get the style's left icon at full
     * opacity.
     */
    private fun setSelectedStyle(item: AwbItem) {
        if (item.awb.selected) {
            item.binding.deliveryTypeIcon.setImageResource(R.drawable.ic_selected)
            item.binding.cardViewItem.alpha = 0.5F
            return
        }

        item.binding.deliveryTypeIcon.setImageResource(item.style.leftIconResourceId)
        item.binding.cardViewItem.alpha = 1.0F
    }

    /**
     * Concluded and BLOQUEADA_BAIXADA items are never selectable. Once a category is stored in
     * MainActivity, only items of that same category (except COLETA_REVERSA) or items already
     * selected can be toggled, so a selection can always be undone.
     */
    private fun canSelectCurrentAwb(): Boolean {
        return awb.status != Delivery.Status.CONCLUIDA &&
                awb.status != Delivery.Status.BLOQUEADA_BAIXADA &&
                (MainActivity.previousCategorySelected == null ||
                        (MainActivity.previousCategorySelected == awb.category && awb.type != Delivery.Types.COLETA_REVERSA) ||
                        awb.selected
                        )
    }

    /**
     * A delivery counts as sent when its status is "concluida", and its image as sent when
     * imageURI is set; together these pick one of four states.
     */
    private fun getState(delivery: Delivery): DeliveredNotificationManager.Status {
        val isOrderSent = delivery.status == "concluida"
        val isImageSent = delivery.imageURI != null
        return when {
            isOrderSent && isImageSent -> DeliveredNotificationManager.Status.ALL_CHECK
            isOrderSent -> DeliveredNotificationManager.Status.ORDER_ONLY
            isImageSent -> DeliveredNotificationManager.Status.IMAGE_ONLY
            else -> DeliveredNotificationManager.Status.NOTHING_SENT
        }
    }

    /**
     * Sets a 100-pixel top margin on the card so the two-line message fits.
     */
    private fun increaseSpecialMessageMarginBottom(view: View) {
        val binding = AwbListItemBinding.bind(view)
        val params = binding.clItem.layoutParams as FrameLayout.LayoutParams
        params.topMargin = 100
        binding.clItem.layoutParams = params
    }
}
