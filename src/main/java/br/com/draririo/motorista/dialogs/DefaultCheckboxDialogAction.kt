package br.com.draririo.motorista.dialogs

import android.view.View

/**
 * Callback for the confirm button. It gets the clicked view before the dialog is dismissed.
 */
interface DefaultCheckboxDialogAction {
    fun onClickButton(view: View)
}
