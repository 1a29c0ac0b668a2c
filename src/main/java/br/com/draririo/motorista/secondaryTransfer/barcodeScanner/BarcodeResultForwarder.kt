package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Forwards barcode results to the underlying [BarcodeCallback]; possible
 * result points are ignored.
 */
internal class BarcodeResultForwarder(
    private val barcodeCallback: BarcodeCallback
) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult) {
        barcodeCallback.barcodeResult(result)
    }

    /**
     * Intermediate scan points are dropped; only decoded results reach the wrapped callback.
     */
    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        // No-op.
    }
}
