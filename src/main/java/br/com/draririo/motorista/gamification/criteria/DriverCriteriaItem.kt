package br.com.draririo.motorista.gamification.criteria

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import br.com.draririo.motorista.home.databinding.CriteriaItemBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Criteria

/**
 * Binds one criterion to a row; the click listener is optional.
 */
class DriverCriteriaItem(val criteria : Criteria,
                         internal val onNameClickListener: OnClickListener? = null) {

    fun bindToViewHolder(view: View) {

        val binding = CriteriaItemBinding.bind(view)

        // Keep the layout's own text colors so a reused row can go back to them.
        if (binding.txtName.tag == null) binding.txtName.tag = binding.txtName.textColors
        if (binding.txtScore.tag == null) binding.txtScore.tag = binding.txtScore.textColors

        // Only an explicit true counts as a detractor; null or false uses the normal bar.
        if(criteria.detractor == true){
            binding.rbScore.visibility = View.GONE
            binding.rbScoreDetractor.visibility = View.VISIBLE
            // Detractor rows show the name and score in red and use the detractor bar.
            binding.txtName.setTextColor(Color.parseColor("#E11E25"))
            binding.txtScore.setTextColor(Color.parseColor("#E11E25"))
            binding.rbScoreDetractor.rating = criteria.score!!.toFloat()
        } else {
            binding.rbScoreDetractor.visibility = View.GONE
            binding.rbScore.visibility = View.VISIBLE
            (binding.txtName.tag as? ColorStateList)?.let { binding.txtName.setTextColor(it) }
            (binding.txtScore.tag as? ColorStateList)?.let { binding.txtScore.setTextColor(it) }
        }

        binding.txtName.text = criteria.name
        binding.txtDescription.text = criteria.description
        binding.txtScore.text = criteria.score.toString()
        // Score must be non-null; both bars receive the same value.
        binding.rbScore.rating = criteria.score!!.toFloat()

        // Passes the row root, not the tapped name view, as the view argument.
        binding.txtName.setOnClickListener {
            onNameClickListener?.onClick(criteria, binding.root)
        }
    }

    interface OnClickListener {
        fun onClick(driverCriteria: Criteria, view: View)
    }
}
