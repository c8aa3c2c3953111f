/*
 * Supplies the EventQueue qualified as the heartbeat queue: get() fetches the application Context
 * and an EventsBatcher from their providers and hands both to
 * StorageModule.INSTANCE.heartbeatEventQueue. The static heartbeatEventQueue method can be called
 * directly with the two values, skipping the providers.
 */
package com.melsania.bifrostlib.di;

import android.content.Context;

import com.melsania.bifrostlib.components.EventsBatcher;
import com.melsania.bifrostlib.services.EventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
  "com.melsania.bifrostlib.di.HeartbeatEventQueue",
  "com.melsania.bifrostlib.di.ApplicationContext"
})
@DaggerGenerated
public final class StorageModule_HeartbeatEventQueueFactory implements Factory<EventQueue> {
  private final Provider<Context> contextProvider;

  private final Provider<EventsBatcher> batcherProvider;

  public StorageModule_HeartbeatEventQueueFactory(
      Provider<Context> contextProvider, Provider<EventsBatcher> batcherProvider) {
    this.contextProvider = contextProvider;
    this.batcherProvider = batcherProvider;
  }

  @Override
  public EventQueue get() {
    // The Context is fetched before the batcher, and each get() asks both providers again and
    // builds a new queue here.
    return heartbeatEventQueue(contextProvider.get(), batcherProvider.get());
  }

  public static StorageModule_HeartbeatEventQueueFactory create(
      Provider<Context> contextProvider, Provider<EventsBatcher> batcherProvider) {
    return new StorageModule_HeartbeatEventQueueFactory(contextProvider, batcherProvider);
  }

  public static EventQueue heartbeatEventQueue(Context context, EventsBatcher batcher) {
    // A null queue from the module fails here with an exception rather than reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(
        StorageModule.INSTANCE.heartbeatEventQueue(context, batcher));
  }
}
