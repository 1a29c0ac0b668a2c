package br.com.draririo.motorista.home

import androidx.appcompat.app.AlertDialog

import br.com.draririo.motorista.dialogs.PreCafDialogAction

/**
 * Dismiss-only action: closes the dialog and starts nothing else.
 */
class NavigateFromMenuDismissAction : PreCafDialogAction {
    override fun onClickButton(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
