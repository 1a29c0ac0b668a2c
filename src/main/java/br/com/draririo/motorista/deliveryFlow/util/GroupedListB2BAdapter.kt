package br.com.draririo.motorista.deliveryFlow.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.DfGroupListB2bRowBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

class GroupedListB2BAdapter(
    private val dataset: List<IDelivery>
) : RecyclerView.Adapter<GroupedListB2BAdapter.GroupedListVH>() {

    private var workingData: List<IDelivery>? = dataset

    private fun setWorkingData(d: List<IDelivery>?) {
        workingData = d
        notifyDataSetChanged()
    }

    class GroupedListVH(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.df_group_list_b2b_row,
                parent, false
            )
        ) {

        var viewRowBinding: DfGroupListB2bRowBinding = DfGroupListB2bRowBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedListVH {

        val inflater = LayoutInflater.from(parent.context)

        return GroupedListVH(inflater, parent)
    }

    override fun getItemCount(): Int =
        workingData?.size ?: 0

    override fun onBindViewHolder(holder: GroupedListVH, position: Int) {

        val delivery = workingData!![position]

        // Every item must be a Delivery; any other IDelivery throws ClassCastException.
        holder.viewRowBinding.dfRowDelivery = delivery as Delivery
    }
}
