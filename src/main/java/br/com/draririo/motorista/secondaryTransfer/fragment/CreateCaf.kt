package br.com.draririo.motorista.secondaryTransfer.fragment

import android.content.Context
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.volley.GsonRequest
import br.com.draririo.motorista.volley.VolleyContext
import com.android.volley.Request

/**
 * Posts the AWB list to create a CAF. The success response is not used.
 */
class CreateCaf(
    val context: Context,
    private val awbArray: ArrayList<String>
) {
    var sended = false

    fun send() {
        val url = "https://api.example/develop"
        val method = Request.Method.POST
        val jsonRequestBody = CreateCafRequest(awbs = awbArray)
        val request = GsonRequest(method, url, CreateCafRequest::class.java, jsonRequestBody, { response ->
            // when create Caf was success
        }, { error ->
            // The underlying cause is recorded when present, otherwise the error itself.
            crashlythics().recordException(error.cause ?: error)
        })
        // If getInstance returns null, the request is never queued.
        VolleyContext.getInstance(context)?.addToRequestQueue(request)
    }
}
