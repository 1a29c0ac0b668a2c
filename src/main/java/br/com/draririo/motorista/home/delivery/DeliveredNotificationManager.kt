package br.com.draririo.motorista.home.delivery

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AwbListItemBinding

class DeliveredNotificationManager {
    enum class Status {
        NOTHING_SENT, IMAGE_ONLY, ORDER_ONLY, ALL_CHECK
    }

    companion object {
        /**
         * Each Status has its own drawable on deliveryStatus. Any new Status value needs a branch
         * here, or the view keeps whatever icon it showed before.
         */
        fun setStatus(binding: AwbListItemBinding, status: Status) {
            when (status) {
                Status.NOTHING_SENT -> {
                    binding.deliveryStatus.setImageResource(R.drawable.ic_nothing_sent)
                }
                Status.IMAGE_ONLY -> {
                    binding.deliveryStatus.setImageResource(R.drawable.ic_image_only)
                }
                Status.ORDER_ONLY -> {
                    binding.deliveryStatus.setImageResource(R.drawable.ic_order_only)
                }
                Status.ALL_CHECK -> {
                    binding.deliveryStatus.setImageResource(R.drawable.ic_all_check)
                }
            }
        }
    }

}
