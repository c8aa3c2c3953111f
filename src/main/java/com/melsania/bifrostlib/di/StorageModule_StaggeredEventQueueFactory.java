/*
 * Supplies the EventQueue qualified as the staggered queue, built by
 * StorageModule.INSTANCE.staggeredEventQueue from the application Context and an EventsBatcher. It
 * has the same shape as the heartbeat and track queue factories; only the qualifier and the module
 * method differ.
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
  "com.melsania.bifrostlib.di.StaggeredEventQueue",
  "com.melsania.bifrostlib.di.ApplicationContext"
})
@DaggerGenerated
public final class StorageModule_StaggeredEventQueueFactory implements Factory<EventQueue> {
  // Providers are held rather than values, so nothing is resolved until get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<EventsBatcher> batcherProvider;

  public StorageModule_StaggeredEventQueueFactory(
      Provider<Context> contextProvider, Provider<EventsBatcher> batcherProvider) {
    this.contextProvider = contextProvider;
    this.batcherProvider = batcherProvider;
  }

  @Override
  public EventQueue get() {
    return staggeredEventQueue(contextProvider.get(), batcherProvider.get());
  }

  public static StorageModule_StaggeredEventQueueFactory create(
      Provider<Context> contextProvider, Provider<EventsBatcher> batcherProvider) {
    return new StorageModule_StaggeredEventQueueFactory(contextProvider, batcherProvider);
  }

  public static EventQueue staggeredEventQueue(Context context, EventsBatcher batcher) {
    // Throws instead of returning null, so an injected staggered queue is never null.
    return Preconditions.checkNotNullFromProvides(
        StorageModule.INSTANCE.staggeredEventQueue(context, batcher));
  }
}
