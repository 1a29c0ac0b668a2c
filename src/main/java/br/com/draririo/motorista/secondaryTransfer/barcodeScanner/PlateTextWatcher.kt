package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CreateCafPlateInfoDialogBinding
import br.com.draririo.motorista.utils.hideNull

/** Enables the create button only for a valid plate and updates its text colour. */
internal class PlateTextWatcher(
    private val binding: CreateCafPlateInfoDialogBinding,
    private val fragment: BarcodeScannerFragment
) : TextWatcher {
    /**
     * Only the final text matters, so the earlier callbacks stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The full field is revalidated on every edit, ignoring s, so the button always tracks the
        // current text.
        binding.createCafButton.isEnabled = fragment.validatePlate(
            binding.editPlateCreateCafText.text.toString().hideNull()
        )
        // Enabled shows white text; otherwise reverse_collection_blue, since the second check is
        // always true here.
        if (binding.createCafButton.isEnabled) {
            binding.createCafButton.setTextColor(
                ResourcesCompat.getColor(fragment.resources, R.color.white, null)
            )
        } else if (binding.createCafButton.isEnabled.not()) {
            binding.createCafButton.setTextColor(
                ResourcesCompat.getColor(
                    fragment.resources,
                    R.color.reverse_collection_blue,
                    null
                )
            )
        }
    }
}
