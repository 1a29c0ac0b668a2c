package br.com.draririo.motorista.home

import android.content.Intent

import androidx.appcompat.app.AlertDialog

import br.com.draririo.motorista.dialogs.PreCafDialogAction
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferActivity

class SecondaryTransferConfirmAction(private val activity: MainActivity) : PreCafDialogAction {
    override fun onClickButton(dialog: AlertDialog) {
        // The dialog is closed before the transfer screen opens over it.
        dialog.dismiss()

        val secondaryTransferIntent = Intent(activity.baseContext, SecondaryTransferActivity::class.java)
        // The result returns to this activity under request code 1000.
        activity.startActivityForResult(secondaryTransferIntent, 1000)
    }
}
