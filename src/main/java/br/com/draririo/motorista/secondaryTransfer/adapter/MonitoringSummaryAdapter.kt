package br.com.draririo.motorista.secondaryTransfer.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DeliveryTrackItemBinding

private const val LAYOUT_ONE = 0
private const val LAYOUT_TWO = 1

/**
 * Shows one row per entry in dataSource, and a null dataSource shows no rows. concludedList is
 * read by the same position as dataSource.
 */
class MonitoringSummaryAdapter(
    private val nullTextDefault: String,
    val resources: Resources,
    val context: Context,
    var dataSource: List<MonitoringSummary>?,
    var concludedList: MutableList<Int>? = null,
    val listener: MonitoringSummaryAction
) :
    RecyclerView.Adapter<MonitoringSummaryAdapter.ViewHolder>() {

    class ViewHolder(val binding: DeliveryTrackItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DeliveryTrackItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return dataSource?.size ?: 0
    }

    /**
     * Both types inflate the same binding, so the type only keeps rows with and without a driver
     * in separate recycled holder pools.
     */
    override fun getItemViewType(position: Int): Int {
        // View type depends on whether the item has a driver
        if (dataSource?.get(position)?.driverAwbOwner == null)
            return LAYOUT_TWO
        return LAYOUT_ONE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setIsRecyclable(true)

        val item = dataSource?.get(position)

        // Layout that doesn't have a driver
        if (item?.driverAwbOwner == null) {
            holder.binding.dashboardDriverNameText.visibility = View.GONE
            holder.binding.dashboardDriverNameId.text =
                HtmlCompat.fromHtml(resources.getString(R.string.no_drivers), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Rows without a driver always show zero concluded deliveries.
            holder.binding.idConcludedDeliveries.text =
                resources.getString(R.string.concluded_deliveries, 0)

            holder.binding.cafIdTrackItem.text = resources
                .getString(R.string.caf_title, item?.preCaf)
        } else { // Layout that contains a driver
            holder.binding.dashboardDriverNameId.text = HtmlCompat
                .fromHtml(
                    resources
                        .getString(
                            R.string.track_driver_name,
                            item.driverAwbOwner?.name
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            // A null or shorter concludedList falls back to 0. For example, position 3 with a
            // two-entry list shows 0.
            val concluded = concludedList?.getOrNull(position) ?: 0

            holder.binding.idConcludedDeliveries.text =
                resources.getString(
                    R.string.concluded_deliveries,
                    concluded
                )
        }

        // Adds total amount and listener to each item
        holder.binding.trackDriverItemTotal.text = item?.amount.toString()

        // For rows without a driver, cpfOwner and nameOwner reach the listener as null.
        holder.binding.root.setOnClickListener {
            val cpfOwner = item?.driverAwbOwner?.cpf
            val caf = item?.preCaf
            val nameOwner = item?.driverAwbOwner?.name
            listener.onClick(cpfOwner, caf, nameOwner, position)
        }

    }

    interface MonitoringSummaryAction {
        fun onClick(cpfOwner: String?, caf: String?, nameOwner: String?, position: Int?)
    }
}
