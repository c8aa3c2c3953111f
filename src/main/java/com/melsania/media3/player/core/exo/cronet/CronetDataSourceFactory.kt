package com.melsania.media3.player.core.exo.cronet

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpUtil
import com.google.common.base.Predicate
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import org.chromium.net.CronetEngine

/**
 * HTTP data sources of the Media3 stack on Cronet: while the wrapper holds an engine, sources use
 * its connections with these timeouts and default headers; without one, the fallback factory's.
 */
class CronetDataSourceFactory(
    private val cronetEngineWrapper: CronetEngineWrapper,
    private val executor: Executor,
    private val contentTypePredicate: Predicate<String>?,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int,
    private val resetTimeoutOnRedirects: Boolean,
    private val fallbackFactory: HttpDataSource.Factory,
) : HttpDataSource.Factory {
    private val defaultRequestProperties = HttpDataSource.RequestProperties()

    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
        this.defaultRequestProperties.clearAndSet(defaultRequestProperties)
        return this
    }

    override fun createDataSource(): HttpDataSource {
        val cronetEngine = cronetEngineWrapper.cronetEngine ?: return fallbackFactory.createDataSource()
        return CronetDataSource(cronetEngine, contentTypePredicate, connectTimeoutMs, readTimeoutMs, defaultRequestProperties)
    }
}

/**
 * The player's HTTP data source on Cronet (media3): the Cronet engine's
 * connections, with the given timeouts and default headers; a content type the predicate refuses
 * fails the load.
 */
internal class CronetDataSource(
    private val cronetEngine: CronetEngine,
        private val contentTypePredicate: Predicate<String>?,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int,
        private val defaultRequestProperties: HttpDataSource.RequestProperties,
) : BaseDataSource(true), HttpDataSource {
    private val requestProperties = HttpDataSource.RequestProperties()
    private var dataSpec: DataSpec? = null
    private var connection: HttpURLConnection? = null
    private var stream: InputStream? = null
    private var opened = false
    private var bytesToRead = 0L
    private var bytesRead = 0L

    override fun getUri(): Uri? = connection?.let { Uri.parse(it.url.toString()) } ?: dataSpec?.uri

    override fun getResponseCode(): Int = connection?.responseCode ?: -1

    override fun getResponseHeaders(): Map<String, List<String>> =
        connection?.headerFields?.filterKeys { it != null } ?: emptyMap()

    override fun setRequestProperty(name: String, value: String) = requestProperties.set(name, value)

    override fun clearRequestProperty(name: String) = requestProperties.remove(name)

    override fun clearAllRequestProperties() = requestProperties.clear()

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        bytesRead = 0
        transferInitializing(dataSpec)
        val connection =
            try {
                connect(dataSpec)
            } catch (e: IOException) {
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
            }
        this.connection = connection
        val code = connection.responseCode
        if (code !in 200..299) {
            val errorBody = try { connection.errorStream?.readBytes() ?: ByteArray(0) } catch (e: IOException) { ByteArray(0) }
            val responseMessage = connection.responseMessage
            val responseHeaders = getResponseHeaders()
            close()
            throw HttpDataSource.InvalidResponseCodeException(
                code, responseMessage, null, responseHeaders, dataSpec, errorBody,
            )
        }
        val contentType = connection.contentType
        if (contentType != null && contentTypePredicate != null && !contentTypePredicate.apply(contentType)) {
            close()
            throw HttpDataSource.InvalidContentTypeException(contentType, dataSpec)
        }
        stream = connection.inputStream
        val bytesToSkip = if (code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        if (bytesToSkip != 0L) {
            try {
                skipFully(stream!!, bytesToSkip)
            } catch (e: IOException) {
                close()
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
            }
        }
        val length = connection.contentLengthLong
        bytesToRead = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else if (length != -1L) length - bytesToSkip else C.LENGTH_UNSET.toLong()
        opened = true
        transferStarted(dataSpec)
        return bytesToRead
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        var toRead = length
        if (bytesToRead != C.LENGTH_UNSET.toLong()) {
            val remaining = bytesToRead - bytesRead
            if (remaining == 0L) return C.RESULT_END_OF_INPUT
            toRead = minOf(length.toLong(), remaining).toInt()
        }
        val read =
            try {
                stream!!.read(buffer, offset, toRead)
            } catch (e: IOException) {
                throw HttpDataSourceException.createForIOException(e, dataSpec!!, HttpDataSourceException.TYPE_READ)
            }
        if (read == -1) return C.RESULT_END_OF_INPUT
        bytesRead += read
        bytesTransferred(read)
        return read
    }

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        try {
            stream?.close()
        } catch (ignored: IOException) {
        }
        connection?.disconnect()
        connection = null
        stream = null
    }

    private fun skipFully(stream: InputStream, count: Long) {
        val buffer = ByteArray(4096)
        var remaining = count
        while (remaining > 0) {
            val read = stream.read(buffer, 0, minOf(remaining, buffer.size.toLong()).toInt())
            if (read == -1) throw EOFException()
            remaining -= read
        }
    }

    private fun connect(dataSpec: DataSpec): HttpURLConnection {
        val connection = cronetEngine.openConnection(URL(dataSpec.uri.toString())) as HttpURLConnection
        connection.connectTimeout = connectTimeoutMs
        connection.readTimeout = readTimeoutMs
        connection.instanceFollowRedirects = true
        val headers = HashMap(defaultRequestProperties.snapshot)
        headers.putAll(requestProperties.snapshot)
        headers.putAll(dataSpec.httpRequestHeaders)
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        HttpUtil.buildRangeRequestHeader(dataSpec.position, dataSpec.length)?.let { connection.setRequestProperty("Range", it) }
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) connection.setRequestProperty("Accept-Encoding", "identity")
        connection.requestMethod = dataSpec.httpMethodString
        dataSpec.httpBody?.let { body ->
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
        }
        connection.connect()
        return connection
    }
}
