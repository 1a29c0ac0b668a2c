package br.com.draririo.motorista.home

import androidx.appcompat.app.AlertDialog

import br.com.draririo.motorista.dialogs.PreCafDialogAction

/**
 * Cancel only closes the dialog; no transfer screen opens.
 */
class SecondaryTransferCancelAction : PreCafDialogAction {
    override fun onClickButton(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
