package br.com.draririo.motorista.volley

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley

class VolleyContext private constructor(private var context: Context) {
    private var mRequestQueue: RequestQueue? = null
    private val mImageLoader: ImageLoader

    private val requestQueue: RequestQueue?
        get() {
            // The application context keeps the queue from holding an activity.
            if (mRequestQueue == null) mRequestQueue =
                Volley.newRequestQueue(context.applicationContext)
            return mRequestQueue
        }

    fun <T> addToRequestQueue(requisicao: Request<T>) {
        // 30000 ms timeout with one retry.
        requisicao.retryPolicy = DefaultRetryPolicy(
            TIMEOUT,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue?.add(requisicao)
    }

    fun <T> addToRequestQueue(requisicao: Request<T>, reenvios: Int) {
        requisicao.retryPolicy = DefaultRetryPolicy(
            TIMEOUT,
            reenvios,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue?.add(requisicao)
    }

    /** @param timeout tempo limite em segundos */
    fun <T> addToRequestQueue(requisicao: Request<T>, timeout: Int, reenvios: Int) {
        // The timeout is given in seconds, e.g. 15 becomes 15000 ms.
        requisicao.retryPolicy = DefaultRetryPolicy(
            timeout * 1000,
            reenvios,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue?.add(requisicao)
    }

    val imageLoader: ImageLoader
        get() = mImageLoader

    companion object {
        private const val TIMEOUT = 30 * 1000
        private var mInstance: VolleyContext? = null

        /**
         * Synchronized so concurrent callers get the same instance; the context given on later
         * calls is ignored.
         */
        @Synchronized
        fun getInstance(context: Context): VolleyContext? {
            if (mInstance == null) {
                mInstance = VolleyContext(context)
            }
            return mInstance
        }
    }

    init {
        // The queue must exist before the ImageLoader, which is built on it.
        mRequestQueue = requestQueue
        mImageLoader = ImageLoader(mRequestQueue, object : ImageLoader.ImageCache {
            // With default sizing the cache counts entries, so at most 20 bitmaps stay in memory.
            private val cache = LruCache<String, Bitmap>(20)
            override fun getBitmap(url: String): Bitmap? {
                return cache[url]
            }

            override fun putBitmap(url: String, bitmap: Bitmap) {
                cache.put(url, bitmap)
            }
        })
    }
}
