/*
 * Creates PreeminentEventsHandler instances from an events builder, an API manager, a
 * super-properties store and an HSAnalyticsNonFatal. The constructor or create() stores the
 * providers. get() resolves them in that order and passes the results through newInstance() to the
 * PreeminentEventsHandler constructor. No qualifier is recorded, so each dependency comes from the
 * plain binding for its type.
 */
package com.melsania.bifrostlib.main.processors;

import com.melsania.bifrostlib.api.HSAnalyticsNonFatal;
import com.melsania.bifrostlib.components.EventsBuilder;
import com.melsania.bifrostlib.controllers.SuperPropertiesStore;
import com.melsania.bifrostlib.services.ApiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable scope only tells the component it may share instances. This factory keeps no instance
 * and constructs a new one on each get().
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreeminentEventsHandler_Factory implements Factory<PreeminentEventsHandler> {
  private final Provider<EventsBuilder> eventsBuilderProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SuperPropertiesStore> superPropertiesStoreProvider;

  private final Provider<HSAnalyticsNonFatal> nonFatalProvider;

  public PreeminentEventsHandler_Factory(Provider<EventsBuilder> eventsBuilderProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider,
      Provider<HSAnalyticsNonFatal> nonFatalProvider) {
    this.eventsBuilderProvider = eventsBuilderProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.superPropertiesStoreProvider = superPropertiesStoreProvider;
    this.nonFatalProvider = nonFatalProvider;
  }

  @Override
  public PreeminentEventsHandler get() {
    // Each call hits all four providers again, so a handler gets whatever instances those
    // providers yield at that moment.
    return newInstance(eventsBuilderProvider.get(), apiManagerProvider.get(), superPropertiesStoreProvider.get(), nonFatalProvider.get());
  }

  public static PreeminentEventsHandler_Factory create(Provider<EventsBuilder> eventsBuilderProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SuperPropertiesStore> superPropertiesStoreProvider,
      Provider<HSAnalyticsNonFatal> nonFatalProvider) {
    return new PreeminentEventsHandler_Factory(eventsBuilderProvider, apiManagerProvider, superPropertiesStoreProvider, nonFatalProvider);
  }

  // Usable without any providers. The four arguments go straight to the constructor in the same
  // order.
  public static PreeminentEventsHandler newInstance(EventsBuilder eventsBuilder,
      ApiManager apiManager, SuperPropertiesStore superPropertiesStore,
      HSAnalyticsNonFatal nonFatal) {
    return new PreeminentEventsHandler(eventsBuilder, apiManager, superPropertiesStore, nonFatal);
  }
}
