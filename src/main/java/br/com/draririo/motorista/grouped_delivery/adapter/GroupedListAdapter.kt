package br.com.draririo.motorista.grouped_delivery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.grouped_delivery.R
import br.com.draririo.motorista.grouped_delivery.databinding.GroupListRowBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

class GroupedListAdapter(
    val dataset: List<IDelivery>
) : RecyclerView.Adapter<GroupedListAdapter.GroupedListVH>() {

    /**
     * Starts as dataset; assigning redraws every row, and null shows an empty list.
     */
    var workingData: List<IDelivery>? = dataset
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class GroupedListVH(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.group_list_row, parent, false)) {
        /**
         * Binding is made once per holder from the inflated row and reused on every bind.
         */
        var viewRowBinding: GroupListRowBinding = GroupListRowBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedListVH {
        val layoutInf = LayoutInflater.from(parent.context)
        return GroupedListVH(layoutInf, parent)
    }

    override fun getItemCount(): Int {
        return workingData?.size ?: 0
    }

    override fun onBindViewHolder(holder: GroupedListVH, position: Int) {
        // Every item must be a Delivery; other IDelivery implementations throw on this cast.
        val currentDel: IDelivery = workingData!![position]
        holder.viewRowBinding.rowDelivery = currentDel as Delivery
    }
}
