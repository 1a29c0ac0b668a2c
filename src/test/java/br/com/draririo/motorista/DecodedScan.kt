package br.com.draririo.motorista

import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The camera's part of a scan: hands the scanner view a decoded code the way its decoder thread
 * does (a zxing_decode_succeeded message to the view's result handler), so the view's own decode
 * mode and the app's callback run as on a device.
 */
fun DecoratedBarcodeView.handDecodedCode(code: String) {
    val handler = BarcodeView::class.java.getDeclaredField("resultHandler")
        .apply { isAccessible = true }.get(barcodeView) as Handler
    Message.obtain(
        handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
        BarcodeResult(Result(code, null, null, BarcodeFormat.CODE_128), null)
    ).sendToTarget()
}
