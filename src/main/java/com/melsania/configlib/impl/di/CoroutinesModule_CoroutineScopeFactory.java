/*
 * Provides the ConfigScope-qualified CoroutineScope by passing the shared default dispatcher to
 * CoroutinesModule.coroutineScope. Each get calls that method again, and DaggerLibComponent keeps
 * a single scope by wrapping this factory in DoubleCheck.
 */
package com.melsania.configlib.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.melsania.configlib.impl.di.ConfigScope", "com.melsania.configlib.impl.di.DefaultDispatcher"})
@DaggerGenerated
public final class CoroutinesModule_CoroutineScopeFactory implements Factory {
  @Override
  public final Object get() {
    // Throws NullPointerException if CoroutinesModule.coroutineScope returns null.
    return (CoroutineScope) Preconditions.checkNotNullFromProvides(CoroutinesModule.coroutineScope((CoroutineDispatcher) CoroutinesModule_DefaultCoroutineDispatcherFactory.InstanceHolder.INSTANCE.get()));
  }

}
