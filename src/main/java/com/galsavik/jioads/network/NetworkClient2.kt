/*
 * Sends HTTP requests through one shared Volley queue and reports results to a
 * NetworkTaskListener. sendRequest wraps the body and headers in a StringResponseRequest, sets a
 * per-attempt timeout, and enqueues it. Volley then parses the reply into a trimmed string paired
 * with the response headers. Successes go to deliverSuccess and failures to deliverError. The
 * singleton instance and its lazily built queue are shared by every caller.
 */
package com.galsavik.jioads.network

import android.content.Context
import android.util.Pair
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.Volley
import com.galsavik.jioads.util.Logger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.HashMap

/**
 * Private constructor, so the only way to get an instance is getInstance.
 */
class NetworkClient2 private constructor(private val context: Context) {
    private var queue: RequestQueue? = null

    init {
        queue = requestQueue
    }

    /**
     * Being inner, each request keeps a reference to the client that built it.
     */
    inner class StringResponseRequest(
        method: Int,
        url: String?,
        private val requestHeaders: Map<String, String>?,
        private val requestBody: String?,
        listener: com.android.volley.Response.Listener<Pair<String, Map<String, String>>>,
        errorListener: com.android.volley.Response.ErrorListener?
    ) :
        Request<Pair<String, Map<String, String>>>(method, url, errorListener) {
        private var listener: com.android.volley.Response.Listener<Pair<String, Map<String, String>>> =
            listener

        override fun deliverResponse(response: Pair<String, Map<String, String>>) {
            listener.onResponse(response)
        }

        override fun getBody(): ByteArray? {
            // A null body yields null, which Volley treats as a request without a body.
            return requestBody?.toByteArray(StandardCharsets.UTF_8)
        }

        override fun getHeaders(): MutableMap<String, String> {
            // Null headers become an empty map rather than null.
            return if (requestHeaders == null) HashMap() else requestHeaders as MutableMap<String, String>
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<Pair<String, Map<String, String>>> {
            return try {
                // The charset comes from the response's Content-Type header through
                // HttpHeaderParser, and surrounding whitespace is trimmed from the text.
                val parsed = String(
                    response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers))
                ).trim()
                Response.success(
                    Pair<String, Map<String, String>>(
                        parsed,
                        response.headers
                    ), HttpHeaderParser.parseCacheHeaders(response)
                )
            } catch (e: Exception) {
                // A failure such as an unknown charset name becomes a ParseError with no
                // networkResponse, so deliverError reports it as status 0.
                Response.error(ParseError(e))
            }
        }
    }

    /**
     * Builds the queue on first access from the application context, so the queue does not hold a
     * shorter-lived context.
     */
    val requestQueue: RequestQueue?
        get() {
            if (queue == null) {
                queue = Volley.newRequestQueue(context.applicationContext)
            }
            return queue
        }

    private fun <T> enqueue(req: Request<T>) {
        requestQueue?.add(req)
    }

    fun sendRequest(
        method: Int, url: String?, data: String?,
        requestHeaders: Map<String, String>?, requestTimeOut: Int?,
        networkTaskListener: NetworkTaskListener?
    ) {
        // Both callbacks capture the listener and forward to deliverSuccess or deliverError.
        val request = StringResponseRequest(
            method, url, requestHeaders, data,
            { response -> deliverSuccess(networkTaskListener, response) },
            { error -> deliverError(networkTaskListener, error) })
        // Timeout is given in seconds; a missing or zero value falls back to 20 seconds
        var timeout: Int =
            if (requestTimeOut == null || requestTimeOut != 0) {
                // For example, 5 becomes 5000 ms. Null also reaches this branch and gets 20000.
                if (requestTimeOut != null) requestTimeOut * 1000 else 20000
            } else 20000
        // The timeout applies to each attempt, and Volley's default retry count and backoff
        // multiplier are used.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        enqueue<Pair<String, Map<String, String>>>(request)
    }

    private fun deliverSuccess(
        networkTaskListener: NetworkTaskListener?,
        response: Pair<String, Map<String, String>>
    ) {
        if (networkTaskListener != null) {
            // first is the trimmed body text and second the response headers.
            networkTaskListener.onSuccess(response.first, response.second)
        }
    }

    private fun deliverError(
        networkTaskListener: NetworkTaskListener?, error: VolleyError
    ) {
        if (networkTaskListener != null) {
            val networkResponse = error.networkResponse
            // Present when the server actually answered, so its status code and raw body bytes are
            // passed on.
            if (networkResponse != null) {
                networkTaskListener.onError(
                    networkResponse.statusCode,
                    networkResponse.data
                )
            } else {
                // No server response, as with a timeout or no connection, so status 0 is sent with
                // the error's possibly-null message.
                networkTaskListener.onError(0, error.message)
            }
        }
    }

    companion object {
        private var instance: NetworkClient2? = null

        @JvmStatic
        @Synchronized
        fun getInstance(applicationContext: Context): NetworkClient2? {
            if (instance == null) {
                // Only the first caller's context is kept, and later contexts are ignored.
                instance = NetworkClient2(applicationContext)
            }
            return instance
        }

        @JvmStatic
        val isVolleyAvailable: Boolean
            get() {
                try {
                    // Looks Volley up by class name, answering whether it is on the classpath
                    // without touching the singleton.
                    Class.forName("com.android.volley.toolbox.Volley")
                    Logger.log("Volley library is available")
                    return true
                } catch (e: ClassNotFoundException) {
                    Logger.log("Using Default network library for network call")
                    return false
                }
            }
    }
}
