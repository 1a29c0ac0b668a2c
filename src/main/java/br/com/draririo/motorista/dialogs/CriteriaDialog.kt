package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import br.com.draririo.motorista.gamification.criteria.CriteriaActivity
import br.com.draririo.motorista.home.databinding.CriteriaDialogBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Criteria

fun CriteriaActivity.displayDialog(criteria: Criteria) {
    val dialogBinding = CriteriaDialogBinding.inflate(layoutInflater)
    val dialogView = dialogBinding.root

    // Only an explicit true turns the title red. Null or false keeps the layout's background.
    if (criteria.detractor == true) {
        dialogBinding.txtTitle.background = ColorDrawable(Color.parseColor("#E11E25"))
    }

    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .show()

    dialogBinding.txtTitle.text = criteria.name

    // The one-argument fromHtml is deprecated from API 24 (N). Older versions have only that form,
    // while newer ones take the compact mode flag.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        @Suppress("DEPRECATION")
        dialogBinding.txtDescription.text =
            Html.fromHtml(criteria.longDescription)
    } else {
        dialogBinding.txtDescription.text =
            Html.fromHtml(criteria.longDescription, Html.FROM_HTML_MODE_COMPACT)
    }

    dialogBinding.btnOkCriteria.setOnClickListener {
        dialog.dismiss()
    }
}
