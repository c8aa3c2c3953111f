/*
 * Dagger factory supplying EventsFilterImpl; the empty ScopeMetadata marks it unscoped, so each
 * get() yields a separate instance.
 */
package com.melsania.bifrostlib.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsFilterImpl_Factory implements Factory<EventsFilterImpl> {
  @Override
  public EventsFilterImpl get() {
    return newInstance();
  }

  public static EventsFilterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point that builds the object directly, without going through the shared factory
   * returned by create().
   */
  public static EventsFilterImpl newInstance() {
    return new EventsFilterImpl();
  }

  public static final class InstanceHolder {
    private static final EventsFilterImpl_Factory INSTANCE = new EventsFilterImpl_Factory();

    private InstanceHolder() {}
  }
}
