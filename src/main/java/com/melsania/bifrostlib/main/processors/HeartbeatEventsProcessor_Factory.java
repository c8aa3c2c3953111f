/*
 * Produces HeartbeatEventsProcessor instances from four providers: a relayer, an event queue, an
 * API manager and a super-properties store. The constructor or create() only captures the
 * providers. Each get() resolves all four and forwards them through newInstance() to the
 * HeartbeatEventsProcessor constructor.
 */
package com.melsania.bifrostlib.main.processors;

import com.melsania.bifrostlib.components.EventsRelayer;
import com.melsania.bifrostlib.controllers.SuperPropertiesStore;
import com.melsania.bifrostlib.services.ApiManager;
import com.melsania.bifrostlib.services.EventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable scope lets a component share a result, but get() below still builds a fresh processor
 * on each call. The HeartbeatEventQueue qualifier is recorded for the injected dependencies, so
 * create() must receive the provider bound under that qualifier.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("com.melsania.bifrostlib.di.HeartbeatEventQueue")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartbeatEventsProcessor_Factory implements Factory<HeartbeatEventsProcessor> {
  private final Provider<EventsRelayer> eventsRelayerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SuperPropertiesStore> superPropertiesStoreProvider;

  public HeartbeatEventsProcessor_Factory(Provider<EventsRelayer> eventsRelayerProvider,
      Provider<EventQueue> eventQueueProvider, Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider) {
    this.eventsRelayerProvider = eventsRelayerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.superPropertiesStoreProvider = superPropertiesStoreProvider;
  }

  @Override
  public HeartbeatEventsProcessor get() {
    // Providers are queried in parameter order (relayer, queue, API manager, store), and each one
    // is queried again on every call.
    return newInstance(eventsRelayerProvider.get(), eventQueueProvider.get(), apiManagerProvider.get(), superPropertiesStoreProvider.get());
  }

  public static HeartbeatEventsProcessor_Factory create(Provider<EventsRelayer> eventsRelayerProvider,
      Provider<EventQueue> eventQueueProvider, Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider) {
    return new HeartbeatEventsProcessor_Factory(eventsRelayerProvider, eventQueueProvider, apiManagerProvider, superPropertiesStoreProvider);
  }

  // Bypasses the providers entirely. Arguments reach the constructor unchanged, with no null
  // checks.
  public static HeartbeatEventsProcessor newInstance(EventsRelayer eventsRelayer,
      EventQueue eventQueue, ApiManager apiManager, SuperPropertiesStore superPropertiesStore) {
    return new HeartbeatEventsProcessor(eventsRelayer, eventQueue, apiManager, superPropertiesStore);
  }
}
