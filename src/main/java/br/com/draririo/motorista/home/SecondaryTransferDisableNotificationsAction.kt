package br.com.draririo.motorista.home

import androidx.appcompat.app.AlertDialog

import br.com.draririo.motorista.dialogs.PreCafDialogAction
import br.com.draririo.motorista.storage_from_firebase.DriverRepository

class SecondaryTransferDisableNotificationsAction : PreCafDialogAction {
    override fun onClickButton(dialog: AlertDialog) {
        // Notifications are disabled first, then the dialog is closed.
        DriverRepository.disableNewDeliveriesNotification()

        dialog.dismiss()
    }
}
