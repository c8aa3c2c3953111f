/*
 * Stores analytics events in a file-backed PayloadQueue and falls back to an in-memory queue when
 * the file cannot be opened. setup must run before any other member, because payloadQueue is
 * lateinit. enqueue, batch and flush all run on one shared single-thread IO dispatcher, so they
 * never touch the queue at the same time. Batching is handed to EventsBatcher, and shutdown closes
 * the queue.
 */
package com.melsania.bifrostlib.services

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.melsania.bifrostlib.components.EventsBatcher
import com.melsania.bifrostlib.core.PayloadQueue
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.data.Batch
import com.melsania.bifrostlib.utils.DispatcherProvider
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.closeQuietly
import com.melsania.bifrostlib.utils.createFile
import com.melsania.bifrostlib.utils.log
import com.melsania.bifrostlib.utils.marshall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

internal class EventQueueImpl(
    private val context: Context,
    private val batcher: EventsBatcher,
    private val fileName: String
) : EventQueue {

    companion object {
        private const val TAG = "EventQueue"
    }

    @VisibleForTesting
    lateinit var payloadQueue: PayloadQueue
    private val singleIOThreadContext: CoroutineDispatcher by lazy { DispatcherProvider.singleIOThread() }

    /**
     * Reads the size directly rather than on the IO dispatcher, and throws if setup has not run.
     */
    override val eventsCount: Int
        get() = payloadQueue.size()

    override suspend fun batch(maxBatchBufferSize: Long): Batch? =
        withContext(singleIOThreadContext) {
            return@withContext batcher.batch(payloadQueue, maxBatchBufferSize)
        }

    override suspend fun enqueue(
        events: List<AnalyticsEvent>,
        eventConstraint: Int
    ): Boolean = withContext(singleIOThreadContext) {
        // Once the queue holds 1000 or more entries, as many entries are removed as are being
        // added. For example, 1000 queued and 20 incoming removes 20. A failed removal is logged
        // and the new events are still added.
        if (payloadQueue.size() >= 1000) {
            try {
                //Remove events equal to batch size
                payloadQueue.remove(events.size)
            } catch (t: Throwable) {
                log(cause(TAG, Error.ENQUEUE, t))
            }
        }
        return@withContext performEnqueue(events, eventConstraint)
    }

    override suspend fun flush(count: Int): Boolean =
        withContext(singleIOThreadContext) {
            // Returns true only if removing count entries did not throw.
            try {
                payloadQueue.remove(count)
                return@withContext true
            } catch (t: Throwable) {
                log(cause(TAG, Error.FLUSH, t))
            }
            return@withContext false
        }

    @Synchronized
    override fun setup() {
        initializeQueue()
    }

    @Synchronized
    override fun shutdown() {
        terminateQueue()
    }

    private fun initializeQueue() {
        try {
            // The queue file lives in an app-private directory named bifrost-disk-queue.
            val rootDir = context.getDir("bifrost-disk-queue", Context.MODE_PRIVATE)
            val file = createFile(rootDir, fileName)
            payloadQueue = PayloadQueue.PersistentQueue.getInstance(file)
        } catch (t: Throwable) {
            log(cause(TAG, Error.QUEUE, t))
            payloadQueue = PayloadQueue.MemoryQueue.getInstance()
        }
    }

    /**
     * Each event is tried on its own, so one bad event is logged and skipped without stopping the
     * rest. The result is true if at least one event was added and false for an empty list.
     */
    private fun performEnqueue(events: List<AnalyticsEvent>, eventConstraint: Int): Boolean {
        var result = false

        val iterator = events.iterator()
        while (iterator.hasNext()) {

            val event = iterator.next()

            try {
                val serialisedEvent = event.marshall()
                val serialisationSize = serialisedEvent.size

                // A serialisation that is empty or larger than eventConstraint is rejected through
                // the catch below.
                if (serialisedEvent.isEmpty() || serialisationSize > eventConstraint) {
                    throw IOException("Dropping the ${getEventType()}event, serialisation size = ${serialisationSize}KB, constraint = ${eventConstraint}KB")
                }
                payloadQueue.add(serialisedEvent)
                if (!result) result = true
            } catch (t: Throwable) {
                log(cause(TAG, Error.ENQUEUE, t))
            }
        }
        return result
    }

    /**
     * Only labels the drop message, and file names other than the two listed give an empty prefix.
     */
    private fun getEventType(): String {
        return when (fileName) {
            "hotstar-bifrost" -> "track-"
            "hotstar-bifrost-heartbeat" -> "hb-"
            else -> ""
        }
    }

    private fun terminateQueue() {
        // Guards against shutdown being called before setup, which would otherwise throw on the
        // lateinit field.
        if (this::payloadQueue.isInitialized) {
            payloadQueue.closeQuietly()
        }
    }
}
