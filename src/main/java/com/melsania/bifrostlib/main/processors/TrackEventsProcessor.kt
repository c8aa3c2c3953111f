/*
 * Gathers relayed events into a queue and uploads them in batches, each batch enriched with the
 * super-properties of its user token. setup opens the queue, collects the relayer's event flow and
 * the scheduler's tick flow, and starts the scheduler; shutdown undoes these steps in reverse
 * order. An upload is requested when a tick arrives or when the queue reaches its buffer limit
 * after an enqueue. An upload cycle takes a lock, builds a batch, resolves the token, ensures
 * super-properties, uploads, and on success flushes the batch. After a flush, the cycle runs again
 * while events remain, so one lock covers the whole backlog.
 */
package com.melsania.bifrostlib.main.processors

import androidx.annotation.VisibleForTesting
import com.melsania.bifrostlib.api.HSAnalyticsNonFatal
import com.melsania.bifrostlib.api.SuperPropertiesCacheMissingException
import com.melsania.bifrostlib.components.EventsRelayer
import com.melsania.bifrostlib.components.ScheduledExecutor
import com.melsania.bifrostlib.controllers.SuperPropertiesStore
import com.melsania.bifrostlib.controllers.bifrostConfigs
import com.melsania.bifrostlib.controllers.bifrostState
import com.melsania.bifrostlib.controllers.isNetworkAvailable
import com.melsania.bifrostlib.data.Batch
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.data.FallbackAction
import com.melsania.bifrostlib.data.Relay
import com.melsania.bifrostlib.data.constructSuperPropertiesEnrichedBifrostRequest
import com.melsania.bifrostlib.di.TrackEventQueue
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.services.EventQueue
import com.melsania.bifrostlib.utils.AnalyticsException
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.bifrostScope
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.coroutineContext
import com.melsania.bifrostlib.utils.log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TrackEventsProcessor @Inject constructor(
    override val eventsRelayer: EventsRelayer,
    @TrackEventQueue override val eventQueue: EventQueue,
    override val apiManager: ApiManager,
    override val superPropertiesStore: SuperPropertiesStore,
    private val nonFatal: HSAnalyticsNonFatal
) : ScheduledEventsProcessor {

    /**
     * Both job references are kept so that cancelSubscriptions can stop the two collectors, and a
     * later setup replaces them.
     */
    private var periodicJob: Job? = null
    private var relayJob: Job? = null
    /**
     * The scheduler is fetched on first use, which is executeScheduler or the tick collector.
     */
    private val scheduler: ScheduledExecutor by lazy { ScheduledExecutor.get() }
    /**
     * Starts as true so the first setup opens the queue; the compare-and-set pairs let setup and
     * shutdown each run only once per open or close. It also gates requestBatchUploading.
     */
    private val isEventQueueClosed: AtomicBoolean = AtomicBoolean(true)
    /**
     * True while an upload cycle runs, so at most one cycle runs at a time.
     */
    private val batchUploadProcessLocked = AtomicBoolean(false)
    /**
     * Remembers the token whose super-properties were last ensured, so the previous token's cache
     * entry is removed when the token changes.
     */
    private var lastSuperPropertiesEnsuredToken: String = ""

    override fun setup() {
        // A second setup without a shutdown in between does nothing.
        if (isEventQueueClosed.compareAndSet(true, false)) {
            eventQueue.setup()
            addSubscriptions()
            executeScheduler()
        }
    }

    override fun shutdown() {
        // The scheduler is stopped first, then the collectors are cancelled, then the queue is
        // shut down, which is the reverse of setup.
        if (isEventQueueClosed.compareAndSet(false, true)) {
            exemptScheduler()
            cancelSubscriptions()
            eventQueue.shutdown()
        }
    }

    private fun addSubscriptions() {
        relayJob = bifrostScope.launch(coroutineContext()) {
            eventsRelayer.eventsFlow.collect { event ->
                enqueue(event)
            }
        }

        periodicJob = bifrostScope.launch(coroutineContext()) {
            scheduler.tickFlow.collect { millisElapsed ->
                log(
                    tag = TAG,
                    msg = "scheduler prompts with a batch upload request post $millisElapsed milliseconds"
                )
                // Ticks always request an upload, and requestBatchUploading drops the request if
                // the queue is closed, a cycle is running, or the queue is empty.
                requestBatchUploading()
            }
        }
    }

    private fun cancelSubscriptions() {
        // Only jobs that are still active are cancelled; a null or finished job is skipped.
        if (relayJob?.isActive == true) {
            relayJob?.cancel(CancellationException("Cancelling the relay job!"))
        }

        if (periodicJob?.isActive == true) {
            periodicJob?.cancel(CancellationException("Cancelling the periodic job!"))
        }
    }

    /**
     * To enqueue [Relay] in the event queue.
     */
    private fun enqueue(relay: Relay) {
        // Only relays of event type 1 with a non-empty event list are queued; all others are
        // dropped without logging. Because `and` does not short-circuit, both sides are evaluated.
        if ((relay.eventType == 1) and !relay.events.isEmpty()) {
            // Each relay is enqueued in its own coroutine, so the collector moves on at once; this
            // code does not enforce any order between relays.
            bifrostScope.launch(coroutineContext()) {
                val isEnqueued =
                    eventQueue.enqueue(
                        events = relay.events,
                        eventConstraint = bifrostConfigs.trackEventConstraint()
                    )
                // The token is prefetched whether or not the enqueue succeeded.
                superPropertiesStore.prefetch(relay.relayedEventsToken)
                // For example, with a limit of 50 and 50 events queued, an upload is requested; if
                // the enqueue returned false, no request is made even over the limit.
                if (exceedsBuffer() and isEnqueued) {
                    log(
                        tag = TAG,
                        msg = "buffer limit criteria triggers a batch upload request post enqueue"
                    )
                    requestBatchUploading()
                }
            }
        }
    }

    private fun exceedsBuffer(): Boolean {
        // Uses >=, so reaching the limit exactly counts as exceeding it.
        return eventQueue.eventsCount >= bifrostConfigs.batchBufferLimit()
    }

    private fun executeScheduler() {
        // The first tick comes at once if the queue is already at its limit during setup;
        // otherwise it waits one batch frequency. The trailing lambda also returns batchFrequency.
        scheduler.schedule(
            initialDelay =
            if (exceedsBuffer()) {
                0
            } else {
                bifrostConfigs.batchFrequency()
            }
        ) {
            bifrostConfigs.batchFrequency()
        }
    }

    private fun exemptScheduler() {
        scheduler.cancel()
    }

    /**
     * For example, 120 queued events with a batch size of 50 upload 50, 50 and then 20; after the
     * third flush the count is 0 and the cycle ends.
     */
    private suspend fun flush(batchCount: Int) {
        log(tag = TAG, msg = "track events flush count = $batchCount")
        val isFlushed = eventQueue.flush(batchCount)
        val eventsCount = eventQueue.eventsCount
        val isReuploadable = isFlushed and (eventsCount > 0)
        if (isReuploadable.not()) {
            log(
                tag = TAG,
                msg = "discontinuing to park the batch upload process " +
                    "cycle post flush since events count = $eventsCount"
            )
        } else {
            log(
                tag = TAG,
                msg = "continuing to park the batch upload process " +
                    "cycle post flush since events count = $eventsCount"
            )
            // Recursion keeps the next batch inside the same locked cycle.
            processBatchUploading()
        }
    }

    private suspend fun handle(
        result: PreciseResult<BifrostResult.Success, BifrostResult.Error>,
        batchCount: Int
    ) {
        // A Success result flushes the batch. A Fallback result flushes it only for FLUSH, so
        // those events are dropped without a successful upload. Any other result leaves the queue
        // untouched.
        when {
            result.isSuccess -> {
                if (result is PreciseResult.Success) {
                    log(
                        tag = TAG,
                        msg = "track process status = ${result.successData.status}"
                    )
                    flush(batchCount)
                }
            }

            result.isFallback -> {
                if (result is PreciseResult.Fallback) {
                    val data = result.fallbackData
                    log(tag = TAG, msg = "${data.code}, ${data.message}, debug = ${data.debug}")
                    when (data.fallback) {
                        FallbackAction.FLUSH -> flush(batchCount)
                        FallbackAction.BATCH -> {
                            log(
                                tag = TAG,
                                msg = "discontinuing to park the batch upload process " +
                                    "cycle post http ${data.code} failure, events stay queued"
                            )
                            // Nothing is flushed here, so the events stay queued and the cycle
                            // ends. A later tick or buffer trigger uploads them again.
                        }

                        FallbackAction.DO_NOTHING -> Unit
                    }
                }
            }
        }
    }

    /**
     * When the token changes, the old token's entry is removed before the switch; ensure then runs
     * on every call, even with an unchanged token.
     */
    private suspend fun manageSuperProperties(superPropertiesEnsuringToken: String) {
        if (superPropertiesEnsuringToken != lastSuperPropertiesEnsuredToken) {
            superPropertiesStore.remove(lastSuperPropertiesEnsuredToken)
            lastSuperPropertiesEnsuredToken = superPropertiesEnsuringToken
        }
        superPropertiesStore.ensure(token = superPropertiesEnsuringToken)
    }

    private fun requestBatchUploading() {
        if (isEventQueueClosed.get()) {
            log(tag = TAG, msg = "event queue shut-down, can't batch now")
            return
        }

        val totalPayloads = eventQueue.eventsCount
        log(tag = TAG, msg = "total track events count = $totalPayloads")
        // This cheap check avoids launching a coroutine; the lock itself is taken inside it,
        // because two callers may both pass this read.
        val isBatchUploadProcessUnlocked = batchUploadProcessLocked.get().not()
        val canUploadBatch = isBatchUploadProcessUnlocked and (totalPayloads > 0)
        if (canUploadBatch.not()) return

        bifrostScope.launch(coroutineContext()) {
            if (batchUploadProcessLocked.compareAndSet(false, true).not()) {
                log(
                    tag = TAG,
                    msg = "can't park another batch upload process cycle while a cycle is already executing"
                )
                return@launch
            }
            log(tag = TAG, msg = "parking a batch upload process cycle")
            // The finally block releases the lock even when an upload throws or the coroutine is
            // cancelled.
            try {
                processBatchUploading()
            } finally {
                log(tag = TAG, msg = "unparking the batch upload process cycle")
                batchUploadProcessLocked.compareAndSet(true, false)
            }
        }
    }

    private suspend fun upload(batch: Batch, token: String) {
        val payload = batch.payload
        val superProperties = superPropertiesStore.get(token)
        // The non-fatal is reported only when the cache misses and the config enables it. The
        // request is built anyway, with null super-properties.
        if ((superProperties == null) and bifrostConfigs.logSuperPropertiesNonFatal()) {
            nonFatal.log(
                SuperPropertiesCacheMissingException(
                    "Super-properties missing in cache. Payload [${batch.getPayloadInfo()}]."
                )
            )
        }
        val request = payload.constructSuperPropertiesEnrichedBifrostRequest(token, superProperties)
        log(tag = TAG, msg = "payload = {${request.hsAnalyticsEvent}}")
        // Errors from the upload flow or from handle are logged and swallowed, so the batch stays
        // queued and the cycle ends.
        try {
            apiManager.uploadTrackEvents(request).collect { result ->
                handle(result, batch.count)
            }
        } catch (cause: Throwable) {
            log(cause(tag = TAG, throwable = cause))
        }
    }

    @VisibleForTesting
    suspend fun processBatchUploading() {
        // A null batch is logged as an error and ends the cycle without an upload.
        val batch = eventQueue.batch(bifrostConfigs.trackEventsBatchSize())
        if (batch == null) {
            log(
                AnalyticsException.Unknown(
                    error = Error.BATCH,
                    tag = TAG,
                    message = "track events batch is null"
                )
            )
            return
        }

        log(tag = TAG, msg = "track events chunk count = ${batch.count}")
        var token = batch.token

        // A batch without its own token falls back to the current user's token.
        if (token.isBlank()) token = bifrostState.currentUserToken
        val networkAvailable = isNetworkAvailable()

        // With a blank token or no network, the batch stays queued until a later tick or buffer
        // trigger.
        if (token.isBlank().or(networkAvailable.not())) {
            // The user token is not written to the log, only whether it is present.
            val tokenState = if (token.isBlank()) "<blank>" else "<redacted>"
            log(
                tag = TAG,
                msg = "uploading process declined, token = $tokenState, network available = $networkAvailable"
            )
            return
        }

        // Super-properties are ensured before upload reads them through get; if they are still
        // missing, upload reports a non-fatal.
        manageSuperProperties(token)
        upload(batch = batch, token = token)
    }

    companion object {
        private const val TAG = "TrackEventsProcessor"
    }
}
