package br.com.draririo.motorista.dialogs

import android.app.AlertDialog

import androidx.fragment.app.Fragment

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery

fun Fragment.showTicket(delivery: IDelivery) {
    val builder = AlertDialog.Builder(activity)
    builder.setTitle(this.getString(R.string.ticket_title))
    builder.setMessage(delivery.ticket)
    builder.setPositiveButton(this.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
    val alert = builder.create()
    // Shown unless the activity is finishing; a null activity also passes, since null != true.
    if (activity?.isFinishing != true) alert.show()
}
