/*
 * Runs HTTP requests one at a time on a single background thread and reports each outcome to a
 * callback as a NetworkResult. enqueue wraps the call in a Runnable and submits it to the shared
 * single-thread executor, so requests run in submission order and the callback runs on that worker
 * thread, not the caller's. doRequest opens the connection, sets the method, timeouts and headers,
 * writes an optional body and reads the whole response. It then maps the HTTP status, or any
 * thrown exception, to Success or Failure, and disconnects on every path.
 */
package com.galsavik.jioads.jioreel.network

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.util.Utility
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.SSLPeerUnverifiedException

/*
** Simple Http Requester
** Currently allows single request
*/
object NetworkRequester {

    /**
     * Request is queued in a separate thread to avoid network in the main thread
     * @param url URL to call
     * @param requestTimeout timeout period in seconds (default = 8)
     */
    fun enqueue(
        url: String,
        requestTimeout: Int = 8,
        requestType: Int,
        mRequestHeaders: Map<String, String>? = null,
        mData: String? = null,
        networkResult: (NetworkResult) -> Unit
    ) {
        // The blocking network I/O is deferred into a Runnable so it runs on the executor thread
        // and enqueue returns at once.
        val request = Runnable {
            doRequest(
                url,
                requestTimeout,
                requestType,
                mRequestHeaders,
                mData,
                networkResult
            )
        }
        pendingRequest = request
        // With one worker thread, a later request waits until the earlier request's callback has
        // returned.
        executor?.submit(request)
    }

    private var pendingRequest: Runnable? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    @Suppress("BlockingMethodInNonBlockingContext")
    private fun doRequest(
        url: String,
        requestTimeout: Int,
        requestType: Int,
        mRequestHeaders: Map<String, String>?,
        mData: String?,
        networkResult: (NetworkResult) -> Unit
    ) {
        var urlConnection: HttpURLConnection? = null
        try {

            // A URL whose connection is not an HttpURLConnection fails this cast and ends in the
            // generic Exception branch as UNKNOWN_ERROR.
            val connection = URL(url).openConnection() as HttpURLConnection
            urlConnection = connection

            // An unknown requestType makes toHttpMethod throw IllegalStateException, which reaches
            // the last catch and is reported as UNKNOWN_ERROR.
            connection.requestMethod = toHttpMethod(requestType)
            // The timeout is given in seconds and converted to milliseconds, so the default 8
            // becomes 8000 ms for both connect and read.
            connection.connectTimeout = requestTimeout * 1000
            connection.readTimeout = requestTimeout * 1000

            connection.instanceFollowRedirects = true

            connection.useCaches = false

            // Null headers are replaced by an empty map, so the loop then sets nothing.
            for ((key, value) in mRequestHeaders ?: HashMap()) {
                connection.setRequestProperty(key, value)
            }

            connection.doInput = true
            if (mData != null) {
                // doOutput must be set before outputStream is requested, and the body is written
                // and closed before the response is read.
                connection.doOutput = true
                val out = OutputStreamWriter(connection.outputStream)
                out.write(mData)
                out.flush()
                out.close()
            }

            // For 4xx and 5xx statuses HttpURLConnection throws when the input stream is read, so
            // those responses end in the IOException branch rather than the non-200 branch below.
            val inputStream = BufferedReader(InputStreamReader(connection.inputStream))
            val responseString = StringBuffer()
            var line: String? = ""

            // readLine drops line terminators, so a body of "a\nb" is collected as "ab".
            while (inputStream.readLine().also { line = it } != null) {
                responseString.append(line)
            }

            inputStream.close()

            // Only status 200 counts as success; a status such as 204 that still yields a stream
            // is reported as Failure, with the numeric code as the errorCode.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                networkResult(NetworkResult.Success(responseString.toString()))
            } else {
                networkResult(
                    NetworkResult.Failure(
                        connection.responseCode.toString(),
                        responseString.toString()
                    )
                )
            }

        } catch (e: MalformedURLException) {
            // All four specific exceptions caught here extend IOException, so these branches must
            // come before the IOException branch to keep their own error codes.
            networkResult(
                NetworkResult.Failure(
                    JioAdError.JioAdErrorType.MALFORMED_URL.errorCode,
                    JioAdError.JioAdErrorType.MALFORMED_URL.errorMessage + " " + url
                )
            )
        } catch (e: SocketTimeoutException) {
            networkResult(
                NetworkResult.Failure(
                    JioAdError.JioAdErrorType.SOCKET_TIMEOUT.errorCode,
                    JioAdError.JioAdErrorType.SOCKET_TIMEOUT.errorMessage + " " + e.message
                )
            )
        } catch (e: ConnectException) {
            networkResult(
                NetworkResult.Failure(
                    JioAdError.JioAdErrorType.CONNECTION_REFUSED.errorCode,
                    JioAdError.JioAdErrorType.CONNECTION_REFUSED.errorMessage + " " + e.message
                )
            )
        } catch (e: SSLPeerUnverifiedException) {
            networkResult(
                NetworkResult.Failure(
                    JioAdError.JioAdErrorType.PEER_UNVERIFIED.errorCode,
                    JioAdError.JioAdErrorType.PEER_UNVERIFIED.errorMessage + " " + e.message
                )
            )
        } catch (e: IOException) {
            networkResult(
                NetworkResult.Failure(
                    JioAdError.JioAdErrorType.IO_ERROR.errorCode,
                    JioAdError.JioAdErrorType.IO_ERROR.errorMessage + " " + e.message
                )
            )
        } catch (e: Exception) {
            // Catches everything else, including the cast and method-mapping errors above, and
            // appends the stack trace text to the message.
            networkResult(
                NetworkResult.Failure(
                    JioAdError.JioAdErrorType.UNKNOWN_ERROR.errorCode,
                    JioAdError.JioAdErrorType.UNKNOWN_ERROR.errorMessage + " " + Utility.printStacktrace(e)
                )
            )
        } finally {
            // Runs after success and after every failure; urlConnection is still null only if
            // parsing the URL or opening the connection failed.
            urlConnection?.disconnect()
        }
    }

    // -1 is treated as POST
    private fun toHttpMethod(method: Int): String {
        // Codes 0 to 7 map to the standard methods in this order; any other value apart from -1
        // throws.
        return when (method) {
            0 -> "GET"
            1 -> "POST"
            2 -> "PUT"
            3 -> "DELETE"
            4 -> "HEAD"
            5 -> "OPTIONS"
            6 -> "TRACE"
            7 -> "PATCH"
            -1 -> "POST"
            else -> throw IllegalStateException("Unknown method type.")
        }
    }


}
