/*
 * Builds a batch by walking the payload queue with a PayloadWriter that feeds a new
 * BatchPayloadWriter. The writer's items, its accepted payload count and its token are then packed
 * into a Batch.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.core.Crypto
import com.melsania.bifrostlib.core.PayloadQueue
import com.melsania.bifrostlib.data.Batch
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.log
import javax.inject.Inject

internal class EventsBatcherImpl @Inject constructor() : EventsBatcher {

    override fun batch(payloadQueue: PayloadQueue, maxBatchBufferSize: Long): Batch? {
        return try {
            val batchPayloadWriter = BatchPayloadWriter().begin()
            PayloadWriter(
                writer = batchPayloadWriter,
                crypto = Crypto.none(),
                maxBatchBufferSize = maxBatchBufferSize
            ).also { payloadQueue.forEach(it) }
                .run {
                    // cease() runs first and throws when no item was collected. That lands in the
                    // catch below and gives null, so callers must handle a missing batch.
                    Batch(
                        batchPayloadWriter.cease(),
                        payloadCount,
                        batchPayloadWriter.batchToken
                    )
                }
        } catch (throwable: Throwable) {
            // Any failure while reading the queue or building the batch is logged, and no Batch is
            // returned.
            log(cause(TAG, Error.BATCH, throwable))
            null
        }
    }

    companion object {
        private const val TAG = "EventsBatcher"
    }
}
