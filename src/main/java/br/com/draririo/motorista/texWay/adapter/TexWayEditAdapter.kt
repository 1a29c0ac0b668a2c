package br.com.draririo.motorista.texWay.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ListItemsEditarLayoutBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem

/**
 * Shows routed items for reordering; the list is used as given and drags are started through
 * dragOnDrop.
 */
class TexWayEditAdapter(
    private val items: List<RoutedItem>,
    private val dragOnDrop: StartDragListener
) : RecyclerView.Adapter<TexWayEditAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemsEditarLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemsEditarLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // Exactly one of the bullet or the order number is visible, depending on whether order
            // is null.
            ivBulletNullOrder.visibility = if (item.order == null) View.VISIBLE else View.GONE
            orderNumberEditing.visibility = if (item.order != null) View.VISIBLE else View.GONE
            // With a null order this sets the text "null", but the view is hidden.
            orderNumberEditing.text = item.order.toString()
            editTitleTextView.text = holder.itemView.context.getString(
                R.string.tex_way_awb_info, item.barcode
            )
            // Subtitle is null when the expected delivery or its address is missing.
            editSubtitleTextView.text = item.expecteddelivery?.address?.toStringTexWay()
            // A touch-down on this view starts a drag immediately; returning false lets the event
            // continue to other handlers.
            addManualLocation.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragOnDrop.requestDrag(holder)
                }
                false
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): RoutedItem {
        return items[position]
    }


    override fun getItemCount() = items.size

    interface StartDragListener {
        fun requestDrag(viewHolder: RecyclerView.ViewHolder?)
    }

}
