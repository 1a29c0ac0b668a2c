package br.com.draririo.motorista.documents.fragments

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CreateCafPlateInfoDialogBinding

class CreateCafPlateTextWatcher(
    private val binding: CreateCafPlateInfoDialogBinding,
    private val fragment: UpdateEditCNHFragment,
) : TextWatcher {
    /**
     * Only afterTextChanged reacts to edits. The other two callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The button is enabled only at exactly 11 characters. Shorter or longer text disables it.
        binding.createCafButton.isEnabled = binding.editPlateCreateCafText.text.length == 11
        // The text colour follows the enabled state: white when enabled, reverse_collection_blue
        // otherwise.
        binding.createCafButton.setTextColor(
            ResourcesCompat.getColor(
                fragment.resources,
                if (binding.createCafButton.isEnabled) R.color.white else R.color.reverse_collection_blue,
                null
            )
        )
    }
}
