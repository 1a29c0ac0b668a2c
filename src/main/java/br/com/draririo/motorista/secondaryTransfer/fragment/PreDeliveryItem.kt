package br.com.draririo.motorista.secondaryTransfer.fragment

import android.view.View
import androidx.core.content.ContextCompat
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AwbTransferItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

/**
 * Binds one delivery to an awb transfer item view. A monitoring value of 1 switches it to delivery
 * styling.
 */
class PreDeliveryItem(private val preDelivery: Delivery, private val monitoring: Int?) {
    fun bindToViewHolder(view: View){
        val binding = AwbTransferItemBinding.bind(view)

        binding.clientNameAwbTransfer.text = preDelivery.client?.name
        binding.infAwbTransfer.text = preDelivery.toString()

        // Null and any value other than 1 leave the layout's icon and card color in place.
        if (monitoring != null && monitoring == 1){

            binding.awbTransferIcon.setImageResource(R.drawable.ic_delivery_icon)

            // Status strings are matched exactly. Any other status gets the default delivery
            // background.
            binding.awbTransferItemCv.setCardBackgroundColor(
                when (preDelivery.status) {
                    "concluida" -> ContextCompat.getColor(view.context, R.color.deliveredItemBg)
                    "insucesso" -> ContextCompat.getColor(view.context, R.color.failedItemBg)
                    else -> ContextCompat.getColor(view.context, R.color.deliveryItemBg)
                }
            )
        }
    }
}
