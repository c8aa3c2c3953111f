package com.melsania.bifrostlib.api

import androidx.annotation.VisibleForTesting
import com.melsania.bifrostlib.main.Bifrost

interface HSAnalytics {
    /**
     * Unlike the other operations this does not suspend, so it can be called outside a coroutine.
     */
    fun setup()

    /**
     * Tracks an event.
     * @param event The HSEvent to be tracked
     */
    suspend fun track(event: HSEvent)

    /**
     * Tracks a list of events.
     * @param events The HSEvent list to be tracked.
     */
    suspend fun track(events: List<HSEvent>)

    /**
     * Queues a list of events to be delivered later.
     * @param events The HSEvent list to be queued.
     * @return a flag to notify whether the events were enqueued or not.
     */
    suspend fun staggeredEnqueue(events: List<HSEvent>): Boolean

    /**
     * Flushes the events currently queued.
     * @return a flag to notify whether the events were flushed or not.
     */
    suspend fun staggeredFlush(tokenInvalidated: Boolean): Boolean

    /**
     * Sends a heartbeat event.
     * @param event The heartbeat HSEvent
     */
    suspend fun heartbeat(event: HSEvent)

    /**
     * Tracks an event and returns a flag to denote
     * if the track was successful or not.
     * @param event The HSEvent to be tracked
     */
    suspend fun priorityTrack(event: HSEvent): Boolean

    /**
     * Identifies a user.
     *
     * @param userTraits the traits for identified user
     */
    suspend fun identify(
        userTraits: UserTraits? = null,
        deviceTraits: DeviceTraits? = null,
        appTraits: AppTraits? = null,
        eventMetadata: EventMetadata
    )

    /**
     * Updates the SDK configuration.
     *
     * @param configs the configurations to be updated
     */
    suspend fun update(configs: HSAnalyticsConfigs? = null)

    /**
     * Not suspending, so it can be called directly from a connectivity callback.
     */
    fun setConnectivityState(isOnline: Boolean)

    /**
     * The hook returns Unit, so it cannot substitute an event, but it can still reassign
     * clientProperties on the event it receives.
     */
    @VisibleForTesting fun setMiddleware(middleware: (ClientAnalyticsEvent) -> Unit)

    /**
     * Unlike identify, both arguments are required here.
     */
    suspend fun resetSession(sessionTraits: SessionTraits, eventMetadata: EventMetadata)

    companion object {
        /**
         * Gets the HSAnalytics instance for the given specs.
         * @param specs Configurations that you want to provide to the SDK
         */
        @JvmStatic
        fun getInstance(specs: HSAnalyticsSpecs): HSAnalytics {
            // Construction is left entirely to Bifrost.getInstance; this method only returns its
            // result.
            return Bifrost.getInstance(specs)
        }
    }
}
