package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import br.com.draririo.motorista.home.R

class ClearNotificationsDialog(var clickListener : ClickListener) : DialogFragment(){
    interface ClickListener {
        fun onClickConfirm()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = activity?.layoutInflater
        // If the fragment has no activity, dialogView is null and the safe calls leave both
        // buttons unwired.
        val dialogView = inflater?.inflate(R.layout.dialog_clear_notification, null)

        val alertDialog = dialogBuilder.setView(dialogView)
            .setCancelable(false)
            .create()

        val btnConfirm = dialogView?.findViewById<Button>(R.id.confirm_clear_notification)
        btnConfirm?.setOnClickListener {

            // The listener runs before the toast and the dismiss.
            clickListener.onClickConfirm()
            Toast.makeText(context, "Notificações apagadas!", Toast.LENGTH_LONG).show()
            this.dismiss()
        }

        val btnCancel = dialogView?.findViewById<Button>(R.id.cancel_clear_notification)
        btnCancel?.setOnClickListener {
            this.dismiss()

        }

        return alertDialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then. The width fills the screen
            // and the height wraps the content.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
