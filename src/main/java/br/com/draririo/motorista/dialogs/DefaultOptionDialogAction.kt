package br.com.draririo.motorista.dialogs

import android.view.View

/**
 * Receives the clicked button view; the dialog dismisses itself after each call.
 */
interface DefaultOptionDialogAction {
    fun onClickTopButton(view: View)
    fun onClickBottomButton(view: View)
}
