package br.com.draririo.motorista.texWay.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ListItemsInProgressLayoutBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem
import br.com.draririo.motorista.texWay.viewModel.TexWayViewModel
import br.com.draririo.motorista.utils.DateUtils

/**
 * Lists the route's items. Delivery buttons appear on one row at a time: the row the user selected
 * or, with nothing selected, the row whose order matches the next delivery.
 */
class TexWayInProgressAdapter(private val recyclerView: RecyclerView, private val items: List<RoutedItem>,
                              private val routeStatus: MutableLiveData<String>,
                              private val addClickListener: OnClickListener,
                              private val viewModel: TexWayViewModel
    ) : RecyclerView.Adapter<TexWayInProgressAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemsInProgressLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adapter position of the selected row; null means no row is selected.
     */
    private var selectedItemPosition: Int? = null
    /**
     * Stays -1 until the view model reports a next delivery order.
     */
    private var nextDeliveryOrder:Int = -1


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Read once on attach; a null result keeps the previous value.
        nextDeliveryOrder = viewModel.findNextDeliveryOrder() ?: nextDeliveryOrder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TexWayInProgressAdapter.ViewHolder {
        val binding = ListItemsInProgressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Also marks this position as selected, so a next-delivery row stays selected on later binds.
     * Scrolls up to two rows past it: with 10 items, position 5 scrolls to 7, 8 to 9, and 9 to
     * itself.
     */
    private fun configDeliveryButtons (item: RoutedItem, holder: ViewHolder, position: Int) {
        selectedItemPosition = position

        if ((position + 2) < items.size) {
            recyclerView.scrollToPosition(position+2)
        } else {
            if ((position + 1) < items.size) {
                recyclerView.scrollToPosition(position+1)

            } else {
                recyclerView.scrollToPosition(position)
            }
        }
        holder.binding.apply {
            deliveryLayoutButton.visibility = if (isInProgressStatus()) View.VISIBLE else View.GONE
            inProgressItem.isEnabled = true
            startButton.setOnClickListener {
                addClickListener.openMap(item, root, position)
            }
            doDelivery.setOnClickListener {
                addClickListener.openDelivery(item, root, position)
            }
            root.setBackgroundColor(ResourcesCompat.getColor(root.resources, R.color.bg_actual_in_progress_item, null))
            deliveryCheck.visibility = View.GONE
            deliveryHour.visibility = View.GONE
        }
    }


    private fun isInProgressStatus() = viewModel.routeStatus.value == "IN_PROGRESS"

    override fun onBindViewHolder(holder: TexWayInProgressAdapter.ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            editTitleTextView.text = root.context.getString(R.string.tex_way_awb_info, item.barcode)
            editSubtitleTextView.text = item.expecteddelivery?.address?.takeIf { item.expecteddelivery != null }?.toStringTexWay()
            // Orders above 9000 are shown without a number
            orderNumber.text = item.order?.let { if (it > 9000) "" else it.toString() }
            // Holders are recycled, so listeners are set on every bind with this row's item and
            // position.
            startButton.setOnClickListener {
                addClickListener.openMap(item, root, position)
            }
            doDelivery.setOnClickListener {
                addClickListener.openDelivery(item, root, position)
            }
        }

        when(item.status) {
            Delivery.Status.ENTREGAR -> {
                holder.binding.apply {
                    deliveryCheck.visibility = if (isInProgressStatus()) View.VISIBLE else View.GONE
                }
                holder.itemView.setOnClickListener {
                    // Read at click time because the bind-time position may be stale. Tapping the
                    // selected row again clears the selection.
                    val adapterPosition = holder.adapterPosition
                    selectedItemPosition = if (selectedItemPosition == null || selectedItemPosition != adapterPosition) adapterPosition else null
                    // Every row is rebound because the previously selected row must lose its
                    // buttons.
                    notifyDataSetChanged()
                }
            }
        }

        // The buttons go on the selected item, or on the next delivery when nothing is selected
        if (((selectedItemPosition == position && item.status == Delivery.Status.ENTREGAR)
            || (selectedItemPosition == null && routeStatus.value == "IN_PROGRESS" && items[position].order == nextDeliveryOrder))
            && item.status == "entregar"
        ) {
            configDeliveryButtons(item, holder, position)
        } else {
            // These branches reset every view attribute because a recycled holder may still show
            // another row's buttons, colors or check.
            if (item.status == Delivery.Status.CONCLUIDA) {
                holder.binding.apply {
                    deliveryCheck.visibility = View.VISIBLE
                    deliveryHour.visibility = View.VISIBLE
                    val textColor = ResourcesCompat.getColor(root.resources, R.color.tex_grey, null)
                    deliveryHour.setTextColor(textColor)
                    editTitleTextView.setTextColor(textColor)
                    editSubtitleTextView.setTextColor(textColor)
                    orderNumber.setTextColor(textColor)
                    lineView.setImageResource(R.drawable.line_horizontal_disabled)
                    item.enddelivery?.let {
                        it.estimatedtime?.let { time ->
                            deliveryHour.text = DateUtils().getDateTimeFormattedFromTimestamp(
                                time.seconds * 1000,
                                "HH:mm"
                            )
                        }
                    }
                    deliveryLayoutButton.visibility = View.GONE
                    inProgressItem.isEnabled = false
                    root.setBackgroundColor(ResourcesCompat.getColor(root.resources, R.color.white, null))
                }
            } else {
                holder.binding.apply {
                    deliveryCheck.visibility = View.GONE
                    deliveryHour.visibility = View.GONE
                    deliveryLayoutButton.visibility = View.GONE
                    inProgressItem.isEnabled = false
                    root.setBackgroundColor(ResourcesCompat.getColor(root.resources, R.color.white, null))
                    val textColor = ResourcesCompat.getColor(root.resources, R.color.grey, null)
                    deliveryHour.setTextColor(textColor)
                    editTitleTextView.setTextColor(textColor)
                    editSubtitleTextView.setTextColor(textColor)
                    orderNumber.setTextColor(textColor)
                    lineView.setImageResource(R.drawable.line_horizontal)
                }
            }
        }
        // The last row gets bottom padding of 10% of the screen height, e.g. 200 px on a 2000 px
        // screen. Padding values are in pixels.
        if (position == items.lastIndex) {
            val displaySizePercent = 0.1
            holder.itemView.setPadding(16, 0, 16, (Resources.getSystem().displayMetrics.heightPixels * displaySizePercent).toInt())
        } else {
            // Resets padding a recycled holder may carry from being the last row.
            holder.itemView.setPadding(16, 0, 16, 0)
        }
    }

    override fun getItemCount() = items.size

    interface OnClickListener {
        fun openMap(item: RoutedItem, view : View, position: Int)
        fun openDelivery(item: RoutedItem, view : View, position: Int)
    }

}
