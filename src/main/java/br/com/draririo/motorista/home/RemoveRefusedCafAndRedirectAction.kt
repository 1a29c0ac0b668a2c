package br.com.draririo.motorista.home

import androidx.appcompat.app.AlertDialog

import br.com.draririo.motorista.dialogs.PreCafDialogAction

class RemoveRefusedCafAndRedirectAction(private val activity: MainActivity) : PreCafDialogAction {
    override fun onClickButton(dialog: AlertDialog) {
        dialog.dismiss()

        // The stored id is passed first, then cleared before the redirect.
        activity.secondaryTransferViewModel.removeRefusedPreCaf(activity.newCafId)
        activity.newCafId = ""
        activity.createNewCafRedirect()
    }
}
