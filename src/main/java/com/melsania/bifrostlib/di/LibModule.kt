/*
 * Binds the library's interfaces to their implementations and pulls in the storage and network
 * modules. Each binding is @Reusable, so Dagger may cache and share an instance but does not
 * promise exactly one. Both processors bind to the same ScheduledEventsProcessor type, so the
 * @Named strings are all that tells them apart where they are injected. The application Context is
 * read from the specs passed to the component factory, which is how StorageModule gets it.
 */
package com.melsania.bifrostlib.di

import android.content.Context
import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.components.EventsBatcher
import com.melsania.bifrostlib.components.EventsBatcherImpl
import com.melsania.bifrostlib.components.EventsBuilder
import com.melsania.bifrostlib.components.EventsBuilderImpl
import com.melsania.bifrostlib.components.EventsFilter
import com.melsania.bifrostlib.components.EventsFilterImpl
import com.melsania.bifrostlib.components.EventsRelayer
import com.melsania.bifrostlib.components.EventsRelayerImpl
import com.melsania.bifrostlib.main.processors.EventsCarrier
import com.melsania.bifrostlib.main.processors.EventsCarrierImpl
import com.melsania.bifrostlib.main.processors.HeartbeatEventsProcessor
import com.melsania.bifrostlib.main.processors.ScheduledEventsProcessor
import com.melsania.bifrostlib.main.processors.TrackEventsProcessor
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.services.ApiManagerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

@Module(includes = [
    StorageModule::class,
    NetworkModule::class
])
internal abstract class LibModule {

    @Binds
    @Reusable
    @Named("TrackEventsProcessor")
    abstract fun trackEventsProcessor(trackEventsProcessor: TrackEventsProcessor): ScheduledEventsProcessor

    @Binds
    @Reusable
    @Named("HeartbeatEventsProcessor")
    abstract fun heartbeatEventsProcessor(heartbeatEventsProcessor: HeartbeatEventsProcessor): ScheduledEventsProcessor

    @Binds
    @Reusable
    abstract fun eventsBuilder(eventsBuilderImpl: EventsBuilderImpl): EventsBuilder

    @Binds
    @Reusable
    abstract fun eventsRelayer(eventsRelayerImpl: EventsRelayerImpl): EventsRelayer

    @Binds
    @Reusable
    abstract fun eventsCarrier(eventsCarrierImpl: EventsCarrierImpl): EventsCarrier

    @Binds
    @Reusable
    abstract fun apiManager(apiManagerImpl: ApiManagerImpl): ApiManager

    @Binds
    @Reusable
    abstract fun eventsBatcher(eventsBatcherImpl: EventsBatcherImpl): EventsBatcher

    @Binds
    @Reusable
    abstract fun eventsFilter(eventsFilterImpl: EventsFilterImpl): EventsFilter

    companion object {

        @Provides
        @ApplicationContext
        fun applicationContext(specs: HSAnalyticsSpecs): Context = specs.context
    }
}
