package br.com.draririo.motorista.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The handler receives the dialog, so it decides whether the dialog closes.
 */
interface PreCafDialogAction
{
    fun onClickButton(dialog: AlertDialog);
}
