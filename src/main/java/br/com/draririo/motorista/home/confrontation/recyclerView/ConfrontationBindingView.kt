package br.com.draririo.motorista.home.confrontation.recyclerView

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import br.com.draririo.motorista.confrontationFlow.data.ConfrontationRepository
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ConfrontationItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import br.com.draririo.motorista.utils.IconStyleItem
import br.com.draririo.motorista.utils.hideNull

/**
 * Binds one Confrontation to a list item, styled by the StyleItem keyed by its status. getAction
 * maps an action name such as "CARD_CLICK" to a listener; with no getAction, clicks do nothing.
 */
class ConfrontationBindingView(
    private val styleItems: Map<String,StyleItem>,
    private val getAction: ((String) -> BaseAdapter.OnClickListener<Confrontation>?)? = null
): BaseAdapter.BaseBindingView<Confrontation> {
    /**
     * Each optional field sets visibility in both branches, because a reused view would otherwise
     * keep the previous item's state.
     */
    override fun bindToViewHolder(view: View, model: Confrontation, position: Int) {
        val styleItem = getStyleItemByStatus(model.status.toString().hideNull())
        with(ConfrontationItemBinding.bind(view)){
            receiverName.text = model.receiverName.toString()
            receiverAddress.text = model.address?.toStringShortAddress()
            receiverCep.text = view.context.getString(R.string.delivery_item_postal_code,model.address?.postalCode)
            receiverAwb.text = view.context.getString(R.string.delivery_item_awb_number,model.barcode)
            receiverVolume.text = view.context.getString(R.string.delivery_item_delivery_volumes,model.volumeInfo?.volume)
            receiverSender.text = model.companyName
            if(model.dateDelivired.isNullOrEmpty()){
                receivedDate.visibility = GONE
            }else{
                receivedDate.visibility = VISIBLE
                val date = ConfrontationRepository.formatDate(model.dateDelivired!!)
                receivedDate.text = view.context.getString(R.string.confrontation_item_date_deliver,date)
            }
            driverDeliverName.text = view.context.getString(R.string.confrontation_item_driver_deliver_name,model.originalDriverName)
            clientReceiverName.text = view.context.getString(R.string.confrontation_item_delivery_receiver_name, model.receivedBy)
            confrontationDescription.text = view.context.getString(R.string.confrontation_item_description, model.description)
            if (model.invoice != null){
                deliveryInvoice.text = view.context.getString(R.string.confrontation_item_invoice, model.invoice?.toString())
                deliveryInvoice.visibility = VISIBLE
            } else {
                deliveryInvoice.visibility= GONE
            }

            if (model.orderCode.isNullOrEmpty()){
                deliveryOrderNumber.visibility= GONE
            } else {
                deliveryOrderNumber.text = view.context.getString(R.string.confrontation_item_order_number,model.orderCode)
                deliveryOrderNumber.visibility = VISIBLE
            }
            if(model.deadline.isNullOrEmpty()){
                statusDescriptionTextStart.visibility = GONE
            }else {
                statusDescriptionTextStart.visibility = VISIBLE
                val deadlineDate = ConfrontationRepository.formatDate(model.deadline!!)
                statusDescriptionTextStart.text = view.context.getString(R.string.confrontation_item_status, deadlineDate)
            }

            // This runs after the deadline block and overrides its visibility. Pending or expired
            // items always show the start text, even when deadline is empty. Other items show the
            // centre text instead.
            if(model.isStatusPendingOrExpired()) {
                statusDescriptionTextStart.visibility = VISIBLE
                statusDescriptionCenter.visibility = INVISIBLE
            } else{
                statusDescriptionTextStart.visibility = GONE
                statusDescriptionCenter.visibility = VISIBLE
            }
            // Both animations are loaded once per bind and reused by every expand or collapse
            // click.
            val rotateDown = AnimationUtils.loadAnimation(view.context, R.anim.rotate_down)
            val rotateUp = AnimationUtils.loadAnimation(view.context, R.anim.rotate_up)
            expandButton.setOnClickListener {
                // Expansion state is read from the view, not the model, and binding never resets
                // it. A reused view therefore keeps the previous item's expanded or collapsed
                // state.
                if (confrontationExpandableArea.visibility == View.VISIBLE){
                    receiverName.maxLines = 1
                    receiverSender.maxLines = 1
                    receiverAddress.maxLines = 1
                    confrontationExpandableArea.visibility = View.GONE
                    it.startAnimation(rotateUp)
                }else{
                    receiverName.maxLines = Integer.MAX_VALUE
                    receiverSender.maxLines = 2
                    receiverAddress.maxLines = Integer.MAX_VALUE
                    confrontationExpandableArea.visibility = View.VISIBLE
                    it.startAnimation(rotateDown)
                }
            }
            with(specialMessage) {
                visibility = VISIBLE
                text = context.getString(R.string.confrontations_special_message)
            }
            if (checkStringIsNotNullOrEmpty(styleItem.colorBackgroundCard))
                cardViewItem.setCardBackgroundColor(parseColor(styleItem.colorBackgroundCard!!))
            if (checkStringIsNotNullOrEmpty(styleItem.colorBackgroundSpecialMessage))
                specialMessage.setBackgroundColor(parseColor(styleItem.colorBackgroundSpecialMessage!!))
            if (checkStringIsNotNullOrEmpty(styleItem.colorLabelLeftIcon))
                labelLeftIcon.setTextColor(parseColor(styleItem.colorLabelLeftIcon!!))
            else labelLeftIcon.setTextColor(ContextCompat.getColor(view.context, R.color.gray_text_color))
            if (checkStringIsNotNullOrEmpty(styleItem.colorLabelRightIcon))
                labelRightIcon.setTextColor(parseColor(styleItem.colorLabelRightIcon!!))
            else labelRightIcon.setTextColor(ContextCompat.getColor(view.context, R.color.notification_text_color))
            if (checkStringIsNotNullOrEmpty(styleItem.colorLastLineCard))
                statusDescriptionTextStart.setTextColor(parseColor(styleItem.colorLastLineCard!!))
            if (checkStringIsNotNullOrEmpty(styleItem.colorTextCard)){
                receiverName.setTextColor(parseColor(styleItem.colorTextCard!!))
                receiverAddress.setTextColor(parseColor(styleItem.colorTextCard!!))
                receiverCep.setTextColor(parseColor(styleItem.colorTextCard!!))
                receiverAwb.setTextColor(parseColor(styleItem.colorTextCard!!))
                receiverVolume.setTextColor(parseColor(styleItem.colorTextCard!!))
                receiverSender.setTextColor(parseColor(styleItem.colorTextCard!!))
                receivedDate.setTextColor(parseColor(styleItem.colorTextCard!!))
                driverDeliverName.setTextColor(parseColor(styleItem.colorTextCard!!))
                clientReceiverName.setTextColor(parseColor(styleItem.colorTextCard!!))
                confrontationDescription.setTextColor(parseColor(styleItem.colorTextCard!!))
            }
            if (checkStringIsNotNullOrEmpty(styleItem.labelLeftIcon)){
                labelLeftIcon.text= HtmlCompat.fromHtml(styleItem.labelLeftIcon!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else labelLeftIcon.visibility= GONE
            if (checkStringIsNotNullOrEmpty(styleItem.labelRightIcon)){
                labelRightIcon.visibility= VISIBLE
                labelRightIcon.text= HtmlCompat.fromHtml(styleItem.labelRightIcon!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else labelRightIcon.visibility= GONE
            if (checkStringIsNotNullOrEmpty(styleItem.leftIcon)){
                leftIcon.visibility= VISIBLE
                leftIcon.setImageResource(getIconRes(styleItem.leftIcon!!))
            } else leftIcon.visibility= GONE
            if (checkStringIsNotNullOrEmpty(styleItem.rightIcon)) {
                rightIcon.visibility= VISIBLE
                rightIcon.setImageResource(getIconRes(styleItem.rightIcon!!))
            } else rightIcon.visibility= GONE
            // This must run after the icon setup above. A selected item swaps leftIcon to
            // iconSelected and hides the left label that was just set.
            setSelectedStyle(view,model,styleItem)
            clItem.setOnClickListener {
                // Nothing happens unless getAction returns a listener and the style is selectable.
                // The style is reapplied from model.selected as it stands before onClick runs.
                val action = getAction?.invoke("CARD_CLICK")
                if (action != null)
                    if (styleItem.isSelectable == true){
                        setSelectedStyle(view,model,styleItem)
                        action.onClick(model,view,position)
                    }
            }
            rightIcon.setOnClickListener {
                // The icon and its label share one action. There is no action when
                // rightIconActionType or getAction is null.
                val action = if (styleItem.rightIconActionType != null) getAction?.invoke(styleItem.rightIconActionType!!) else null
                action?.onClick(model, view, position)
            }
            labelRightIcon.setOnClickListener {
                val action = if (styleItem.rightIconActionType != null) getAction?.invoke(styleItem.rightIconActionType!!) else null
                action?.onClick(model, view, position)
            }
        }

    }

    private fun getIconRes(name: String): Int {
        return IconStyleItem.valueOf(name).id
    }

    /**
     * Accepts "#RRGGBB" or "#AARRGGBB". For example, "#80FF0000" is red at about half opacity.
     * Throws IllegalArgumentException for any unparseable string.
     */
    private fun parseColor(hex: String?) : Int {
        return Color.parseColor(hex)
    }

    private fun checkStringIsNotNullOrEmpty(string: String?) : Boolean{
        return !(string.isNullOrEmpty())
    }

    private fun setSelectedStyle(view: View, model: Confrontation, styleItem: StyleItem) {
        with(ConfrontationItemBinding.bind(view)){
            if (model.selected == true){
                // valueOf throws IllegalArgumentException when the name matches no IconStyleItem
                // constant, so a style without iconSelected keeps the current icon.
                if (checkStringIsNotNullOrEmpty(styleItem.iconSelected))
                    leftIcon.setImageResource(IconStyleItem.valueOf(styleItem.iconSelected.toString()).id)
                labelLeftIcon.visibility = GONE
                // Selected cards are drawn at half opacity. The label is restored only if the
                // style defines one.
                cardViewItem.alpha = 0.5f
            } else{
                if (checkStringIsNotNullOrEmpty(styleItem.leftIcon))
                    leftIcon.setImageResource(IconStyleItem.valueOf(styleItem.leftIcon.toString()).id)
                cardViewItem.alpha = 1f
                if (checkStringIsNotNullOrEmpty(styleItem.labelLeftIcon))
                    labelLeftIcon.visibility = VISIBLE
            }
        }
    }

    // Falls back to the "DEFAULT" style when the status has no own style.
    private fun getStyleItemByStatus(status: String) : StyleItem {
        var styleItem = styleItems[status]
        if (styleItem == null){
            // Precondition: styleItems must contain "DEFAULT", or this throws
            // NullPointerException.
            styleItem = styleItems["DEFAULT"]!!
        }
        return styleItem
    }

}
