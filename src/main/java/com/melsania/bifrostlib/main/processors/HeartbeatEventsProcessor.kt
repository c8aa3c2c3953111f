/*
 * Queues heartbeat relays and uploads them in batches, one upload cycle at a time. setup opens the
 * queue, subscribes to the relayer's event flow and the scheduler's tick flow, and requests a
 * first upload; shutdown undoes this. Each cycle takes a batch, resolves a token, checks the
 * network, adds super properties to the payload and passes each API result to handle. On success,
 * handle flushes the sent chunk and re-evaluates the scheduler frequency. batchUploadProcessLocked
 * keeps cycles from overlapping, and isEventQueueClosed refuses requests until setup runs.
 */
package com.melsania.bifrostlib.main.processors

import com.melsania.bifrostlib.components.EventsRelayer
import com.melsania.bifrostlib.components.ScheduledExecutor
import com.melsania.bifrostlib.controllers.bifrostConfigs
import com.melsania.bifrostlib.controllers.bifrostState
import com.melsania.bifrostlib.controllers.isNetworkAvailable
import com.melsania.bifrostlib.controllers.SuperPropertiesStore
import com.melsania.bifrostlib.data.Batch
import com.melsania.bifrostlib.data.constructSuperPropertiesEnrichedBifrostRequest
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.data.FallbackAction
import com.melsania.bifrostlib.data.Relay
import com.melsania.bifrostlib.di.HeartbeatEventQueue
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.services.EventQueue
import com.melsania.bifrostlib.utils.AnalyticsException
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.bifrostScope
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.coroutineContext
import com.melsania.bifrostlib.utils.log

