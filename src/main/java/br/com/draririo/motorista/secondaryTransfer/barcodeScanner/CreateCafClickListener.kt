package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.text.Editable
import android.view.View

/** Creates a CAF from the typed code, clears the input and hides the scan hint texts. */
internal class CreateCafClickListener(
    private val fragment: BarcodeScannerFragment,
    private val edit: Editable
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The text is read before clear(), so the new CAF receives the typed code.
        fragment.createNewCaf(edit.toString())
        edit.clear()
        // Null binding or views skip hiding.
        if (fragment.binding?.scanCafText?.visibility == View.VISIBLE) {
            fragment.binding?.scanCafText?.visibility = View.GONE
            fragment.binding?.textView25?.visibility = View.GONE
        }
    }
}
