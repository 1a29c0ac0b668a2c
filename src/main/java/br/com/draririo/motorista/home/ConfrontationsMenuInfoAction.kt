package br.com.draririo.motorista.home

import android.view.View

import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction

class ConfrontationsMenuInfoAction(private val activity: MainActivity) : DefaultInfoDialogAction {
    override fun onClickButton(view: View) {
        // Any click on the info dialog button opens the confrontations screen.
        activity.openConfrontrations()
    }
}
