/*
 * Contract for turning a queue of stored payloads into one size-limited batch, or null.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.core.PayloadQueue
import com.melsania.bifrostlib.data.Batch

internal interface EventsBatcher {

    fun batch(payloadQueue: PayloadQueue, maxBatchBufferSize: Long): Batch?
}
