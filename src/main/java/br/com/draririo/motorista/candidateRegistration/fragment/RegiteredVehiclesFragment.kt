package br.com.draririo.motorista.candidateRegistration.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.res.getIntegerOrThrow
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

/**
 *  Return the style for the status of a vehicle
 */
fun statusStyle(withStatus: WithStatus<VehicleDocument>): Int {
    // A null status gives Pending and an unrecognised one gives Blank; statuses must match
    // exactly, including the accent in "válido".
    return withStatus.status?.let {
        when(it) {
            "verificando" -> R.style.RegistrationItem_Validation_Verifying
            "pendente" -> R.style.RegistrationItem_Validation_Pending
            "válido" -> R.style.RegistrationItem_Validation_Valid
            "recusado" -> R.style.RegistrationItem_Validation_Rejected
            else -> R.style.RegistrationItem_Validation_Blank
        }
    } ?: R.style.RegistrationItem_Validation_Pending
}

/**
 *  Apply a [style] to a [TextView]
 */
internal fun TextView.applyStyle(style: Int) {
    // Styles passed here must define visibility, text and drawableLeft, since the getIndex
    // positions assume all three are present.
    context.theme.obtainStyledAttributes(style,
        intArrayOf(
            android.R.attr.visibility,
            android.R.attr.text,
            android.R.attr.drawableLeft
        )).apply {
        setCompoundDrawablesWithIntrinsicBounds(getDrawable(getIndex(2)), null, null, null)
        text = getString(getIndex(1))
        visibility = when (getIntegerOrThrow(getIndex(0))) {
            View.VISIBLE -> View.VISIBLE
            1 -> View.INVISIBLE
            2 -> View.GONE
            else -> View.INVISIBLE
        }
        recycle()
    }
}
