package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.home.R

private class EditCrlvFragmentOldSpinnerListener(
    private val fragment: EditCrlvFragmentOld
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position indexes categoryList directly, so a null entry at that index throws.
        fragment.selectedCategory = fragment.categoryList[position]!!
        // The spinner's first child is the view showing the current pick, and it is recoloured
        // white on every selection.
        val choosenSpinnerView = parent?.getChildAt(0) as? TextView
        choosenSpinnerView?.setTextColor(
            ResourcesCompat.getColor(
                fragment.resources,
                R.color.white,
                null
            )
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
