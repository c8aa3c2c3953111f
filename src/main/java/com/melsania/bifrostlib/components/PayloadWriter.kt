/*
 * Visits each queued payload, decrypts it and hands its bytes to a BatchPayloadWriter. It keeps a
 * running byte total under maxBatchBufferSize and counts the payloads the writer reports as
 * accepted.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.core.Crypto
import com.melsania.bifrostlib.core.PayloadQueue
import java.io.IOException
import java.io.InputStream

internal class PayloadWriter(
    private val writer: BatchPayloadWriter,
    private val crypto: Crypto,
    private val maxBatchBufferSize: Long
) : PayloadQueue.ElementVisitor {

    private var _payloadCount: Int = 0

    val payloadCount: Int
        get() = _payloadCount

    /**
     * Sum of the lengths of all payloads let through so far, including ones the writer rejected.
     */
    private var _size: Int = 0

    @Throws(IOException::class)
    override fun read(stream: InputStream, length: Int): Boolean {
        crypto.decrypt(stream).also {
            val totalBytesWritten = _size + length
            // A payload that would push the total past the limit returns false without being read
            // or counted. For example, with a limit of 100 and a total of 80, a length of 30 gives
            // 110 and stops.
            if (totalBytesWritten > maxBatchBufferSize) {
                return false
            } else {
                _size = totalBytesWritten
            }
            val payload = ByteArray(length)
            it.read(payload, 0, length)
            return writer.emitPayloadObject(payload).also { result ->
                if (result) {
                    _payloadCount++
                }
            }
        }
    }
}
