package br.com.draririo.motorista.cafDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CafDetailsListItemBinding

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Holds Firestore snapshots in a local list; callers must pass the same positions as the source
 * changes so the list stays in step.
 */
class CafDetailsAdapter(
    val inflater: LayoutInflater,
    val onClickListener: (element: DocumentSnapshot) -> Unit
) : RecyclerView.Adapter<CafViewHolder>() {
    private lateinit var binding: CafDetailsListItemBinding
    private val elements: MutableList<DocumentSnapshot> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CafViewHolder {
        this.binding = CafDetailsListItemBinding.inflate(inflater, parent, false)
        return CafViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CafViewHolder, position: Int) {
        val caf = elements[position]
        // A missing or null "total" shows 0; a value stored as any other type, such as Double,
        // throws here.
        val value = caf.get("total") as Long? ?: 0L
        // Bind to the holder's own view, not the last inflated one
        val itemBinding = CafDetailsListItemBinding.bind(holder.itemView)

        holder.itemView.also {
            itemBinding.labelCafDetails.text =
                inflater.context.getString(R.string.label_caf_details, caf.id, value)
        }
        // Set on every bind because holders are recycled; the lambda captures this position's
        // snapshot.
        itemBinding.informationCafDetails.setOnClickListener {
            onClickListener(caf)
        }
    }

    override fun getItemCount(): Int = elements.size

    /**
     * Position must be within 0..size, or add throws IndexOutOfBoundsException.
     */
    fun addAt(element: DocumentSnapshot, position: Int) {
        this.elements.add(position, element)
        notifyItemInserted(position)
    }

    /**
     * Position must be an existing index, 0 until size.
     */
    fun modified(element: DocumentSnapshot, position: Int) {
        this.elements[position] = element
        notifyItemChanged(position)
    }

    fun remove(position: Int) {
        if (this.elements.isNotEmpty()) {
            if (position >= 0 && position - 1 >= 0) {
                this.elements.removeAt(position)
            } else if (position == this.elements.size) {
                this.elements.removeAt(position - 1)
            } else {
                this.elements.removeAt(position)
            }
        }
        notifyItemRemoved(position)
    }
}
