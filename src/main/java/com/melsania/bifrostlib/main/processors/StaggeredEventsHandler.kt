/*
 * Filters, builds and queues analytics events, then uploads them from the staggered queue in
 * batches. enqueue drops filtered-out events, stores the built events and starts a
 * super-properties prefetch for the first event's token. requestBatchUploading holds an atomic
 * flag for one upload cycle. During that cycle, processBatchUploading, upload, handle and flush
 * call one another until the queue empties or a step stops. Tokens of successful uploads are
 * collected during the cycle and cleared at its end; they are also removed from the
 * super-properties store when the caller reports the token as invalidated.
 */
package com.melsania.bifrostlib.main.processors

import androidx.annotation.VisibleForTesting
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.components.EventsBuilder
import com.melsania.bifrostlib.components.EventsFilter
import com.melsania.bifrostlib.controllers.SuperPropertiesStore
import com.melsania.bifrostlib.controllers.bifrostConfigs
import com.melsania.bifrostlib.controllers.bifrostState
import com.melsania.bifrostlib.controllers.isNetworkAvailable
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.data.Batch
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.data.FallbackAction
import com.melsania.bifrostlib.data.constructSuperPropertiesEnrichedBifrostRequest
import com.melsania.bifrostlib.di.StaggeredEventQueue
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.services.EventQueue
import com.melsania.bifrostlib.utils.AnalyticsException
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.bifrostScope
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.constructClientAnalyticsEvent
import com.melsania.bifrostlib.utils.coroutineContext
import com.melsania.bifrostlib.utils.log
import com.melsania.bifrostlib.utils.testMiddleware
import dagger.Reusable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Reusable
internal class StaggeredEventsHandler @Inject constructor(
    private val eventsFilter: EventsFilter,
    private val eventsBuilder: EventsBuilder,
    @StaggeredEventQueue private val eventQueue: EventQueue,
    private val apiManager: ApiManager,
    private val superPropertiesStore: SuperPropertiesStore,
) {

    /**
     * Flag that admits one upload cycle at a time. requestBatchUploading sets it with
     * compareAndSet and resets it in its finally block.
     */
    private val batchUploadProcessLocked = AtomicBoolean(false)

    /**
     * Replaced by each successful enqueue and readable from outside the class.
     */
    var superPropertiesPrefetchJob: Job? = null
        private set

    /**
     * Holds tokens of batches that uploaded successfully in the current cycle. The same token can
     * appear more than once when several batches share it.
     */
    private val uploadedBatchTokens = mutableListOf<String>()

    init {
        // Runs once per instance, before any enqueue, batch or flush call on the queue.
        eventQueue.setup()
    }

    private fun build(events: List<HSEvent>) = events.map(eventsBuilder::build)

    /**
     * An event is dropped when the filter's result is true. Any error the filter returns is
     * logged, whatever the result.
     */
    private fun filter(events: List<HSEvent>) = events.filterNot { event ->
        val (result, error) = eventsFilter.apply(event.name)
        error?.let { log(AnalyticsException.UnsupportedEvent(event, it)) }
        result
    }

    /**
     * Returns true only when at least one event passes the filter and the queue accepts the built
     * events.
     */
    suspend fun enqueue(events: List<HSEvent>): Boolean {
        val filteredEvents = filter(events)
        if (filteredEvents.isEmpty()) {
            return false
        }
        // The middleware receives each surviving event before it is built, with the number 4
        // passed as given.
        testMiddleware?.let { middleware ->
            filteredEvents.forEach { hsEvent ->
                middleware(constructClientAnalyticsEvent(hsEvent.metadata.timestamp, 4, hsEvent))
            }
        }
        val analyticsEvents = build(filteredEvents)
        val enqueued = eventQueue.enqueue(
            analyticsEvents, bifrostConfigs.trackEventConstraint()
        )
        if (enqueued) {
            log(TAG, "staggered events enqueued")
            superPropertiesPrefetchJob = bifrostScope.launch(coroutineContext()) {
                // filteredEvents is non-empty here, so getToken reads the first built event's user
                // token rather than falling back to "".
                val token = getToken(analyticsEvents)
                superPropertiesStore.prefetch(token)
            }
            return true
        }
        log(TAG, "staggered events received, but enqueue failed")
        return false
    }

    /**
     * After removing count events, the cycle continues whenever the flush succeeded and events
     * remain. With a batch size of 50 and 120 queued events, the cycle uploads 50, 50 and then 20,
     * and stops once the count reaches 0.
     */
    private suspend fun flush(count: Int) {
        log(TAG, "staggered events flush count = $count")
        val flushAttemptStatus = eventQueue.flush(count)
        val eventsCount = eventQueue.eventsCount
        if (flushAttemptStatus && eventsCount > 0) {
            log(TAG, "continuing the staggered batch upload process cycle post flush since events count = $eventsCount")
            processBatchUploading()
        } else {
            log(TAG, "discontinuing the staggered batch upload process cycle post flush since events count = $eventsCount")
        }
    }

    @VisibleForTesting
    suspend fun processBatchUploading() {
        val batch = eventQueue.batch(bifrostConfigs.trackEventsBatchSize())
        // A null batch ends the cycle with a logged error and no flush.
        batch ?: run {
            log(AnalyticsException.Unknown(TAG, Error.BATCH, "staggered events batch is null"))
            return
        }
        log(TAG, "staggered events chunk count = ${batch.count}")
        // A blank batch token falls back to the current user token. If both are blank, or there is
        // no network, the cycle ends and the events stay queued.
        val token = batch.token.ifBlank { bifrostState.currentUserToken }
        val networkAvailable = isNetworkAvailable()
        if (token.isBlank() || !networkAvailable) {
            log(TAG, "staggered batch uploading process declined, token = $token, network available = $networkAvailable")
            return
        }
        superPropertiesStore.ensure(token)
        upload(batch, token)
    }

    private suspend fun removeUploadedTokens() {
        uploadedBatchTokens.forEach {
            superPropertiesStore.remove(it)
        }
    }

    suspend fun requestBatchUploading(tokenInvalidated: Boolean): Boolean {
        val eventsCount = eventQueue.eventsCount
        log(TAG, "total staggered events count = $eventsCount")
        // This is a quick pre-check. The compareAndSet below is what decides the race when two
        // callers pass this point together.
        if (eventsCount <= 0 || batchUploadProcessLocked.get()) {
            return false
        }
        val locked = batchUploadProcessLocked.compareAndSet(false, true)
        if (!locked) {
            log(TAG, "can't park another staggered batch upload process cycle while a cycle is already executing")
            return false
        }
        log(TAG, "parking a staggered batch upload process cycle")
        return try {
            processBatchUploading()
            // Reports whether the whole queue was drained, not just the first batch.
            eventQueue.eventsCount == 0
        } finally {
            // The finally block runs even when a step throws, so the flag is always released and
            // the token list always emptied.
            if (tokenInvalidated) {
                removeUploadedTokens()
            }
            uploadedBatchTokens.clear()
            log(TAG, "unparking the staggered batch upload process cycle")
            batchUploadProcessLocked.compareAndSet(true, false)
        }
    }

    private fun getToken(events: List<AnalyticsEvent>): String =
        if (events.isNotEmpty()) { events.first().analyticsTraits.userTraits.token } else { "" }

    private suspend fun handle(
        result: PreciseResult<BifrostResult.Success, BifrostResult.Error>,
        batchCount: Int,
        token: String,
    ) {
        if (result.isSuccess) {
            if (result is PreciseResult.Success) {
                log(TAG, "staggered process status = ${result.successData.status}")
                // flush can start the next batch before this token is added, so tokens from later
                // batches are recorded first.
                flush(batchCount)
                uploadedBatchTokens.add(token)
            }
        } else if (result.isFallback) {
            if (result is PreciseResult.Fallback) {
                with(result.fallbackData) {
                    log(TAG, "staggered: $code, $message, debug = $debug")
                    when (fallback) {
                        // FLUSH discards the batch without recording its token, so that token is
                        // not removed on invalidation.
                        FallbackAction.FLUSH -> {
                            flush(batchCount)
                        }
                        // Nothing is flushed, so the events stay queued and the cycle ends. A
                        // later flush request uploads them again.
                        FallbackAction.BATCH -> {
                            log(
                                TAG,
                                "discontinuing the staggered batch upload process cycle post http $code failure, " +
                                    "events stay queued"
                            )
                        }
                        // As with BATCH, the events stay queued for a later request.
                        FallbackAction.DO_NOTHING -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    private suspend fun upload(batch: Batch, token: String) {
        val payload = batch.payload
        // The stored super properties for this token are merged into the request.
        // processBatchUploading calls ensure(token) before this step.
        val superProperties = superPropertiesStore.get(token)
        val enrichedRequest = payload.constructSuperPropertiesEnrichedBifrostRequest(token, superProperties)
        log(TAG, "staggered payload = {${enrichedRequest.hsAnalyticsEvent}}")
        // Each result the upload flow emits goes to handle. Exceptions from the upload or from
        // nested cycles are logged here instead of being thrown, so requestBatchUploading still
        // returns based on the remaining queue count.
        runCatching {
            apiManager.uploadTrackEvents(enrichedRequest).collect {
                handle(it, batch.count, token)
            }
        }.onFailure { t ->
            log(cause(TAG, throwable = t))
        }
    }

    companion object {
        private const val TAG = "StaggeredEventsHandler"
    }
}
