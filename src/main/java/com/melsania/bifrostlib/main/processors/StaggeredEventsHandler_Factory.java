/*
 * Assembles StaggeredEventsHandler objects from five providers: an events filter, an events
 * builder, an event queue, an API manager and a super-properties store. The constructor and
 * create() only store the providers. get() resolves every one and passes the results, in that
 * order, through newInstance() to the StaggeredEventsHandler constructor.
 */
package com.melsania.bifrostlib.main.processors;

import com.melsania.bifrostlib.components.EventsBuilder;
import com.melsania.bifrostlib.components.EventsFilter;
import com.melsania.bifrostlib.controllers.SuperPropertiesStore;
import com.melsania.bifrostlib.services.ApiManager;
import com.melsania.bifrostlib.services.EventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded StaggeredEventQueue qualifier means one injected dependency is a qualified binding,
 * so the caller of create() must pass the provider registered under that qualifier. Reusable scope
 * still leaves get() building a new handler each time.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("com.melsania.bifrostlib.di.StaggeredEventQueue")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StaggeredEventsHandler_Factory implements Factory<StaggeredEventsHandler> {
  private final Provider<EventsFilter> eventsFilterProvider;

  private final Provider<EventsBuilder> eventsBuilderProvider;

  // The field is final and read on every get(). To use a different queue, supply a different
  // provider rather than changing this factory.
  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SuperPropertiesStore> superPropertiesStoreProvider;

  public StaggeredEventsHandler_Factory(Provider<EventsFilter> eventsFilterProvider,
      Provider<EventsBuilder> eventsBuilderProvider,
      Provider<EventQueue> eventQueueProvider, Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider) {
    this.eventsFilterProvider = eventsFilterProvider;
    this.eventsBuilderProvider = eventsBuilderProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.superPropertiesStoreProvider = superPropertiesStoreProvider;
  }

  @Override
  public StaggeredEventsHandler get() {
    // Left-to-right evaluation fixes the provider order: filter, builder, queue, API manager,
    // store.
    return newInstance(eventsFilterProvider.get(), eventsBuilderProvider.get(), eventQueueProvider.get(), apiManagerProvider.get(), superPropertiesStoreProvider.get());
  }

  public static StaggeredEventsHandler_Factory create(Provider<EventsFilter> eventsFilterProvider,
      Provider<EventsBuilder> eventsBuilderProvider,
      Provider<EventQueue> eventQueueProvider, Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider) {
    return new StaggeredEventsHandler_Factory(eventsFilterProvider, eventsBuilderProvider, eventQueueProvider, apiManagerProvider, superPropertiesStoreProvider);
  }

  // Direct construction path with no validation, so a null argument reaches the constructor as is.
  public static StaggeredEventsHandler newInstance(EventsFilter eventsFilter,
      EventsBuilder eventsBuilder, EventQueue eventQueue, ApiManager apiManager,
      SuperPropertiesStore superPropertiesStore) {
    return new StaggeredEventsHandler(eventsFilter, eventsBuilder, eventQueue, apiManager, superPropertiesStore);
  }
}
