package com.norbelor.media.internal.obf.cronet

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpUtil
import com.google.common.base.Predicate
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import org.chromium.net.CronetEngine

/**
 * The player's HTTP data source on Cronet (CronetDataSourceFactory): the Cronet engine's
 * connections, with the given timeouts and default headers; a content type the predicate refuses
 * fails the load.
 */
class CronetDataSource(
    private val cronetEngine: CronetEngine,
    private val executor: Executor,
    private val contentTypePredicate: Predicate<String>?,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int,
    private val resetTimeoutOnRedirects: Boolean,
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
            val headers = getResponseHeaders()
            val message = connection.responseMessage
            close()
            throw HttpDataSource.InvalidResponseCodeException(
                code, message, null, headers, dataSpec, errorBody,
            )
        }
        val contentType = connection.contentType
        if (contentType != null && contentTypePredicate != null && !contentTypePredicate.apply(contentType)) {
            close()
            throw HttpDataSource.InvalidContentTypeException(contentType, dataSpec)
        }
        stream = connection.inputStream
        val bytesToSkip = if (code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        try {
            skipFully(stream!!, bytesToSkip)
        } catch (e: IOException) {
            close()
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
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

    private fun skipFully(input: InputStream, count: Long) {
        var remaining = count
        val buffer = ByteArray(4096)
        while (remaining > 0) {
            val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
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
