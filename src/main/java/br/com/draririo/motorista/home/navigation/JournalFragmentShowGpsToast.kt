package br.com.draririo.motorista.home.navigation

import android.widget.Toast

import br.com.draririo.motorista.home.R

internal class JournalFragmentShowGpsToast(
    private val fragment: JournalFragment
) : (Boolean) -> Unit {
    /**
     * False does nothing. getString needs the fragment to still be attached when called.
     */
    override fun invoke(it: Boolean) {
        if (it) Toast.makeText(
            fragment.context,
            fragment.getString(R.string.enable_gps_workarea),
            Toast.LENGTH_SHORT
        ).show()
    }
}
