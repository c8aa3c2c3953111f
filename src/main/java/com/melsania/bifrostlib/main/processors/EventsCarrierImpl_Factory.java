/*
 * Builds EventsCarrierImpl objects for Dagger's Factory contract. The constructor and create()
 * only store three providers. get() pulls a filter, a builder and a relayer from them and passes
 * them to newInstance(), which calls the EventsCarrierImpl constructor. The empty @ScopeMetadata
 * marks the binding as unscoped, so no instance is kept between requests.
 */
package com.melsania.bifrostlib.main.processors;

import com.melsania.bifrostlib.components.EventsBuilder;
import com.melsania.bifrostlib.components.EventsFilter;
import com.melsania.bifrostlib.components.EventsRelayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsCarrierImpl_Factory implements Factory<EventsCarrierImpl> {
  private final Provider<EventsFilter> eventsFilterProvider;

  private final Provider<EventsBuilder> eventsBuilderProvider;

  private final Provider<EventsRelayer> eventsRelayerProvider;

  public EventsCarrierImpl_Factory(Provider<EventsFilter> eventsFilterProvider,
      Provider<EventsBuilder> eventsBuilderProvider,
      Provider<EventsRelayer> eventsRelayerProvider) {
    this.eventsFilterProvider = eventsFilterProvider;
    this.eventsBuilderProvider = eventsBuilderProvider;
    this.eventsRelayerProvider = eventsRelayerProvider;
  }

  @Override
  public EventsCarrierImpl get() {
    // Arguments are evaluated left to right, so on every call the providers are asked in the order
    // filter, builder, relayer. Nothing here checks for null.
    return newInstance(eventsFilterProvider.get(), eventsBuilderProvider.get(), eventsRelayerProvider.get());
  }

  public static EventsCarrierImpl_Factory create(Provider<EventsFilter> eventsFilterProvider,
      Provider<EventsBuilder> eventsBuilderProvider,
      Provider<EventsRelayer> eventsRelayerProvider) {
    return new EventsCarrierImpl_Factory(eventsFilterProvider, eventsBuilderProvider, eventsRelayerProvider);
  }

  // Static route that skips providers, for callers already holding the three objects.
  public static EventsCarrierImpl newInstance(EventsFilter eventsFilter, EventsBuilder eventsBuilder,
      EventsRelayer eventsRelayer) {
    return new EventsCarrierImpl(eventsFilter, eventsBuilder, eventsRelayer);
  }
}