import dagger.Reusable

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Reusable
internal class HeartbeatEventsProcessor @Inject constructor(
        override val eventsRelayer: EventsRelayer,
        @HeartbeatEventQueue
        override val eventQueue: EventQueue,
        override val apiManager: ApiManager,
        override val superPropertiesStore: SuperPropertiesStore
) : ScheduledEventsProcessor {

    companion object {
        private const val TAG = "HeartbeatEventsProcessor"
    }

    /**
     * Both jobs are kept so that cancelSubscriptions can stop them; a later setup replaces them
     * with new jobs.
     */
    private var relayJob: Job? = null
    private var periodicJob: Job? = null

    internal val scheduler: ScheduledExecutor by lazy { ScheduledExecutor.get() }

    /**
     * Starts true, so requests are refused before setup; only the compareAndSet calls in setup and
     * shutdown flip it, so each transition runs once.
     */
    private val isEventQueueClosed = AtomicBoolean(true)

    /**
     * True while an upload cycle runs. It is set and cleared only inside the coroutine launched by
     * requestBatchUploading, and the clear sits in a finally block.
     */
    internal val batchUploadProcessLocked = AtomicBoolean(false)

    private fun addSubscriptions() {
        relayJob = bifrostScope.launch(coroutineContext()) {
            eventsRelayer.eventsFlow.collect {
                enqueue(it)
            }
        }

        periodicJob = bifrostScope.launch(coroutineContext()) {
            scheduler.tickFlow.collect {
                log(TAG, "scheduler prompts with a batch upload request post $it milliseconds")
                requestBatchUploading()
            }
        }
    }

    private fun cancelSubscriptions() {
        // Only active jobs are cancelled; the references are kept and are overwritten by the next
        // addSubscriptions.
        relayJob?.also { if (it.isActive) it.cancel(CancellationException("Cancelling the relay job!")) }
        periodicJob?.also { if (it.isActive) it.cancel(CancellationException("Cancelling the periodic job!")) }
    }

    internal fun enqueue(relay: Relay) {
        // only non-empty relays of event type 3 (heartbeat) are queued here
        if ((relay.eventType != 3) or relay.events.isEmpty()) return

        val enqueuingContext = coroutineContext()
        bifrostScope.launch(enqueuingContext) {
            eventQueue.enqueue(relay.events, bifrostConfigs.hbEventConstraint())
            superPropertiesStore.prefetch(relay.relayedEventsToken)
            // While the scheduler runs, its ticks drive uploads, so enqueuing alone requests a
            // cycle only when no scheduler is active.
            if (!scheduler.isEnabled()) {
                log(TAG, "regarding batch upload request post enqueue since scheduler is not running")
                requestBatchUploading()
            } else log(TAG, "disregarding batch upload request post enqueue since scheduler is running")
        }
    }

    private fun evaluatePeriodicity() {
        // A non-null configured frequency starts the scheduler with that value as a Long; a null
        // frequency cancels it.
        bifrostConfigs.hbBatchFrequency()?.let {
            executeScheduler(it.toLong())
        } ?: exemptScheduler()
    }

    private fun executeScheduler(frequency: Long) {
        log(TAG, "scheduler put in effect with frequency = $frequency after evaluation")
        scheduler.schedule(frequency) { frequency }
    }

    private fun exemptScheduler() {
        log(TAG, "scheduler ceased after evaluation")
        scheduler.cancel()
    }

    internal suspend fun flush(count: Int) {
        log(TAG, "heartbeat events flush count = $count")
        eventQueue.flush(count)
        val eventsCount = eventQueue.eventsCount
        val isSchedulerEnabled = scheduler.isEnabled()
        // Example: 10 events queued and a chunk of 4 flushed leaves 6, so with the scheduler
        // disabled the next batch is uploaded at once, still inside the caller's lock. With the
        // scheduler enabled, the remaining 6 wait for the next tick.
        val shallParkFollowingBatchUploadCycle = (eventsCount > 0) and !isSchedulerEnabled
        log(
                TAG,
                if (shallParkFollowingBatchUploadCycle)
                    "continuing to park the batch upload process cycle post flush since events count = $eventsCount and scheduler is disabled"
                else
                    "discontinuing to park the batch upload process cycle post flush since events count = $eventsCount and the scheduler is ${if (isSchedulerEnabled) "enabled" else "disabled"}"
        )
        if (shallParkFollowingBatchUploadCycle) processBatchUploading()
    }

    /**
     * A success flushes the chunk and then lets the configuration start or stop the scheduler. A
     * fallback flushes only for FLUSH; BATCH and DO_NOTHING leave the chunk queued.
     */
    internal suspend fun handle(result: PreciseResult<BifrostResult.Success, BifrostResult.Error>, chunkCount: Int) {
        if (result.isSuccess) {
            // Both the flag and the subtype must match before successData can be read through the
            // smart cast.
            if (result !is PreciseResult.Success) return
            log(TAG, "heartbeat process status = ${result.successData.status}")
            flush(chunkCount)
            evaluatePeriodicity()
        } else if (result.isFallback) {
            if (result !is PreciseResult.Fallback) return
            val error = result.fallbackData
            log(TAG, "${error.code}, ${error.message}, debug = ${error.debug}")
            when (error.fallback) {
                FallbackAction.FLUSH -> flush(chunkCount)
                // Not flushed, so the chunk stays queued and the cycle ends. A later tick or relay
                // uploads it again.
                FallbackAction.BATCH -> {
                    log(TAG, "discontinuing to park the batch upload process cycle post http ${error.code} failure, events stay queued")
                }
                FallbackAction.DO_NOTHING -> {
                }
            }
        }
    }

    /**
     * Returns early without flushing when there is no batch, token or network, so events stay
     * queued for a later request.
     */
    internal suspend fun processBatchUploading() {
        val batch = eventQueue.batch()
        if (batch == null) {
            log(AnalyticsException.Unknown(TAG, Error.BATCH, "heartbeat events batch is null"))
            return
        }
        log(TAG, "heartbeat events chunk count = ${batch.count}")
        // A blank batch token falls back to the current user's token; if both are blank, the cycle
        // ends here.
        val token = batch.token.ifBlank { bifrostState.currentUserToken }
        val networkAvailable = isNetworkAvailable()
        if (token.isBlank() || !networkAvailable) {
            log(TAG, "uploading process declined, token = $token, network available = $networkAvailable")
            return
        }

        // ensure runs before upload, so it completes before superPropertiesStore.get is called for
        // the same token.
        superPropertiesStore.ensure(token)
        upload(batch, token)
    }

    internal fun requestBatchUploading() {
        if (isEventQueueClosed.get()) {
            log(TAG, "event queue shut-down, can't batch now")
            return
        }
        val eventsCount = eventQueue.eventsCount
        log(TAG, "total heartbeat events count = $eventsCount")
        // A quick pre-check outside the coroutine. Two callers can both pass it, so the
        // compareAndSet below is the real guard.
        if (!batchUploadProcessLocked.get() and (eventsCount > 0)) {
            val context = coroutineContext()
            bifrostScope.launch(context) {
                if (!batchUploadProcessLocked.compareAndSet(false, true)) {
                    log(TAG, "can't park another batch upload process cycle while a cycle is already executing")
                    return@launch
                }
                log(TAG, "parking a batch upload process cycle")
                try {
                    processBatchUploading()
                } finally {
                    log(TAG, "unparking the batch upload process cycle")
                    // Being in finally, the lock is released even when processBatchUploading
                    // throws or is cancelled.
                    batchUploadProcessLocked.compareAndSet(true, false)
                }
            }
        }
    }

    private suspend fun upload(batch: Batch, token: String) {
        val payload = batch.payload
        val superProperties = superPropertiesStore.get(token)
        val bifrostRequest = payload.constructSuperPropertiesEnrichedBifrostRequest(token, superProperties)
        log(TAG, "payload = {${bifrostRequest.hsAnalyticsEvent}}")
        // Failures from the upload flow or from handle are logged and not rethrown. The cycle
        // still ends normally, and any chunk that was not flushed stays queued.
        try {
            apiManager.uploadHeartbeatEvents(bifrostRequest).collect {
                handle(it, batch.count)
            }
        } catch (e: Throwable) {
            log(cause(TAG, throwable = e))
        }
    }

    override fun setup() {
        // Runs its body only on the closed-to-open transition, so repeated setup calls do not add
        // duplicate subscriptions.
        if (isEventQueueClosed.compareAndSet(true, false)) {
            eventQueue.setup()
            addSubscriptions()
            // Gives events that are already queued a cycle without waiting for a new relay or
            // tick.
            bifrostScope.launch(coroutineContext()) {
                requestBatchUploading()
            }
        }
    }

    override fun shutdown() {
        // The scheduler is stopped and the subscriptions cancelled before the queue shuts down, so
        // neither ticks nor relays reach a closed queue through these jobs.
        if (isEventQueueClosed.compareAndSet(false, true)) {
            exemptScheduler()
            cancelSubscriptions()
            eventQueue.shutdown()
        }
    }
}
