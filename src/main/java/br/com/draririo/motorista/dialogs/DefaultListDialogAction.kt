package br.com.draririo.motorista.dialogs

import android.view.View

/**
 * Called with the clicked button's view, just before the list dialog dismisses itself.
 */
interface DefaultListDialogAction {
    fun onClickButton(view: View)
}
