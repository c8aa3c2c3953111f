/*
 * Dagger factory for EventsRelayerImpl, which takes no constructor arguments.
 */
package com.melsania.bifrostlib.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsRelayerImpl_Factory implements Factory<EventsRelayerImpl> {
  @Override
  public EventsRelayerImpl get() {
    return newInstance();
  }

  /**
   * Returns the single holder-owned factory rather than allocating one per call; it has no fields,
   * so one copy serves every caller.
   */
  public static EventsRelayerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsRelayerImpl newInstance() {
    return new EventsRelayerImpl();
  }

  public static final class InstanceHolder {
    private static final EventsRelayerImpl_Factory INSTANCE = new EventsRelayerImpl_Factory();

    private InstanceHolder() {}
  }
}
