package br.com.draririo.motorista.deliverytypes.Types

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.deliverytypes.databinding.ListRowSyncBinding

class ItemHolderSync(private val binding: ListRowSyncBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(position: Int, progressByFilename: HashMap<String,Int?>, onClick: (Int) -> Unit) {
        binding.apply {
            // Rows follow HashMap iteration order, not insertion order, so a position names the
            // same file only while the map is unchanged.
            val filename = progressByFilename.keys.toList()[position]
             filenameTxt.text = filename
            val percentage = progressByFilename[filename]
            // A file with no recorded progress shows as 0% instead of an error.
            if(percentage==null){
                showErrorProgress(false)
                percentageText.text = " 0%"
            }else if(percentage >= 0){
                showErrorProgress(false)
                percentageText.text = " $percentage%"
            }else{
                // A negative value marks a failed sync
                showErrorProgress(true)
            }
            root.setOnClickListener {
                onClick(position)
            }
        }
    }

    /**
     * Exactly one of the percentage text and the error icon is visible at a time.
     */
    private fun showErrorProgress(show: Boolean){
        if(show){
            binding.percentageText.visibility = View.GONE
            binding.errorIcon.visibility = View.VISIBLE
        }else{
            binding.percentageText.visibility = View.VISIBLE
            binding.errorIcon.visibility = View.GONE
        }

    }




}
