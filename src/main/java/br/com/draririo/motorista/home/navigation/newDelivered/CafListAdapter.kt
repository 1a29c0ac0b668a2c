package br.com.draririo.motorista.home.navigation.newDelivered

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CafDetailsListItemBinding

class CafListAdapter (
    var items: ArrayList<Caf>,
    var res: Resources,
    val listener: CafListener
) : RecyclerView.Adapter<CafListAdapter.CafListHolder>() {

    inner class CafListHolder(private val binding: CafDetailsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Caf) {
            // id and total fill the resource's format arguments in that order; a null total is
            // passed as is.
            binding.labelCafDetails.text = res.getString(R.string.label_caf_details, item.id, item.total)
            // Hidden on every bind, so a recycled holder never shows the details view.
            binding.informationCafDetails.visibility = View.GONE
        }

        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or pending removal,
                // so the check keeps items[position] in range.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val id = items[position]
                    listener.onClickItem(id, binding.root)
                }
            }
        }
    }

    interface CafListener {
        fun onClickItem(caf: Caf, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CafListHolder {
        return CafListHolder(CafDetailsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CafListHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
