package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import android.view.View

/** Does nothing on click. */
internal object NoOpClickListenerFourth : View.OnClickListener {
    /**
     * Intentionally empty: any click on the attached view is ignored.
     */
    override fun onClick(v: View?) {
        // No-op.
    }
}
