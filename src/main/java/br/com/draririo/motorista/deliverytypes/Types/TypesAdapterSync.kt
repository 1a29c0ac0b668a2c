package br.com.draririo.motorista.deliverytypes.Types

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.deliverytypes.databinding.ListRowSyncBinding

/** Shows each file name with its sync progress */
class TypesAdapterSync(
    private val filenameList: HashMap<String,Int?>,
    val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<ItemHolderSync>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolderSync {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListRowSyncBinding.inflate(layoutInflater)
        return ItemHolderSync(binding)
    }

    /**
     * The row count equals the number of map keys.
     */
    override fun getItemCount() = filenameList.size

    override fun onBindViewHolder(holder: ItemHolderSync, position: Int) {
        // The whole map goes to the holder, which picks its entry by position from the map's key
        // order.
        holder.bind(position, filenameList, onItemClickListener)
    }

}
