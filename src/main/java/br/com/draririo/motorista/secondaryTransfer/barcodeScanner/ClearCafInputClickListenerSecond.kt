package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.view.View

/** Clears the text from the CAF code input. */
internal class ClearCafInputClickListenerSecond(
    private val fragment: BarcodeScannerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Does nothing when the binding, input or its text is null.
        fragment.binding?.cafCodeInput?.text?.clear()
    }
}
