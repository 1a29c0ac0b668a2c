package br.com.draririo.motorista.dialogs

import android.view.View

/**
 * Called with the clicked button's view, just before the dialog dismisses itself.
 */
interface DefaultInfoDialogAction {
    fun onClickButton(view: View)
}
