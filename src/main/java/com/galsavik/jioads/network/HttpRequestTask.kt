/*
 * Performs one HTTP request with HttpURLConnection and reports the outcome to a
 * NetworkTaskListener. execute chooses the thread: a single-use executor when
 * backgroundThreadNeeded is true or the caller is on the main looper, otherwise the calling
 * thread. sendRequest stores the status, body and headers in fields, which notifyListener and
 * notifyError then read. When an executor ran the request, callbacks are posted back to the main
 * looper. cancel clears the listener so that later results are dropped.
 */
package com.galsavik.jioads.network

import android.os.Handler
import android.os.Looper
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLPeerUnverifiedException

internal class HttpRequestTask(
	private val requestMethod: Int,
	private val requestBody: String?,
	private val requestHeaders: HashMap<String, String>?,
	requestTimeOut: Int?,
	private var listener: NetworkTaskListener?,
	private val backgroundThreadNeeded: Boolean?
) {

	private var responseCode: Int = 0
	private var responseBody: Any? = null
	private var responseHeaders: Map<String, List<String>> = HashMap()
	private var jioDataHeader: String? = ""
	private var errorMessage: String? = null
	/**
	 * Takes the timeout in seconds, so 5 gives 5000 ms, while null or 0 gives 20000 ms; the same
	 * value is used for both connect and read.
	 */
	private var timeoutMillis: Int = requestTimeOut?.takeIf { it != 0 }?.let { it * 1000 } ?: 20000
	/**
	 * Set only on the main-looper path, so sendRequest knows to post its callbacks back to the
	 * main thread.
	 */
	private var mainThreadCall = false

	companion object {
		private var defaultText: String = ""
	}

	private var pendingTask: Runnable? = null
	private var executor: ExecutorService? = null

	private fun createExecutor(): ExecutorService {
		return Executors.newSingleThreadExecutor()
	}

	/**
	 * Each executor is shut down right after submit so its thread ends after the single task, but
	 * it is kept in a field so cancel can still call shutdownNow on it.
	 */
	fun execute(url: String?) {
		when {
			backgroundThreadNeeded == true -> {
				val executor = createExecutor()
				this.executor = executor
				pendingTask = Runnable { sendRequestOnThread(url) }
				executor.submit(pendingTask)
				executor.shutdown()
			}
			// Android rejects network I/O on the main thread, so a call from the main looper is
			// moved onto a worker thread.
			Looper.myLooper() == Looper.getMainLooper() -> {
				mainThreadCall = true
				val runnable = Runnable { sendRequestAsync(url) }
				val executor = createExecutor()
				this.executor = executor
				executor.submit(runnable)
				executor.shutdown()
			}
			else -> sendRequest(url)
		}
	}

	private fun sendRequestOnThread(url: String?) {
		sendRequest(url)
	}

	private fun sendRequestAsync(url: String?) {
		sendRequest(url)
	}


	private fun sendRequest(url: String?) {
		// Check if URL is null or empty; if so, don't proceed.
		if (url.isNullOrEmpty()) return

		var responseStream: InputStream? = null
		var errorStream: InputStream? = null
		var connection: HttpURLConnection? = null
		var isSuccess: Boolean = false

		try {
			val startTime: Long = System.currentTimeMillis()
			connection = URL(url).openConnection() as HttpURLConnection
			connection?.apply {
				// toMethodName throws IllegalStateException for unknown codes; the generic
				// Exception handler below catches it.
				requestMethod = toMethodName(this@HttpRequestTask.requestMethod)
				connectTimeout = timeoutMillis
				readTimeout = timeoutMillis
				instanceFollowRedirects = true
				useCaches = false

				requestHeaders?.forEach { header ->
					setRequestProperty(header.key, header.value)
				}

				doInput = true
				// A non-null body switches the connection to output mode and is written and closed
				// before responseCode is read, which is what sends the request.
				requestBody?.let {
					doOutput = true
					OutputStreamWriter(this.outputStream).apply {
						write(it)
						flush()
						close()
					}
				}
			}

			val firstResponseCode: Int = connection?.responseCode ?: 0

			// Only one 301/302/303 hop is handled here. The new connection gets the timeouts and
			// headers again but no method or body. A missing Location yields "", and URL("")
			// throws MalformedURLException.
			if (
				firstResponseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
				firstResponseCode == HttpURLConnection.HTTP_MOVED_PERM ||
				firstResponseCode == HttpURLConnection.HTTP_SEE_OTHER
			) {
				val newUrl: String = connection?.getHeaderField("Location") ?: ""
				connection?.inputStream?.close()
				connection?.disconnect()

				connection = URL(newUrl).openConnection() as HttpURLConnection
				connection?.connectTimeout = timeoutMillis
				connection?.readTimeout = timeoutMillis
				requestHeaders?.forEach { header ->
					connection?.setRequestProperty(header.key, header.value)
				}
			}
			connection?.connect()
			responseCode = connection?.responseCode ?: 0
			val endTime: Long = System.currentTimeMillis()
			Logger.instance.logDebug("N/w Latency in MS: ${endTime - startTime}")
			Logger.instance.logDebug("Requested URL HTTP statusCode = $responseCode")

			// Statuses of 400 and above are read from errorStream, which can be null when there is
			// no body, leaving responseBody null.
			responseStream = if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
				connection?.errorStream
			} else {
				connection?.inputStream
			}
			responseHeaders = connection?.headerFields ?: HashMap()
			jioDataHeader = connection?.getHeaderField(Constants.ResponseHeaderKeys.JIO_DATA.responseHeader)
			val headers: HashMap<String, String> = extractHeaders(responseHeaders)
			Utility.mergeHeaders(jioDataHeader, headers)
			// Gzip-encoded bodies are wrapped so readStream sees decompressed text.
			errorStream = if ((connection?.contentEncoding != null) &&
				"gzip".equals(connection.contentEncoding, ignoreCase = true)
			) {
				GZIPInputStream(responseStream)
			} else {
				responseStream
			}

			errorStream?.let {
				responseBody = readStream(it)
			}

			// isSuccess below only means no exception was thrown; HTTP error statuses still reach
			// notifyListener.
			if (backgroundThreadNeeded == true || mainThreadCall) {
				Handler(Looper.getMainLooper()).post {
					notifyListener(headers)
				}
			} else {
				notifyListener(headers)
			}
			isSuccess = true

		} catch (socketTimeoutException: SocketTimeoutException) {
			// The specific IOException subclasses must stay above the IOException handler, or
			// their messages would never be chosen.
			errorMessage = "Socket Timeout while network call " + socketTimeoutException.message
		} catch (connectException: ConnectException) {
			errorMessage = "Unable to connect while network call. " + connectException.message
		} catch (sslPeerUnverifiedException: SSLPeerUnverifiedException) {
			errorMessage =
				"SSLPeerUnverifiedException while network call. " + sslPeerUnverifiedException.message
		} catch (malformedURLException: MalformedURLException) {
			errorMessage = "Malformed URL Observed: $url"
		} catch (ioException: IOException) {
			errorMessage = "IOException while network call. "
		} catch (e: Exception) {
			errorMessage = "Unknown exception while network call." +
					Utility.printStacktrace(e) + " "
		} finally {
			responseStream?.close()
			errorStream?.close()
			connection?.disconnect()
		}

		if (isSuccess) return

		// The failure path clears the listener after reporting, so no further callbacks are made
		// for this task.
		if (backgroundThreadNeeded == true || mainThreadCall) {
			Handler(Looper.getMainLooper()).post {
				notifyError()
				listener = null
			}
		} else {
			notifyError()
			listener = null
		}
	}

	/**
	 * Rejoins lines with "\n", so "a\r\nb" becomes "a\nb\n". On an IOException the text read so
	 * far is returned.
	 */
	private fun readStream(stream: InputStream): String {
		val result = StringBuilder()
		var bufferedReader : BufferedReader? = null
		try {
			var line: String?
			var rd: BufferedReader? = BufferedReader(InputStreamReader(stream))
			bufferedReader = rd
			line = rd?.readLine()
			while (line != null) {
				result.append(line)
				result.append("\n")
				line = rd?.readLine()
			}

		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			try {
				bufferedReader?.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
		return result.toString()
	}

	/**
	 * Keeps only the first value of each header, so a header with values [x, y] maps to x, and one
	 * with an empty list is dropped.
	 */
	private fun extractHeaders(headersMap: Map<String, List<String>>?): HashMap<String, String> {
		val headers = HashMap<String, String>()
		headersMap?.keys?.forEach { key ->
			val value = headersMap[key]
			if (!value.isNullOrEmpty()) {
				headers[key] = value[0]
			}
		}
		return headers
	}

	/**
	 * A 200 with a body goes to onSuccess. Any other nonzero code with a body goes to onError with
	 * that body, for example 201 with "ok" gives onError(201, "ok\n"). Otherwise onError receives
	 * errorMessage, which is still null on this path.
	 */
	private fun notifyListener(hashMap: HashMap<String, String>) {
		listener?.apply body@{
			if (responseCode == HttpURLConnection.HTTP_OK && responseBody != null) {
				onSuccess(responseBody.toString(), hashMap)
				return@body
			}

			if (responseCode != 0 && responseBody != null) {
				onError(responseCode, responseBody.toString())
				return@body
			}
			onError(responseCode, errorMessage)
		}
	}

	/**
	 * responseCode stays 0 when the exception came before any status was read, so the message set
	 * by the catch blocks is reported instead.
	 */
	private fun notifyError() {
		if (responseCode != 0 && responseBody != null) {
			listener?.onError(responseCode, responseBody.toString())
		} else {
			listener?.onError(responseCode, errorMessage)
		}
	}

	/**
	 * Both -1 and 1 map to POST.
	 */
	fun toMethodName(method: Int): String {
		return when (method) {
			-1, 1 -> "POST"
			0 -> "GET"
			2 -> "PUT"
			3 -> "DELETE"
			4 -> "HEAD"
			5 -> "OPTIONS"
			6 -> "TRACE"
			7 -> "PATCH"
			else -> throw IllegalStateException("Unknown method type.")
		}
	}

	/**
	 * Does nothing unless mayInterruptIfRunning is true. The listener is cleared before
	 * shutdownNow, so any callback that runs afterwards finds no listener.
	 */
	fun cancel(mayInterruptIfRunning: Boolean) {
		if (mayInterruptIfRunning) {
			try {
				listener = null
				executor?.shutdownNow()
			} catch (ex: InterruptedException) {
				Logger.instance.logErrorMessage("Interrupted exception in Network task cancel")
			} catch (e: Exception) {
				Logger.instance.logErrorMessage("Exception in Network task cancel")
			}
		}
	}
}
