package br.com.draririo.motorista.candidateRegistration

import android.graphics.Color
import android.view.LayoutInflater
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument
import br.com.draririo.motorista.candidateRegistration.data.VehicleDocumentRegistration
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RefusedItemDialogBinding

/**
 * Shows a refused-document dialog; OK navigates to nextNavItem when set, then dismisses it.
 */
fun RegistrationActivity.refusedItemDialog(
    @IdRes nextNavItem: Int = 0,
    document: RegistrationDocument,
    info: String
) {
    val v = LayoutInflater.from(this).inflate(R.layout.refused_item_dialog, null)

    val builder = AlertDialog.Builder(this, R.style.DialogRegisterStyle)

    builder.setView(v)

    val dialog = builder.create()
    // Back press and outside taps do not close it, so it stays until dismissed.
    dialog.setCancelable(false)

    val binding = RefusedItemDialogBinding.bind(v)

    dialog.show()

    binding.refusedItemImage.setColorFilter(Color.BLACK)
    binding.refusedItemImage.setImageResource(document.imageRefusedIdRes)
    binding.refusedItemTitle.text =
        resources.getString(R.string.refused_item_title, document.documentName)
    binding.refusedItemInfo.text = info

    // The button is nullable in the binding; when absent, no click handler is attached.
    binding.btnRefusedItemOk?.setOnClickListener {
        if (nextNavItem != 0) findNavController(R.id.registration_container).navigate(nextNavItem)
        dialog.dismiss()
    }
}

/**
 * Same dialog for a vehicle document, titled with a fixed label, not a name.
 */
fun RegistrationActivity.refusedCrlvDialog(
    @IdRes nextNavItem: Int = 0,
    document: VehicleDocumentRegistration,
    info: String
) {
    val v = LayoutInflater.from(this).inflate(R.layout.refused_item_dialog, null)

    val builder = AlertDialog.Builder(this, R.style.DialogRegisterStyle)

    builder.setView(v)

    val dialog = builder.create()
    dialog.setCancelable(false)

    val binding = RefusedItemDialogBinding.bind(v)

    dialog.show()

    binding.refusedItemImage.setColorFilter(Color.BLACK)
    binding.refusedItemImage.setImageResource(document.imageRefusedIdRes)
    binding.refusedItemTitle.text = resources.getString(R.string.refused_item_title, "Documento")
    binding.refusedItemInfo.text = info

    binding.btnRefusedItemOk?.setOnClickListener {
        if (nextNavItem != 0) findNavController(R.id.registration_container).navigate(nextNavItem)
        dialog.dismiss()
    }
}
