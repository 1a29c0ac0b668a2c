/*
 * Gson writes the request body and reads the reply into clazz with the same instance. Volley runs
 * parseNetworkResponse on a worker thread and then deliverResponse on the main thread, which
 * passes the parsed object to responseListener.
 */
package br.com.draririo.motorista.volley

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.nio.charset.Charset

/**
 * A Volley request that sends [body] as JSON and reads the answer as JSON into [clazz].
 */
class GsonRequest<T>(
    method: Int,
    url: String,
    private val clazz: Class<T>,
    private val body: Any?,
    private val responseListener: (T) -> Unit,
    errorListener: (VolleyError) -> Unit
) : Request<T>(method, url, Response.ErrorListener { errorListener(it) }) {
    private val gson = Gson()

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    // When body is null, no payload is sent.
    override fun getBody(): ByteArray? = body?.let { gson.toJson(it).toByteArray(Charsets.UTF_8) }

    override fun deliverResponse(response: T) = responseListener(response)

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
        // The charset comes from the Content-Type header, with UTF-8 when none is named.
        val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")))
        Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: JsonSyntaxException) {
        // Malformed JSON reaches the error listener as a ParseError instead of being thrown.
        Response.error(ParseError(e))
    }
}
