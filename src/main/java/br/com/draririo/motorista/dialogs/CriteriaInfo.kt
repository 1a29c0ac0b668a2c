package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import br.com.draririo.motorista.gamification.criteria.CriteriaActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CriteriaDialogBinding

fun CriteriaActivity.displayInfoCriteria(description: String) {
    val dialogBinding = CriteriaDialogBinding.inflate(layoutInflater)
    val dialogView = dialogBinding.root

    // The title is always grey here, whatever the criteria.
    dialogBinding.txtTitle.background = ColorDrawable(Color.parseColor("#787878"))

    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .show()

    dialogBinding.txtTitle.text = resources.getString(R.string.points_criteria)
    // The description is plain text, not parsed as HTML.
    dialogBinding.txtDescription.text = description

    dialogBinding.btnOkCriteria.setOnClickListener {
        dialog.dismiss()
    }
}
