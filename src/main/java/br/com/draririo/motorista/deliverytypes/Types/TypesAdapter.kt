package br.com.draririo.motorista.deliverytypes.Types

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.deliverytypes.databinding.DeliveryTypesListItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryType

/** Shows each delivery type with its number of deliveries */
class TypesAdapter(
    private val deliveryTypeList: ArrayList<Pair<DeliveryType, List<Delivery>>>,
    val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflating without the parent drops the root's XML layout params.
        val binding = DeliveryTypesListItemBinding.inflate(layoutInflater)
        return ItemHolder(binding)
    }

    /**
     * The list is shared, not copied, so outside changes need a notify call before the count is
     * used.
     */
    override fun getItemCount() = deliveryTypeList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Clicks pass back the position, which indexes into deliveryTypeList.
        holder.bind(position, deliveryTypeList[position], onItemClickListener)
    }

}
