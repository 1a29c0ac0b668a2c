package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

/**
 * Empty action for places that require a non-null callback.
 */
internal object ReturnBarcodeEmptyAction : () -> Unit {

    override fun invoke() {
        // Do nothing.
    }

}
