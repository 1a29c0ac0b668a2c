package br.com.draririo.motorista.documents.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.home.databinding.ItemRequiredDocumentBinding
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum

/**
 * Shows one row per requirement title in data, in list order.
 */
class DocumentRequirementsAdapter(val inflater: LayoutInflater, val data: List<String>) :
    RecyclerView.Adapter<DocumentRequirementsAdapter.DocumentRequirementsViewHolder>() {
    inner class DocumentRequirementsViewHolder(private val binding: ItemRequiredDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.titleRequiredDocument.text = data
            // Only the financial-data requirement shows its description. Both branches set
            // visibility because recycled holders keep the previous row's state.
            if (data == DocumentRequirementEnum.FINANCIAL_DATA.value) {
                binding.description.visibility = View.VISIBLE
            } else{
                binding.description.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentRequirementsViewHolder {
        // Not attached to parent here; RecyclerView attaches the row itself.
        val binding = ItemRequiredDocumentBinding.inflate(inflater, parent, false)
        return DocumentRequirementsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentRequirementsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

}
