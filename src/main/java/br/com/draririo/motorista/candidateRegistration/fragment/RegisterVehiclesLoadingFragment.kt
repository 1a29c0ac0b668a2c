package br.com.draririo.motorista.candidateRegistration.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.res.getIntegerOrThrow
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

/**
 * Matching is exact and case-sensitive, including the accent in "válido"; any unlisted string
 * falls to the Blank style.
 */
private fun statusStyle(withStatus: WithStatus<VehicleDocument>) =
	when (withStatus.status) {
		"verificando" -> R.style.RegistrationItem_Validation_Verifying
		"pendente" -> R.style.RegistrationItem_Validation_Pending
		"válido" -> R.style.RegistrationItem_Validation_Valid
		"recusado" -> R.style.RegistrationItem_Validation_Rejected
		// A missing status shows as Pending, the same as "pendente".
		null -> R.style.RegistrationItem_Validation_Pending
		else -> R.style.RegistrationItem_Validation_Blank
	}

private fun TextView.applyStyle(style: Int) {

	val styleAttrs = intArrayOf(
		android.R.attr.visibility,
		android.R.attr.text,
		android.R.attr.drawableLeft
	)

	context.theme.obtainStyledAttributes(style, styleAttrs).apply {
		// set up TextView with styles...
		setCompoundDrawablesWithIntrinsicBounds(
			getDrawable(getIndex(2)), null, null, null
		)
		text = getString(getIndex(1))

		// getIntegerOrThrow throws if the style sets no visibility; an integer outside the three
		// View constants becomes INVISIBLE.
		visibility = when (getIntegerOrThrow(getIndex(0))) {
			View.VISIBLE -> View.VISIBLE
			View.INVISIBLE -> View.INVISIBLE
			View.GONE -> View.GONE
			else -> View.INVISIBLE
		}

		// recycle the typed array.
		recycle()
	}
}
