/*
 * Creates a SchedulerImpl from the coroutine scope supplied by scopeProvider and the dispatcher
 * returned by Dispatchers.getIO(). The scope provider is read on every get, so schedulers share
 * one scope only when that provider caches, as the DoubleCheck-wrapped one in DaggerLibComponent
 * does.
 */
package com.melsania.configlib.impl.components;

import com.melsania.configlib.impl.di.CoroutinesModule_IoCoroutineDispatcherFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@ScopeMetadata
@QualifierMetadata({"com.melsania.configlib.impl.di.ConfigScope", "com.melsania.configlib.impl.di.IoDispatcher"})
@DaggerGenerated
public final class SchedulerImpl_Factory implements Factory {
  public final Provider scopeProvider;

  public SchedulerImpl_Factory(Provider scopeProvider, CoroutinesModule_IoCoroutineDispatcherFactory ioDispatcherFactory) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public final Object get() {
    CoroutineScope scope = (CoroutineScope) this.scopeProvider.get();
    // Throws NullPointerException if Dispatchers.getIO() returns null; by then the scope has
    // already been fetched, but no SchedulerImpl is built.
    CoroutineDispatcher coroutineDispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
    return new SchedulerImpl(scope, coroutineDispatcher);
  }

}
