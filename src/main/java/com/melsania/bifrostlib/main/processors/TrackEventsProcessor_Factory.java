/*
 * Builds TrackEventsProcessor instances from five providers: a relayer, an event queue, an API
 * manager, a super-properties store and an HSAnalyticsNonFatal. The providers are captured at
 * construction or through create(). Each get() resolves them all and sends the results through
 * newInstance() into the TrackEventsProcessor constructor.
 */
package com.melsania.bifrostlib.main.processors;

import com.melsania.bifrostlib.api.HSAnalyticsNonFatal;
import com.melsania.bifrostlib.components.EventsRelayer;
import com.melsania.bifrostlib.controllers.SuperPropertiesStore;
import com.melsania.bifrostlib.services.ApiManager;
import com.melsania.bifrostlib.services.EventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.melsania.bifrostlib.di.TrackEventQueue")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackEventsProcessor_Factory implements Factory<TrackEventsProcessor> {
  private final Provider<EventsRelayer> eventsRelayerProvider;

  // Set once, so the queue provider is fixed for the life of this factory, though each get() may
  // still receive a different queue from it.
  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SuperPropertiesStore> superPropertiesStoreProvider;

  private final Provider<HSAnalyticsNonFatal> nonFatalProvider;

  public TrackEventsProcessor_Factory(Provider<EventsRelayer> eventsRelayerProvider,
      Provider<EventQueue> eventQueueProvider, Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider,
      Provider<HSAnalyticsNonFatal> nonFatalProvider) {
    this.eventsRelayerProvider = eventsRelayerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.superPropertiesStoreProvider = superPropertiesStoreProvider;
    this.nonFatalProvider = nonFatalProvider;
  }

  @Override
  public TrackEventsProcessor get() {
    // Five provider calls run per invocation, in parameter order. A provider that throws stops
    // construction before any processor exists.
    return newInstance(eventsRelayerProvider.get(), eventQueueProvider.get(), apiManagerProvider.get(), superPropertiesStoreProvider.get(), nonFatalProvider.get());
  }

  public static TrackEventsProcessor_Factory create(Provider<EventsRelayer> eventsRelayerProvider,
      Provider<EventQueue> eventQueueProvider, Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider,
      Provider<HSAnalyticsNonFatal> nonFatalProvider) {
    return new TrackEventsProcessor_Factory(eventsRelayerProvider, eventQueueProvider, apiManagerProvider, superPropertiesStoreProvider, nonFatalProvider);
  }

  // Static path for callers that already hold the objects. Arguments pass unchanged to the
  // constructor.
  public static TrackEventsProcessor newInstance(EventsRelayer eventsRelayer, EventQueue eventQueue,
      ApiManager apiManager, SuperPropertiesStore superPropertiesStore,
      HSAnalyticsNonFatal nonFatal) {
    return new TrackEventsProcessor(eventsRelayer, eventQueue, apiManager, superPropertiesStore, nonFatal);
  }
}
