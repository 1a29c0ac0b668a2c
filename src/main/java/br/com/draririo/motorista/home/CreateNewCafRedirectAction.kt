package br.com.draririo.motorista.home

import androidx.appcompat.app.AlertDialog

import br.com.draririo.motorista.dialogs.PreCafDialogAction

class CreateNewCafRedirectAction(private val activity: MainActivity) : PreCafDialogAction {
    override fun onClickButton(dialog: AlertDialog) {
        dialog.dismiss()
        // The dialog is closed before the redirect starts.
        activity.createNewCafRedirect()
    }
}
