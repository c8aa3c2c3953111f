/*
 * Defines a queue of serialised analytics events: set it up, enqueue events, read batches, flush
 * sent entries, then shut it down.
 */
package com.melsania.bifrostlib.services

import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.data.Batch

internal interface EventQueue {

    fun setup()

    fun shutdown()

    val eventsCount: Int

    suspend fun enqueue(events: List<AnalyticsEvent>, eventConstraint: Int): Boolean

    suspend fun batch(maxBatchBufferSize: Long = Long.MAX_VALUE): Batch?

    suspend fun flush(count: Int): Boolean
}
