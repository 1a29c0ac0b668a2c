package br.com.draririo.motorista.deliveryFlow.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DfGroupListRowBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

class GroupedListAdapter(
    private val dataset: List<IDelivery>
) : RecyclerView.Adapter<GroupedListAdapter.GroupedListVH>() {

    /**
     * Starts as the constructor list; null shows no rows because getItemCount returns 0.
     */
    private var workingData: List<IDelivery>? = dataset

    private fun setWorkingData(d: List<IDelivery>?) {
        workingData = d
        // The whole list is swapped, so every row must be redrawn.
        notifyDataSetChanged()
    }

    class GroupedListVH(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.df_group_list_row,
                parent, false
            )
        ) {

        var viewRowBinding: DfGroupListRowBinding = DfGroupListRowBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedListVH {

        val inflater = LayoutInflater.from(parent.context)

        return GroupedListVH(inflater, parent)
    }

    override fun getItemCount(): Int =
        workingData?.size ?: 0

    override fun onBindViewHolder(holder: GroupedListVH, position: Int) {

        // Positions only reach getItemCount minus one, and a null list gives zero rows.
        val delivery = workingData!![position]

        // Every item must be a Delivery; any other IDelivery throws ClassCastException.
        holder.viewRowBinding.dfRowDelivery = delivery as Delivery
    }
}
