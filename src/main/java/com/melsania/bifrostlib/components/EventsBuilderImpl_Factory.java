/*
 * Dagger factory for EventsBuilderImpl, a dependency-free class, so get() just calls the
 * no-argument constructor and returns a fresh object each time.
 */
package com.melsania.bifrostlib.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsBuilderImpl_Factory implements Factory<EventsBuilderImpl> {
  @Override
  public EventsBuilderImpl get() {
    return newInstance();
  }

  public static EventsBuilderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsBuilderImpl newInstance() {
    return new EventsBuilderImpl();
  }

  /**
   * The JVM initialises INSTANCE on first use of create(), giving one shared factory without
   * locking.
   */
  public static final class InstanceHolder {
    private static final EventsBuilderImpl_Factory INSTANCE = new EventsBuilderImpl_Factory();

    private InstanceHolder() {}
  }
}
