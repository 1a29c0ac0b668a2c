package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.text.Editable
import android.view.View

/** Returns the typed barcode and clears the input. */
internal class ReturnBarcodeClickListener(
    private val fragment: BarcodeScannerFragment,
    private val edit: Editable?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With a null edit, toString() gives "null", and nothing is cleared.
        fragment.returnBarcode(edit.toString())
        edit?.clear()
    }
}
