package br.com.draririo.motorista.core_ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

fun logOutDialog(context: Context, positiveListener: DialogInterface.OnClickListener? = null, negativeListener: DialogInterface.OnClickListener? = null) {
    // The context must be an Activity, or the cast throws; no dialog is shown while the Activity
    // is finishing.
    if (!(context as Activity).isFinishing) {
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.dialog_logout_title))
            setMessage(context.getString(R.string.dialog_logout_message))
            // A null listener leaves the button only dismissing the dialog.
            setPositiveButton(context.getString(R.string.dialog_logout_yes), positiveListener)
            setNegativeButton(context.getString(R.string.dialog_logout_no), negativeListener)
        }.also { builder ->
            builder.create().show()
        }
    }
}
