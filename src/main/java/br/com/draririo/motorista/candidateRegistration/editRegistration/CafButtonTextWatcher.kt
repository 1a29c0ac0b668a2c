package br.com.draririo.motorista.candidateRegistration.editRegistration

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CreateCafPlateInfoDialogBinding

class CafButtonTextWatcher(
    private val customLayout: CreateCafPlateInfoDialogBinding,
    private val fragment: EditCNHFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The button is enabled only when the field holds exactly 11 characters; fewer or more
        // disables it.
        customLayout.createCafButton.isEnabled = customLayout.editPlateCreateCafText.text.length == 11
        // The colour follows the enabled state just assigned, so it is recomputed on every edit.
        when (customLayout.createCafButton.isEnabled) {
            true -> customLayout.createCafButton.setTextColor(
                ResourcesCompat.getColor(fragment.resources,
                    R.color.white, null))
            false -> customLayout.createCafButton.setTextColor(
                ResourcesCompat.getColor(fragment.resources,
                R.color.reverse_collection_blue, null))
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
