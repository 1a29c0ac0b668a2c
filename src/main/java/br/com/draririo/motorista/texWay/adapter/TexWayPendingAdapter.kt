package br.com.draririo.motorista.texWay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ListItemsLayoutBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem

/**
 * Rows whose address has an empty location are highlighted in yellow, with a button to add the
 * location manually.
 */
class TexWayPendingAdapter(private val items: List<RoutedItem>,
                           private val addLocationOnClickListener: OnClickListener

) : RecyclerView.Adapter<TexWayPendingAdapter.ViewHolder>() {


    class ViewHolder(val binding: ListItemsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TexWayPendingAdapter.ViewHolder {
        val binding = ListItemsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TexWayPendingAdapter.ViewHolder, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context
        holder.binding.apply {
            val greyColor = ContextCompat.getColor(ctx, R.color.grey)
            val lightGreyColor = ContextCompat.getColor(ctx, R.color.lightGrey)
            val yellowColor = ContextCompat.getColor(ctx, R.color.yellow)
            val lightYellowColor = ContextCompat.getColor(ctx, R.color.lightYellow)
            val whiteColor = ContextCompat.getColor(ctx, R.color.white)

            // Defaults are reset on every bind because holders are recycled and may still carry a
            // highlighted row's look.
            titleTextView.setTextColor(greyColor)
            root.setBackgroundColor(whiteColor)
            subtitleTextView.setTextColor(lightGreyColor)
            iconImageView.setImageResource(R.drawable.pin)
            addManualLocation.setImageDrawable(null)

            titleTextView.text = ctx.getString(R.string.tex_way_awb_info, item.barcode)

            // An empty location gives a prompt to add the address; no address at all gives empty
            // text.
            subtitleTextView.text = item.expecteddelivery?.address?.let {
                if (it.locationIsEmpty()) {
                    ctx.getString(R.string.tex_way_add_address)
                } else {
                    item.expecteddelivery?.address?.toStringTexWay() ?: ""
                }
            } ?: ""

            // A missing address yields null here, which falls to the else branch like false.
            when(item.expecteddelivery?.address?.locationIsEmpty()) {
                true -> {
                    holder.binding.iconImageView.setImageResource(R.drawable.help)
                    holder.binding.root.setBackgroundColor(lightYellowColor)
                    holder.binding.subtitleTextView.setTextColor(yellowColor)
                    holder.binding.addManualLocation.setImageResource(R.drawable.plus_help)
                    holder.binding.addManualLocation.setOnClickListener{
                        addLocationOnClickListener.onClick(item, root, position)
                    }
                }
                else ->
                    holder.binding.iconImageView.setImageResource(R.drawable.pin)
            }
        }
    }

    override fun getItemCount() = items.size

    interface OnClickListener {
        fun onClick(item: RoutedItem, view : View, position: Int)

    }
}
