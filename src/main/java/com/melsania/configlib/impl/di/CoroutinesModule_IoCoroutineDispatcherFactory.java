package com.melsania.configlib.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Provides the IoDispatcher-qualified dispatcher. It has no state and no scope, so it reads the
 * static IO scheduler field on each call.
 */
@ScopeMetadata
@QualifierMetadata("com.melsania.configlib.impl.di.IoDispatcher")
@DaggerGenerated
public final class CoroutinesModule_IoCoroutineDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    DefaultScheduler defaultScheduler = Dispatchers.a;
    // Throws NullPointerException if DefaultIoScheduler.c is null. Otherwise the same static
    // object is returned on each call.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(DefaultIoScheduler.c);
  }

  public static final class InstanceHolder {
    public static final CoroutinesModule_IoCoroutineDispatcherFactory INSTANCE = new CoroutinesModule_IoCoroutineDispatcherFactory();
  }
}
