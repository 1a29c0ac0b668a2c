/*
 * Turns holding a view into a delayed save: pressing a clickable view posts saveSignature to the
 * SignatureView's handler after its time delay, and release or cancel empties that handler's
 * queue.
 */
package br.com.draririo.motorista.signer

import android.view.MotionEvent
import android.view.View
import br.com.draririo.motorista.core_ui.DrawInCanvas
import br.com.draririo.motorista.home.R

/**
 * Holding the finish button for the remote time (time_signature_button_config, in ms) saves the
 * signature and returns it; lifting the finger earlier cancels.
 */
class OkButtonTouchListener(private val signatureView: SignatureView) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> if (view.isClickable) {
                signatureView.handler.postDelayed({ saveSignature(view) }, signatureView.time)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                signatureView.handler.removeCallbacksAndMessages(null)
        }
        // Returning false leaves the button's own press and click handling intact.
        return false
    }

    private fun saveSignature(view: View) {
        signatureView.activity.trackEvent("button_ok_signature", "origin_list")
        val canvas = view.rootView.findViewById<DrawInCanvas>(R.id.sign_canvas)
        val path = signatureView.saveBitmapAsPNG(canvas.image)
        // removeSuffix keeps the folder: "/x/sig.png" with filename "sig.png" gives "/x/".
        signatureView.returnPath(path.removeSuffix(signatureView.filename))
    }
}
