/*
 * Dagger factory that makes EventsBatcherImpl objects, which need no dependencies. One stateless
 * factory is shared through a lazily loaded holder, and get() builds a new, unscoped instance on
 * every call.
 */
package com.melsania.bifrostlib.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsBatcherImpl_Factory implements Factory<EventsBatcherImpl> {
  @Override
  public EventsBatcherImpl get() {
    return newInstance();
  }

  public static EventsBatcherImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsBatcherImpl newInstance() {
    return new EventsBatcherImpl();
  }

  public static final class InstanceHolder {
    private static final EventsBatcherImpl_Factory INSTANCE = new EventsBatcherImpl_Factory();

    private InstanceHolder() {}
  }
}
