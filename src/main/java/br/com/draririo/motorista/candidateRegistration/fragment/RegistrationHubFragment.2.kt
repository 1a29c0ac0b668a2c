package br.com.draririo.motorista.candidateRegistration.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.res.getIntegerOrThrow
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration

/**
 * Returns the [String] status of the document
 * @param doc Desired document
 * @see RegistrationDocument
 */
fun Registration.statusDocument(doc: RegistrationDocument) = when(doc) {
    // A missing document gives the string "null", not a null value, because toString on a null
    // receiver returns "null"; every branch below behaves the same way.
    RegistrationDocument.RegisterType -> registerType?.status.toString()
    RegistrationDocument.Email -> email?.status.toString()
    RegistrationDocument.Phone -> phone?.status.toString()
    RegistrationDocument.EmailContact -> email_contact?.status.toString()
    RegistrationDocument.WorkAreas -> workAreas?.status.toString()
    RegistrationDocument.Address -> address?.status.toString()
    RegistrationDocument.Vehicle -> vehicles?.status.toString()
    RegistrationDocument.Selfie -> selfie?.status.toString()
    RegistrationDocument.SelfieWithoutDocument -> selfie?.status.toString()
    RegistrationDocument.CNH -> cnh?.status.toString()
    // CNH takes precedence whenever it exists; the RG status is read only when there is no CNH.
    RegistrationDocument.CNH_RG -> if (cnh != null) cnh?.status.toString() else rg?.status.toString()
    RegistrationDocument.Bike -> bike?.status.toString()
}

/**
 * Return the [String] error of the document
 * @param doc Desired document
 * @see RegistrationDocument
 */
private fun Registration.refusedInfo(doc: RegistrationDocument) = when(doc) {
    RegistrationDocument.RegisterType -> registerType?.error.toString()
    RegistrationDocument.Email -> email?.error.toString()
    RegistrationDocument.Phone -> phone?.error.toString()
    RegistrationDocument.EmailContact -> email_contact?.error.toString()
    RegistrationDocument.WorkAreas -> workAreas?.error.toString()
    RegistrationDocument.Address -> address?.error.toString()
    RegistrationDocument.Vehicle -> vehicles?.error.toString()
    RegistrationDocument.Selfie -> selfie?.error.toString()
    RegistrationDocument.SelfieWithoutDocument -> selfie?.status.toString()
    RegistrationDocument.CNH -> cnh?.error.toString()
    RegistrationDocument.CNH_RG -> if (cnh != null) cnh?.error.toString() else rg?.error.toString()
    RegistrationDocument.Bike -> bike?.status.toString()
}

/**
 * Returns how many times the document was refused, "1" for documents without a count
 * @param doc Desired document
 * @see RegistrationDocument
 */
fun Registration.refusedCount(doc: RegistrationDocument) = when(doc) {
    // RegisterType has no branch here and falls to the else, so it always reports "1"; an absent
    // document reports "null".
    RegistrationDocument.Email -> email?.refusedCount.toString()
    RegistrationDocument.Phone -> phone?.refusedCount.toString()
    RegistrationDocument.EmailContact -> email_contact?.refusedCount.toString()
    RegistrationDocument.WorkAreas -> workAreas?.refusedCount.toString()
    RegistrationDocument.Address -> address?.refusedCount.toString()
    RegistrationDocument.Vehicle -> vehicles?.refusedCount.toString()
    RegistrationDocument.Selfie -> selfie?.refusedCount.toString()
    RegistrationDocument.SelfieWithoutDocument -> selfie?.refusedCount.toString()
    RegistrationDocument.CNH -> cnh?.refusedCount.toString()
    RegistrationDocument.CNH_RG -> if (cnh != null) cnh?.refusedCount.toString() else rg?.refusedCount.toString()
    RegistrationDocument.Bike -> bike?.refusedCount.toString()
    else -> "1"
}

/**
 *  Return the style for a status
 *  @param doc Desired document
 *  @return style resource
 *  @see RegistrationDocument
 *  @see R.style
 */
fun Registration.statusStyle(doc: RegistrationDocument): Int {
    return (when(doc) {
        RegistrationDocument.RegisterType -> registerType
        RegistrationDocument.Email -> email
        RegistrationDocument.Phone -> phone
        RegistrationDocument.EmailContact -> email_contact
        RegistrationDocument.WorkAreas -> workAreas
        RegistrationDocument.Address -> address
        RegistrationDocument.Vehicle -> vehicles
        RegistrationDocument.Selfie -> selfie
        RegistrationDocument.SelfieWithoutDocument -> selfie
        RegistrationDocument.CNH -> cnh
        // Here RG takes precedence as soon as its value is set, and CNH is used otherwise.
        RegistrationDocument.CNH_RG -> if (rg?.value != null) rg else cnh
        RegistrationDocument.Bike -> bike
    })?.status?.let {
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
private fun TextView.applyStyle(style: Int) {
    // Keep these attribute ids in ascending order, as obtainStyledAttributes expects. getIndex
    // counts only attributes the style defines, so positions 0 to 2 match visibility, text and
    // drawableLeft only when the style sets all three.
    context.theme.obtainStyledAttributes(style,
        intArrayOf(
            android.R.attr.visibility,
            android.R.attr.text,
            android.R.attr.drawableLeft
        )).apply {
        setCompoundDrawablesWithIntrinsicBounds(getDrawable(getIndex(2)), null, null, null)
        text = getString(getIndex(1))
        // getIntegerOrThrow throws if the style leaves visibility unset; any value other than the
        // three View constants falls back to INVISIBLE.
        visibility = when (getIntegerOrThrow(getIndex(0))) {
            View.VISIBLE -> View.VISIBLE
            View.INVISIBLE -> View.INVISIBLE
            View.GONE -> View.GONE
            else -> View.INVISIBLE
        }
        // The TypedArray must not be read after recycle, so this stays the last call.
        recycle()
    }
}
