/*
 * Implements the HSAnalytics entry point as a single instance that the Singleton companion builds
 * from HSAnalyticsSpecs. Construction first writes configs and traits into the store, then the
 * Dagger component injects the processors. Each public call forwards to one collaborator. Track
 * and heartbeat events go to EventsCarrier with a type code, identify and session resets go to
 * IdentifyEventProcessor, priority events go to PreeminentEventsHandler, and staggered batches go
 * to StaggeredEventsHandler. setup starts both scheduled processors, and shutdown stops them and
 * disposes the store.
 */
package com.melsania.bifrostlib.main

import androidx.annotation.RestrictTo
import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.ClientAnalyticsEvent
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.EventMetadata
import com.melsania.bifrostlib.api.HSAnalytics
import com.melsania.bifrostlib.api.HSAnalyticsConfigs
import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.api.UserTraits
import com.melsania.bifrostlib.controllers.BifrostStore
import com.melsania.bifrostlib.controllers.setBifrostConfigs
import com.melsania.bifrostlib.controllers.setBifrostState
import com.melsania.bifrostlib.controllers.setNetworkState
import com.melsania.bifrostlib.di.DaggerLibComponent
import com.melsania.bifrostlib.main.processors.EventsCarrier
import com.melsania.bifrostlib.main.processors.IdentifyEventProcessor
import com.melsania.bifrostlib.main.processors.PreeminentEventsHandler
import com.melsania.bifrostlib.main.processors.ScheduledEventsProcessor
import com.melsania.bifrostlib.main.processors.StaggeredEventsHandler
import com.melsania.bifrostlib.utils.Singleton
import com.melsania.bifrostlib.utils.log
import com.melsania.bifrostlib.utils.testMiddleware
import javax.inject.Inject
import javax.inject.Named

/**
 * Main class to expose all operations of HSAnalytics to the consumer app.
 * This class is a singleton.
 */
internal class Bifrost private constructor(specs: HSAnalyticsSpecs) : HSAnalytics {
    /**
     * The Singleton base is given the constructor reference, so the private constructor is reached
     * only through it.
     */
    companion object : Singleton<HSAnalytics, HSAnalyticsSpecs>(::Bifrost) {
        private const val TAG = "Bifrost"
    }

    @Inject
    lateinit var identifyEventProcessor: IdentifyEventProcessor

    @Inject
    lateinit var eventsCarrier: EventsCarrier

    @Inject
    lateinit var preeminentEventsHandler: PreeminentEventsHandler

    @Inject
    @Named("TrackEventsProcessor")
    lateinit var trackEventsProcessor: ScheduledEventsProcessor

    @Inject
    @Named("HeartbeatEventsProcessor")
    lateinit var heartbeatEventsProcessor: ScheduledEventsProcessor

    @Inject
    lateinit var staggeredEventsHandler: StaggeredEventsHandler

    /**
     * Configs and traits are written to the store before injection runs, so objects created during
     * injection can already read them.
     */
    init {
        setBifrostConfigs(specs.configs)
        setBifrostState(specs.traits)
        DaggerLibComponent
            .factory()
            .create(specs)
            .inject(this)
    }

    override suspend fun heartbeat(event: HSEvent) {
        log(TAG, "heartbeat event = ${event.name}")
        // 3 marks a heartbeat event
        eventsCarrier.process(event, 3)
    }

    override suspend fun track(event: HSEvent) {
        log(TAG, "track event = ${event.name}")
        // 1 marks a track event
        eventsCarrier.process(event, 1)
    }

    override suspend fun track(events: List<HSEvent>) {
        // Brackets are stripped from the list's string form, so events named a and b log as "a,
        // b".
        log(TAG, "track events = ${events.map { it.name }.toString().removePrefix("[").removeSuffix("]")}")
        // The whole list is passed with the same type code 1 as a single track call.
        eventsCarrier.process(events, 1)
    }

    override suspend fun identify(
        userTraits: UserTraits?,
        deviceTraits: DeviceTraits?,
        appTraits: AppTraits?,
        eventMetadata: EventMetadata
    ) {
        log(TAG, "identify event, user = $userTraits, device = $deviceTraits")
        identifyEventProcessor.identify(userTraits, deviceTraits, appTraits, eventMetadata = eventMetadata)
    }

    override suspend fun resetSession(sessionTraits: SessionTraits, eventMetadata: EventMetadata) {
        log(TAG, "identify event, session = $sessionTraits)")
        // Only session traits are passed, so the processor's defaults apply for user, device and
        // app traits.
        identifyEventProcessor.identify(sessionTraits = sessionTraits, eventMetadata = eventMetadata)
    }

    /**
     * Returns the handler's result directly, and unlike track it logs nothing.
     */
    override suspend fun priorityTrack(event: HSEvent): Boolean {
        return preeminentEventsHandler.process(event)
    }

    override fun setConnectivityState(isOnline: Boolean) {
        setNetworkState(isOnline)
    }

    override fun setMiddleware(middleware: (ClientAnalyticsEvent) -> Unit) {
        // Replaces the shared testMiddleware, so the last call wins.
        testMiddleware = middleware
    }

    override fun setup() {
        // Track processing is started before heartbeat processing.
        trackEventsProcessor.setup()
        heartbeatEventsProcessor.setup()
    }

    @RestrictTo
    fun shutdown() {
        // Processors are stopped in the reverse order of setup, and the store is disposed only
        // after both have stopped.
        heartbeatEventsProcessor.shutdown()
        trackEventsProcessor.shutdown()
        BifrostStore.get().dispose()
    }

    /**
     * Returns the handler's result unchanged.
     */
    override suspend fun staggeredEnqueue(events: List<HSEvent>): Boolean =
        staggeredEventsHandler.enqueue(events)

    override suspend fun staggeredFlush(tokenInvalidated: Boolean): Boolean =
        staggeredEventsHandler.requestBatchUploading(tokenInvalidated)

    override suspend fun update(configs: HSAnalyticsConfigs?) {
        log(TAG, "updating configs = $configs")
        // A null configs value is passed through unchanged to setBifrostConfigs.
        setBifrostConfigs(configs)
    }
}
