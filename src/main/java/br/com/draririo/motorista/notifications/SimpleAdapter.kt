package br.com.draririo.motorista.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.NotificationsListItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter adds to and clears the list it is given, so the caller's list sees every change.
 */
class SimpleAdapter(private val items: ArrayList<Notification>) :
    RecyclerView.Adapter<SimpleAdapter.VH>() {

    class VH(private val binding: NotificationsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: Notification) {
            with(binding) {
                titleNotifications.text = notification.tittle

                // Locale.ROOT keeps the digits and separators the same whatever the device locale
                // is.
                val date =
                    notification.sendAt?.toDate()?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(it) }

                val hour =
                    notification.sendAt?.toDate()?.let { SimpleDateFormat("HH:mm", Locale.ROOT).format(it) }

                bodyNotifications.text = "$date às $hour"

                // An unknown type gets the same generic icon as SECONDARY_TRANSFER.
                when (notification.type) {
                    "TICKET" -> iconNotification.setImageResource(R.drawable.ic_icon_ticket)
                    "DELIVERY" -> iconNotification.setImageResource(R.drawable.ic_icon_delivery)
                    "REGISTER" -> iconNotification.setImageResource(R.drawable.ic_icon_register)
                    "CONFRONTATION" -> iconNotification.setImageResource(R.drawable.ic_confrontation_blue)
                    "SECONDARY_TRANSFER" -> iconNotification.setImageResource(R.drawable.ic_notification_blue)
                    else -> iconNotification.setImageResource(R.drawable.ic_notification_blue)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = VH(
        binding = NotificationsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )


    override fun onBindViewHolder(
        holder: VH,
        position: Int
    ) {
        items[position].also { item ->
            holder.bind(notification = item)
        }
    }

    override fun getItemCount() = items.size

    fun addItem(notification: Notification) {
        this.items.add(notification)
        // The new item is always appended, so its position is the last index.
        this.notifyItemInserted(items.size - 1)
    }

    /**
     * An out-of-range position throws before any notification is sent, leaving the list and the
     * view unchanged.
     */
    fun removeAt(position: Int): Notification {
        val removedAt = this.items.removeAt(position)
        this.notifyItemRemoved(position)
        return removedAt
    }

    fun removeAll() {
        this.items.clear()
        // Every position is gone, so the whole list is redrawn instead of notifying single
        // removals.
        this.notifyDataSetChanged()
    }
}
